/*
 * Looks up one form by the view model's formSlug in its repository and returns the nullable result
 * as it is.
 */
package app.form.viewmodel

import co.cyrobex.formModel.form.Form
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchFormLambda(viewModel: FormViewModel): Form? {
   return viewModel.repository.getForm(viewModel.formSlug)
}
