@file:JvmName("h0_2")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

public suspend fun <T> Lifecycle.a(
    block: suspend CoroutineScope.() -> T
): T = c(this, Lifecycle.State.STARTED, block)

public suspend fun <T> LifecycleOwner.b(
    block: suspend CoroutineScope.() -> T
): T = this.lifecycle.a(block)

/**
 * Runs [block] on the immediate main dispatcher through a [g0_2] whose queue is driven by a
 * [LifecycleController] for [lifecycleState], and finishes the controller afterwards.
 */
private suspend fun <T> c(
    lifecycle: Lifecycle,
    lifecycleState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
) = withContext(Dispatchers.Main.immediate) {

    // The controller is given this job, so block must run inside a coroutine that has one.
    val parentJob = coroutineContext[Job] ?: throw IllegalStateException(
        "when[State] methods should have a parent job"
    )

    // A fresh dispatcher per call gives each block its own paused queue.
    val onStateJob = g0_2()
    val dispatchingController = LifecycleController(lifecycle, lifecycleState,
        onStateJob.w, parentJob)

    // finally makes finish run even when block throws or is cancelled.
    try {
        withContext(onStateJob, block)
    } finally {
        dispatchingController.finish()
    }
}
