package billing

import androidx.lifecycle.LiveData
import co.cyrobex.mainModel.billing.ContentResource
import co.cyrobex.mainModel.billing.SubscriptionStatus

/**
 * General implementation of functions that will send/receive data from a server.
 */
interface ServerFunctions {
    /**
     * For allowing different requests so the data can be mocked. By using one main execution path as a mock.
     * This allows ecosystem integration testing and develop an API negative/positive testing.
     */
    companion object{
        /**
         * Volatile so a thread that skips the lock still sees the fully published instance.
         */
        @Volatile
        private var instance : ServerFunctions? = null

        /**
         * Double-checked locking: the unlocked read skips the lock once set, and the second read
         * inside it stops two racing callers from each creating a ServerImpl.
         */
        fun getInstance(): ServerFunctions {
            return instance ?: synchronized(this)
            {
                instance ?: ServerImpl().also { instance = it }
            }
        }
    }

    /**
     * Fetch LiveData - we can expose this on our repository.
     */
    fun getSubscriptions(): LiveData<List<SubscriptionStatus>>

    fun registerSubscription(sku: String, purchaseToken: String)

    /**
     * For rerunning the query to get the data again.
     */
    fun refreshBasic()
    fun refreshPremium()

    fun getBasicContent(): LiveData<ContentResource>

    fun getPremiumContent(): LiveData<ContentResource>
}
