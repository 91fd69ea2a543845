package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the view models run their work on (Koin name "dispatchers"); a test may hand in
 * its own.
 */
open class DispatcherProvider {
    open val io: CoroutineDispatcher = Dispatchers.IO
}
