package androidx.lifecycle

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import java.util.ArrayDeque
import java.util.Queue
import kotlin.coroutines.CoroutineContext

/**
 * Class that queues incoming [c] calls and only forwards them to the original dispatcher
 * when [i] is called. [h] can be called to pause further dispatches.
 */
internal class h_2 {
    // Whether dispatching is paused.
    private var a = true
    // Whether the queue has been finished.
    private var b = false

    // use a queue to keep the order intact even when we can dispatch, while we are pushing into the
    // main thread. Ideally, we never want to push into the main thread if we won't dispatch but
    // the case `isDispatchNeeded = false` (e.g. immediate main dispatcher) is a rare edge case.
    private val d: Queue<Runnable> = ArrayDeque()

    // Whether the queue is currently being drained.
    private var c = false
    /**
     * If we can run items immediately.
     */
    fun b() = b || !a

    /**
     * Allows running a dispatch call immediately if we are not dispatching or pushes it into the
     * queue so that it can be dispatched when we can resume.
     */
    @SuppressLint("WrongThread")
    fun c(context: CoroutineContext, runnable: Runnable) {
        // The immediate main dispatcher needs no dispatch when already on the main thread.
        val dispatcher = Dispatchers.Main.immediate
        // we should enqueue (instead of just dispatch to main) if
        // 1. We should not be dispatching to main now AND
        // 2. We cannot execute anything anyways
        if (!dispatcher.isDispatchNeeded(context) && !b()) {
            // Already on main but paused: enqueue in place, keeping order without a main-thread
            // hop.
            f(runnable)
        } else {
            // Otherwise post to main first, so the queue and flags are only touched on the main
            // thread and need no lock.
            dispatcher.dispatch(context,
                Runnable { f(runnable) }
            )
        }
    }

    /**
     * Drains any enqueued runnables fom the queue as long as it can run them.
     */
    private fun e() {
        if (c) {
            return // if we are already draining, ignore.
        }
        try {
            // Set before running items, so a runnable that calls f re-enters e and returns at
            // once. Its item is then taken by this loop.
            c = true
            // b() is re-checked per item, because a runnable may call h and leave the rest for the
            // next i.
            while (d.isNotEmpty() && b()) {
                d.poll()?.let { runnable ->
                    runnable.run()
                }
            }
        } finally {
            // Reset in finally so a throwing runnable does not leave the queue marked as draining
            // forever.
            c = false
        }
    }

    /**
     * Adds a new runnable to the queue.
     */
    fun f(runnable: Runnable) {
        if (!d.offer(runnable)) {
            throw IllegalStateException("cannot enqueue any more runnables")
        }
        e()
    }

    /**
     * It won't accept any further work and will release all the items that were previously added.
     *
     * This should be called when Lifecycle is DESTROYED.
     */
    fun g() {
        // Once finished, b() stays true, so queued and later items run regardless of pause.
        b = true
        e()
    }

    /**
     * [h]: prevent enqueued items from being executed.
     */
    fun h() {
        // Pausing keeps queued items, which wait for i or g.
        a = true
    }

    /**
     * [i]: Dispatches any previously paused calls and allows further calls to be dispatched
     * immediately.
     */
    fun i() {
        // Repeated i calls on an unpaused queue do nothing.
        if (!a) {
            return
        }
        if (b) {
            throw IllegalStateException("Cannot resume a finished dispatcher")
        }
        a = false
        e()
    }
}
