/*
 * A coroutine context element that counts how many users hold a transaction and carries the
 * dispatcher for it. Each acquire must be paired with a release, and the release that brings the
 * count to zero cancels the thread-control job.
 */
package app.transaction

import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class TransactionContext(
        // Cancelled once the last acquirer releases the transaction.
        private val threadControlJob: Job,
        val dispatcher: ContinuationInterceptor
) : CoroutineContext.Element {
    /**
     * Lets the element be found with coroutineContext[TransactionContext].
     */
    companion object Key : CoroutineContext.Key<TransactionContext>

    private val refCount = AtomicInteger(0)

    fun acquire() {
        refCount.incrementAndGet()
    }

    fun release() {
        val newValue = refCount.decrementAndGet()
        // A release with no matching acquire throws IllegalStateException after the count has
        // already dropped below zero.
        check(newValue >= 0) { "Transaction was never started or was already released." }
        if (newValue == 0) {
            threadControlJob.cancel()
        }
    }

    override val key: CoroutineContext.Key<TransactionContext>
        get() = Key
}
