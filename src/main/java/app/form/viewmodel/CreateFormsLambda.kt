package app.form.viewmodel

import co.cyrobex.formModel.form.Form
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

// runs the create task for each form and saves every form that comes back
internal suspend fun CoroutineScope.createFormsLambda(
      forms: List<Form>,
      viewModel: FormViewModel,
) {
  // Forms are created one after another in list order, and a null response, data or form skips
  // that save.
  forms.map { form ->
    val res = withContext(Dispatchers.IO) { viewModel.repository.refreshForm(form.slug) }
    res?.data?.form?.let { viewModel.launchSaveForm(it) }
    res
  }
}
