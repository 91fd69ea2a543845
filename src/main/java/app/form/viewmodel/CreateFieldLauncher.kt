/*
 * Fetches the field for one slug on the IO dispatcher, waits for the result, then folds the
 * Either. Failures go to CreateFieldFailureHandler and data goes to CreateFieldDataHandler.
 */
package app.form.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CreateFieldLauncher(
    private val viewModel: FormViewModel2,
    private val slug: String
) {
    suspend fun launch(scope: CoroutineScope) {
        // Built but never passed on.
        hashMapOf("slug" to slug)
        // Because of the await, launch suspends until the fetch finishes. The fold and its handler
        // then run in the caller's coroutine, not on IO.
        scope.async(Dispatchers.IO) {
            CreateFieldFetcher(
                viewModel = viewModel,
                slug = slug
            ).fetch()
        }.await().fold(
            CreateFieldFailureHandler(viewModel),
            CreateFieldDataHandler(viewModel)
        )
    }
}
