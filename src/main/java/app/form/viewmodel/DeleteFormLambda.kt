/*
 * Asks the view model's repository to delete the form named by formSlug.
 */
package app.form.viewmodel

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.deleteFormLambda(viewModel: FormViewModel) {
  viewModel.repository.deleteForm(viewModel.formSlug)
}
