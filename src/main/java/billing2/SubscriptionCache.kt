/*
 * Keeps a local table of subscription statuses and exposes it as LiveData observed straight from
 * the DAO. Writes go through updateSubscriptions, which moves the work onto the given executor;
 * there the table is cleared and refilled inside one database transaction, so the delete and
 * insert commit together. One shared instance is created lazily.
 */
package billing2

import androidx.lifecycle.LiveData

import co.cyrobex.formaloolocal.BillingDatabase
import co.cyrobex.mainModel.billing.AppExecutors
import co.cyrobex.mainModel.billing.SubscriptionStatus

import java.util.concurrent.Executor

/**
 * Repository module for handling data operations.
 */
class SubscriptionCache(private val executor: Executor,
                        private val database: BillingDatabase) {
    val subscriptions: LiveData<List<SubscriptionStatus>>

    init {
        subscriptions = database.subscriptionDao().observeAll()
    }

    /**
     * Clearing uses the same background replace path, with an empty list.
     */
    fun clearSubscriptions() {
        updateSubscriptions(emptyList())
    }

    fun updateSubscriptions(subscriptions: List<SubscriptionStatus>) {
        executor.execute(Runnable { postReplaceSubscriptions(subscriptions) })
    }

    private fun postReplaceSubscriptions(subscriptions: List<SubscriptionStatus>) {
        database.runInTransaction(Runnable { replaceSubscriptions(subscriptions) })
    }

    private fun replaceSubscriptions(subscriptions: List<SubscriptionStatus>) {
        database.subscriptionDao().clearAll()
        database.subscriptionDao().insertAll(subscriptions)
    }

    companion object {
        /**
         * Volatile so a thread reading it outside the lock sees a fully built instance.
         */
        @Volatile
        private var instance: SubscriptionCache? = null

        /**
         * Double-checked locking, so only the first call's executors and database are used and
         * later arguments are ignored.
         */
        fun getInstance(executors: AppExecutors, database: BillingDatabase): SubscriptionCache {
            var cache = instance
            if (cache == null) {
                synchronized(this) {
                    cache = instance
                    if (cache == null) {
                        cache = SubscriptionCache(executors.diskIO, database)
                        instance = cache
                    }
                }
            }

            return cache!!
        }
    }
}
