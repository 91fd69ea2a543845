/*
 * Exposes billing data from a ServerFunctions source as LiveData and forwards refresh and
 * registration requests to it. The three LiveData handles are fetched once in init and returned
 * unchanged by the getters, so observers see whatever the source later posts into them.
 * Subscription registration runs on the supplied executor and is serialized on the class lock. The
 * companion keeps one process-wide instance, created with double-checked locking.
 */
package billing

import androidx.lifecycle.LiveData
import co.cyrobex.mainModel.billing.AppExecutors
import co.cyrobex.mainModel.billing.ContentResource
import co.cyrobex.mainModel.billing.SubscriptionStatus
import java.util.concurrent.Executor

/**
 * Handle data operations. e.g.: CRUD.
 */
class BillingRepository(private val executor: Executor,
                                    private val serverFunctions: ServerFunctions
) {

    /**
     * Subscriptions provided by [ServerFunctions].
     */
    private val subscriptions: LiveData<List<SubscriptionStatus>>

    /**
     * Projection.
     */
    private val premiumContent: LiveData<ContentResource>
    private val basicContent: LiveData<ContentResource>

    /**
     * Premium content provided by [ServerFunctions].
     *
     * @return LiveData<ContentResource> containing the data for caching.
     */
    val premium: LiveData<ContentResource>
        get() {
            return premiumContent
        }

    fun getBasicContent(): LiveData<ContentResource> {
        return basicContent
    }

    fun getSubscriptions(): LiveData<List<SubscriptionStatus>> {
        return subscriptions
    }

    fun registerSubscription(sku: String, purchaseToken: String) {
        val repository: BillingRepository = this
        // Returns at once. The server call runs on the executor thread, which is the networkIO
        // executor when the repository is built through getInstance.
        executor.execute(Runnable
        {
            BillingRepository.registerSubscriptionSync(repository, sku, purchaseToken)
        })
    }

    fun refreshBasic() {
        serverFunctions.refreshBasic()
    }

    fun refreshPremium() {
        serverFunctions.refreshPremium()
    }

    companion object{
        @Volatile
        private var instance: BillingRepository? = null

        fun getInstance(): BillingRepository?{
            return instance
        }

        private fun setInstance(billingRepository: BillingRepository?) {
            instance = billingRepository
        }

        /**
         * Double-checked locking: the unlocked read skips synchronization once an instance exists,
         * and the second read inside the lock stops two threads from each constructing one.
         * Arguments passed after the first successful call are ignored.
         */
        fun getInstance(executors: AppExecutors, callableFunctions: ServerFunctions): BillingRepository{
            return getInstance()
                ?: synchronized(this)
                {
                    getInstance()
                        ?: BillingRepository(executors.networkIO, callableFunctions).also { setInstance(it) }
                }
        }

        private fun registerSubscriptionSync(repository: BillingRepository, sku: String, purchaseToken: String) {
            // Locking on the class object lets only one registration reach ServerFunctions at a
            // time, across all threads and repository instances.
            synchronized(BillingRepository::class.java)
            {
                repository.serverFunctions.registerSubscription(sku, purchaseToken)
            }
        }
    }


    /**
     * Constructor for the Repository.
     *
     * ServerFunctions is allowed to be mocked based on what environment
     * you're running in (testing vs production)
     *
     * @param executor: runs the asynchronous network calls.
     */
    init {
        subscriptions = serverFunctions.getSubscriptions()
        premiumContent = serverFunctions.getPremiumContent()
        basicContent = serverFunctions.getBasicContent()
    }
}
