/*
 * Combines three LiveData sources into one list of subscription statuses and two content
 * resources. Updates from the local cache are forwarded as they are. A remote list is merged with
 * the current list and the billing client's purchases, then written to the cache. Its purchase
 * tokens are passed to consumePurchase, and its skus decide which content is refreshed and which
 * is cleared. A change in purchases updates the local-purchase flags in place and saves them only
 * when something changed. Remote and purchase updates never post to subscriptions directly; they
 * reach it only through the cache's LiveData, which is its only source that posts.
 */
package subscription

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import billing.BillingRepository
import billing2.SubscriptionCache
import co.cyrobex.mainModel.billing.ContentResource
import co.cyrobex.mainModel.billing.SubscriptionStatus
import co.cyrobex.mainRepository.billing.BillingClientLifecycle
import com.android.billingclient.api.Purchase

/**
 * Keeps [subscriptions] in sync with the local data source, the web data source and the
 * purchases reported by the billing client.
 */
class SubscriptionRepository (private val localDataSource : SubscriptionCache,
                              private val webDataSource : BillingRepository,
                              private val billingClientLifecycle: BillingClientLifecycle) {

    companion object

    val subscriptions = MediatorLiveData<List<SubscriptionStatus>>()
    val primaryResource = MediatorLiveData<ContentResource>()
    val secondaryResource = MediatorLiveData<ContentResource>()

    init {
        // postValue delivers on the main thread later, so a resource's value lags the source by
        // one posted update.
        primaryResource.addSource(webDataSource.premiumContent) {
            primaryResource.postValue(it)
        }
        secondaryResource.addSource(webDataSource.basicContent) {
            secondaryResource.postValue(it)
        }
        subscriptions.addSource(localDataSource.getSubscriptions()) {
            Log.d("Repository", "Subscriptions updated: ${it?.size}")
            subscriptions.postValue(it)
        }

        subscriptions.addSource(webDataSource.subscriptions) {
            Log.e("TAG", ":updateSubscriptionsFromNetwork $it ", )
            updateSubscriptionsFromNetwork(it)
        }

        // When the purchases change, sync the local purchase state of the current
        // subscriptions and store them if anything changed.
        subscriptions.addSource(billingClientLifecycle.purchases) { purchases ->
            subscriptions.value?.let {
                if (syncLocalPurchases(it, purchases)) {
                    localDataSource.updateSubscriptions(it)
                }
            }
        }

    }

    /**
     * Passes every remote entry that has a non-null token, whatever its sku.
     */
    private fun consumeRemotePurchases(remoteSubscriptions: List<SubscriptionStatus>){
        for(remote in remoteSubscriptions){
            remote.purchaseToken?.let { billingClientLifecycle.consumePurchase(it) }
        }
    }

    /**
     * subscriptions itself is not reset here; it changes only when the cleared cache emits.
     */
    fun clear() {
        localDataSource.clearSubscriptions()
        primaryResource.postValue(null)
        secondaryResource.postValue(null)
    }

    /**
     * Returns the new list followed by old entries that are owned and locally purchased, still
     * match a purchase by first product and token, and have no entry with the same sku in the new
     * list. For example, old [A, token t1], new [B] and purchases [(A, t1)] give [B, A]. If A's
     * purchase token is now t2, or purchases is null, A is dropped.
     */
    private fun mergeSubscriptions(oldSubscriptions: List<SubscriptionStatus>?,
                              newSubscriptions: List<SubscriptionStatus>?,
                              purchases: List<Purchase>?): List<SubscriptionStatus> {

        val subscriptions: MutableList<SubscriptionStatus> = ArrayList()
        // Mutates the caller's new objects in place before they are copied, so the merged list
        // carries the synced flags.
        purchases?.let { syncLocalPurchases(newSubscriptions, it) }
        newSubscriptions?.let { subscriptions.addAll(it) }
        purchases?.let { purchases ->
            oldSubscriptions?.let {
                for(oldSub in it){
                    if(oldSub.subAlreadyOwned && oldSub.isLocalPurchase){

                        for(purchase in purchases){
                            if(purchase.products[0] == oldSub.sku && purchase.purchaseToken == oldSub.purchaseToken){
                                var contains = false

                                if(newSubscriptions != null){
                                    for(s in newSubscriptions){
                                        if(s.sku == oldSub.sku) {
                                            contains = true
                                        }
                                    }
                                }

                                if(!contains){
                                    subscriptions.add(oldSub)
                                }
                            }
                        }

                    }
                }
            }
        }

        return subscriptions
    }


    fun sendPurchase(sku: String, purchaseToken: String)
    {
        webDataSource.registerSubscription(sku,purchaseToken)
    }

    /**
     * Updates the local purchase flag and purchase token of each subscription from the given
     * purchases. Returns true if any subscription changed.
     */
    private fun syncLocalPurchases(subscriptions: List<SubscriptionStatus>?, purchases: List<Purchase>?): Boolean {

        // Compares only the first product of each purchase, and if several match, the last one
        // wins. The token is written only when the flag flips. For example, sku X with false and
        // purchases [(X, t9)] becomes true with t9, returning true; if X was already true, a
        // different token is not taken.
        var didChangePurchase = false
        subscriptions?.forEach {

            var purchased = false
            var token = it.purchaseToken
            if (purchases != null) {
                for(purchase in purchases){
                    if(it.sku == purchase.products[0]){
                        token = purchase.purchaseToken
                        purchased = true
                    }
                }
            }

            it.apply {
                if (isLocalPurchase != purchased) {
                    isLocalPurchase = purchased
                    purchaseToken = token
                    didChangePurchase = true
                }
            }
        }

        return didChangePurchase
    }

    fun updateSubscriptionsFromNetwork(remoteSubscriptions: List<SubscriptionStatus>?) {
        Log.e("TAG", "updateSubscriptionsFromNetwork: $remoteSubscriptions", )
        // The current value may be null, and then no old entries can be kept.
        val newSubscriptions = mergeSubscriptions(subscriptions.value, remoteSubscriptions, billingClientLifecycle.purchases.value)

        when {
            remoteSubscriptions != null -> {
                consumeRemotePurchases(remoteSubscriptions)
            }
        }
        // Written even for a null remote list; in that case only the old entries kept by
        // mergeSubscriptions are stored.
        localDataSource.updateSubscriptions(newSubscriptions)

        // A null remote list leaves both resources at their current values.
        if (remoteSubscriptions == null) return

        var basic = false
        var premium = false

        // A premium sku sets both flags, a basic sku sets only basic, and plus1 or any unknown sku
        // sets neither.
        remoteSubscriptions.forEach {
            when (it.sku) {
                "premium_subscription" -> {
                    // a premium subscription refreshes the basic content too
                    basic = true
                    premium = true
                }

                "basic_subscription" -> {
                    basic = true
                }

                "plus1" -> {
                }
            }
        }

        // Without a basic or premium sku, primaryResource is set to null, even though it is fed
        // from premiumContent.
        if (basic) {
            webDataSource.refreshBasic()
        }else{
            primaryResource.postValue(null)
        }

        // Only a premium sku requests a premium refresh; otherwise secondaryResource is set to
        // null.
        if (premium) {
            webDataSource.refreshPremium()
        }else{
            secondaryResource.postValue(null)
        }
    }
}

// The sources keep their LiveData behind getter functions or plain properties.
private val BillingRepository.premiumContent get() = premium
private val BillingRepository.basicContent get() = getBasicContent()
private val BillingRepository.subscriptions get() = getSubscriptions()
private fun SubscriptionCache.getSubscriptions() = subscriptions
