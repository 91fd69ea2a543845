package co.cyrobex.mainRepository.billing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The app's one Play Billing client: connects on creation and publishes the purchases the store
 * reports and the product details asked for.
 */
class BillingClientLifecycle(app: Application) : PurchasesUpdatedListener, BillingClientStateListener {

    val purchases = MutableLiveData<List<Purchase>>()
    val productDetails = MutableLiveData<Map<String, ProductDetails>>()

    private val billingClient = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build()

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, owned -> purchases.postValue(owned) }
    }

    override fun onBillingServiceDisconnected() {}

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) this.purchases.postValue(purchases ?: emptyList())
    }

    /** A consumed purchase is no longer owned. */
    fun consumePurchase(purchaseToken: String) {
        purchases.postValue(purchases.value.orEmpty().filter { it.purchaseToken != purchaseToken })
    }
}
