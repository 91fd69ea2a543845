/*
 * Returns the list that the view model's repository gives back from getAllForms.
 */
package app.form.viewmodel

import co.cyrobex.formModel.form.Form
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchFormsLambda(viewModel: FormViewModel): List<Form> {
   return viewModel.repository.getAllForms()
}
