/*
 * Exposes the repository's primary and secondary content resources and its subscription list to
 * observers, and hands purchase tokens to the repository.
 */
package app.billing

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import co.cyrobex.mainModel.billing.ContentResource
import co.cyrobex.mainModel.billing.SubscriptionStatus
import subscription.SubscriptionRepository
import androidx.lifecycle.MediatorLiveData

class ContentViewModel(private val repository: SubscriptionRepository) : BaseViewModel() {

    companion object {
        const val VERSION = 8
    }

    /**
     * These are the repository's own mediator objects rather than copies, so whatever the
     * repository posts reaches observers here.
     */
    val contentResource: MediatorLiveData<ContentResource> = repository.primaryResource
    val contentResourceDetail: MediatorLiveData<ContentResource> = repository.secondaryResource
    val subscriptions: LiveData<List<SubscriptionStatus>> = repository.subscriptions

    /**
     * Sends the purchase with its token to the repository.
     **/
    fun consumePurchase(sku: String, purchaseToken: String) {
        repository.sendPurchase(sku, purchaseToken)
    }

    /**
     * Takes the same path as consumePurchase, so each call sends the token once.
     */
    fun registerPurchase(sku: String, purchaseToken: String) = consumePurchase(sku, purchaseToken)
}
