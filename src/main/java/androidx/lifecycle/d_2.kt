package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 * [CoroutineScope] that cancels its context when it is closed.
 */
class d_2(
    context: CoroutineContext
) : Closeable, CoroutineScope {

    override val coroutineContext: CoroutineContext = context

    override fun close() {
        // Cancels the Job in the context and every coroutine launched under it. With no Job this
        // does nothing.
        coroutineContext.cancel()
    }
}
