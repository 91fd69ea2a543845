package app.form.viewmodel

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.deleteFormLambda(viewModel: FormViewModel) {
  // Deletes by the view model's formSlug as it is when called.
  viewModel.formRepository.deleteForm(viewModel.formSlug)
}
