/*
 * onCreate builds the billing client and connects it. Once connected, onBillingSetupFinished
 * queries details for SKUS and the owned subscriptions, and both owned and new purchases reach the
 * purchases LiveData through onPurchasesUpdated. onDestroy ends the connection and drops the
 * client. launchBillingFlow and acknowledgePurchase act only while a client exists.
 */
package co.cyrobex.mainRepository.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Connects to the billing client while its owner is created, loads the subscription products and
 * publishes them and the purchases the store reports.
 */
class BillingClientLifecycle(private val app: Application) : DefaultLifecycleObserver,
    PurchasesUpdatedListener, BillingClientStateListener {

    /** The purchases of the signed-in store account, as last reported. */
    val purchases = MutableLiveData<List<Purchase>>()

    /** Product details by product id. */
    val productDetails = MutableLiveData<Map<String, ProductDetails>>()
    /**
     * Another name for productDetails: it is the same LiveData object, so both names see every
     * value.
     */
    val skusWithSkuDetails get() = productDetails

    /**
     * Null before onCreate and after onDestroy. Each use goes through ?., so calls in those
     * windows do nothing, and launchBillingFlow returns SERVICE_DISCONNECTED.
     */
    private var billingClient: BillingClient? = null

    override fun onCreate(owner: LifecycleOwner) {
        val client = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build()
        billingClient = client
        // The outcome of the connection arrives in onBillingSetupFinished on this object.
        if (!client.isReady) client.startConnection(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        billingClient?.endConnection()
        billingClient = null
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // A failed setup queries nothing, so both LiveData keep whatever they held.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        val products = SKUS.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS).build()
        }
        billingClient?.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { res, details ->
            if (res.responseCode == BillingClient.BillingResponseCode.OK)
                // Keyed by product id, e.g. "plus1" maps to its details; ids the store doesn't
                // return are absent. postValue lets the callback run on any thread.
                productDetails.postValue(details.associateBy { it.productId })
        }
        // Subscriptions already owned go through onPurchasesUpdated, so purchases is filled at
        // connect time as well as after a buy.
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { res, list -> onPurchasesUpdated(res, list) }
    }

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "billing service disconnected")
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        Log.d(TAG, "purchases updated: ${result.responseCode} ${result.debugMessage}")
        // A non-OK code or a null list leaves purchases as it was; an OK with an empty list clears
        // it.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null)
            this.purchases.postValue(purchases)
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int =
        billingClient?.launchBillingFlow(activity, params)?.responseCode
            ?: BillingClient.BillingResponseCode.SERVICE_DISCONNECTED

    /**
     * The callback only logs the response code; nothing is published.
     */
    fun acknowledgePurchase(purchaseToken: String) {
        billingClient?.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        ) { Log.d(TAG, "acknowledged: ${it.responseCode}") }
    }

    /** A purchase the server already holds needs no more than its acknowledgement here. */
    fun consumePurchase(purchaseToken: String) = acknowledgePurchase(purchaseToken)

    companion object {
        private const val TAG = "BillingLifecycle"
        val SKUS = listOf("plus1", "pro1", "plus12", "pro12")
    }
}
