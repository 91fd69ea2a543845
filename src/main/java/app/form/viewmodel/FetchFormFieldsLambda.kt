/*
 * Loads the field definitions for the view model's formSlug from fieldsRepo and returns the
 * nullable result as it is.
 */
package app.form.viewmodel

import co.cyrobex.formModel.form.FormFields
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchFormFieldsLambda(viewModel: FormViewModel): FormFields? {
   return viewModel.fieldsRepo.getFormFields(viewModel.formSlug)
}
