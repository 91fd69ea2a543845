package app.form.viewmodel

import co.cyrobex.formModel.form.FormFields
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.fetchFormFieldsLambda(viewModel: FormViewModel): FormFields {
   // Field lookup uses formFieldRepository rather than formRepository, keyed by formSlug.
   return viewModel.formFieldRepository.getFormFields(viewModel.formSlug)
}
