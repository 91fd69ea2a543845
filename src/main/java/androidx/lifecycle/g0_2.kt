package androidx.lifecycle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

/**
 * [CoroutineDispatcher] that can serialize calls to [dispatch].
 *
 * A higher order dispatcher can control when the [block] passed to [dispatch]
 * actually gets dispatched to the underlying dispatcher.
 */
internal class g0_2(
) : CoroutineDispatcher() {
    /**
     * Exposed as a plain field so h0_2 can hand the queue to LifecycleController.
     */
    @JvmField
    val w = h_2()

    override fun dispatch(context: CoroutineContext, block: Runnable) = w.c(context, block)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // Dispatch is needed off the main thread, or while w can't run items, so the block goes
        // through the queue instead of running in place.
        return Dispatchers.Main.immediate.isDispatchNeeded(context) || !w.b()
    }
}
