/*
 * Declares an abstract main-thread coroutine dispatcher that also implements Delay, so subclasses
 * supply dispatching plus an immediate variant of the same type.
 */
package app.mainthread

import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

import kotlin.coroutines.CoroutineContext

/**
 * Base class for main-thread dispatchers backed by a Handler.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class MainDispatcher : MainCoroutineDispatcher(), Delay {

    /**
     * Forwards to the inherited Delay default instead of adding handler-based timeouts.
     */
    override fun invokeOnTimeout(
        timeMillis: Long,
        block: Runnable,
        context: CoroutineContext
    ): DisposableHandle =
        super.invokeOnTimeout(timeMillis, block, context)

    abstract override val immediate: MainDispatcher

}
