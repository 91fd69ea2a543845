/*
 * Stands in for a server. Each LiveData is a MutableLiveData field handed out as the same object
 * on every call, so a repository that keeps it sees later values. Refresh and register calls only
 * count a pending request, log and flag loading; they post no content.
 */
package billing

import android.util.Log
import androidx.lifecycle.MutableLiveData
import co.cyrobex.mainModel.billing.ContentResource
import co.cyrobex.mainModel.billing.SubscriptionStatus
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * A mock side-effect bearing implementation of a fetch request to an arbitrary server.
 */
class ServerImpl : ServerFunctions {
    /**
     * Data to sync.
     */
    private val premiumContent = MutableLiveData<ContentResource>()
    private val basicContent = MutableLiveData<ContentResource>()

    /**
     * Where the return will trigger the new data arriving into the system.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private val subscriptions = MutableLiveData<List<SubscriptionStatus>>()

    /**
     * Number of requests begun, incremented atomically by beginRequest so concurrent callers each
     * read a distinct count.
     */
    private val pendingRequests = AtomicInteger()

    /**
     * Fetch LiveData.
     */
    override fun getPremiumContent(): MutableLiveData<ContentResource> {
        return premiumContent
    }

    fun getLoadingState(): MutableLiveData<Boolean> {
        return loadingState
    }

    override fun getBasicContent(): MutableLiveData<ContentResource> {
        return basicContent
    }

    override fun getSubscriptions(): MutableLiveData<List<SubscriptionStatus>> {
        return subscriptions
    }

    /**
     * For rerunning the query to get the data again.
     */
    override fun refreshBasic() {
        beginRequest()
        Log.d("ServerImpl", "Calling: content_basic")
    }

    override fun refreshPremium() {
        beginRequest()
        Log.d("ServerImpl", "Calling: content_premium")
    }

    override fun registerSubscription(sku: String, purchaseToken: String) {
        beginRequest()
        Log.d("ServerImpl", "Calling: subscription_register")

        // TODO: Implement
        val body: MutableMap<String, String> = HashMap()
        body["sku"] = sku
        body["token"] = purchaseToken

    }
    fun beginRequest() {
        val pending = pendingRequests.incrementAndGet()
        Log.d("ServerImpl", "Pending Server Requests: $pending")
        // incrementAndGet returns the new count, so starting from zero the first request reads 1
        // and sets loading to true. Zero or below can only follow an int overflow past
        // Int.MAX_VALUE; that case is logged and leaves the loading flag untouched.
        if (pending <= 0) {
            Log.wtf("ServerImpl", "Unexpectedly low request count after new request: $pending")
            return
        }
        getLoadingState().value = true
    }

    companion object
}
