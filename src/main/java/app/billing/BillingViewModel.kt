package app.billing

import android.util.Log
import app.base.BaseViewModel
import app.billing.ui.PurchaseChecker
import co.cyrobex.mainModel.billing.SubscriptionStatus
import co.cyrobex.mainRepository.billing.BillingClientLifecycle
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import subscription.SingleLiveEvent
import subscription.SubscriptionRepository
import androidx.lifecycle.MutableLiveData

/**
 * Exposes billing state to the UI and turns a chosen product into purchase parameters. The UI
 * observes purchaseFlow and messages to launch the purchase.
 */
class BillingViewModel(
    billingClientLifecycle: BillingClientLifecycle,
    repository: SubscriptionRepository
) : BaseViewModel() {

    val purchases: MutableLiveData<List<Purchase>> = billingClientLifecycle.purchases
    val skuDetails: MutableLiveData<Map<String, ProductDetails>> = billingClientLifecycle.productDetails
    val subscriptions = repository.subscriptions

    /**
     * Billing flow parameters of the next purchase to launch.
     **/
    val purchaseFlow = SingleLiveEvent<BillingFlowParams>()

    val messages = SingleLiveEvent<String>()

    /**
     * Builds the billing flow parameters for [sku] and publishes them through [purchaseFlow].
     *
     * @param sku the sku corresponding to a purchasable item
     * @param upgradeSkuString oldSku if this is updating, null otherwise
     * @param selectedOfferIndex index of the subscription offer to buy
     */
    fun launchBillingFlow(sku: String, upgradeSkuString: String?, selectedOfferIndex: Int) {

        // This only logs. It reports whether the server subscriptions and the device purchases
        // already hold this sku.
        Log.d(
            "Billing",
            "$sku - isSkuOnServer: ${
                PurchaseChecker.hasSubscription(
                    subscriptions.value, sku
                )
            }, " + "isSkuOnDevice: ${PurchaseChecker.hasPurchase(purchases.value, sku)}"
        )

        // This stays null unless canReplaceSku confirms the old sku on both device and server. So
        // the "Upgrade!" and "Downgrade..." messages appear only for a verified old sku.
        val upgradeSku =
            if (canReplaceSku(subscriptions.value, purchases.value, upgradeSkuString)) {
                upgradeSkuString
            } else null

        skuDetails.value?.let {
            it[sku]?.let { skuDetails ->

                val message = when (sku) {
                    // This branch is checked first, so buying the sku already held always reads as
                    // a re-subscribe. A null upgradeSku never matches, because sku is non-null.
                    upgradeSku -> "Re-subscribe."

                    "premium_subscription"
                    ->
                        if ("basic_subscription" == upgradeSku) {
                            "Upgrade!"
                        } else "Regular purchase."

                    "basic_subscription"
                    ->
                        if ("premium_subscription" == upgradeSku) {
                            "Downgrade..."
                        } else "Regular purchase."

                    else -> "Regular purchase."
                }
                Log.i("Billing", message)

                // The offer is picked by position in this product's offer list. With no offer
                // details at all, the token falls back to an empty string.
                val offerTag = skuDetails.subscriptionOfferDetails?.get(selectedOfferIndex)?.offerToken ?: ""
                val paramsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetails).setOfferToken(offerTag).build()
                )
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(paramsList)
                    .build()
                // One value is published per call. If details are missing, nothing is published.
                purchaseFlow.setValue(flowParams)
                // Returning here keeps a successful launch from reaching the error log below.
                return

            }
        }
        // This is reached when product details have not loaded yet or hold no entry for sku.
        Log.e("Billing", "Could not find SkuDetails to make purchase.")
    }

    /**
     * Each shortcut passes a fixed offer position and no old sku. For example, buyProYearly asks
     * for offer 3 of "pro12".
     */
    fun buyPlusMonthly() = launchBillingFlow("plus1", null, 0)
    fun buyPlusYearly() = launchBillingFlow("plus12", null, 1)
    fun buyProMonthly() = launchBillingFlow("pro1", null, 2)
    fun buyProYearly() = launchBillingFlow("pro12", null, 3)

    // The names the store screen uses
    val buyEvent get() = purchaseFlow
    val openPlayStoreSubscriptionsEvent = SingleLiveEvent<String>()
    fun plus2Monthly() = buyPlusMonthly()
    fun professionalMonthly() = buyProMonthly()
    fun plus2Yearly() = buyPlusYearly()
    fun professionalYearly() = buyProYearly()

    /**
     * Check whether it is allowed to buy the new SKU and while switch out of the old SKU.
     * This function checks that the old SKU exists and the old purchase object is
     * actually registered both locally on the device and on the server.
     * @param subscriptions Subscriptions registered with the server.
     * @param purchases     Recent local purchases for this app instance.
     * @param oldSku        This is the old SKU that is asserted to be on the device and server.
     * @return true if it is allowed to upgrade when we have an oldSku.
     */
    fun canReplaceSku(
        subscriptions: List<SubscriptionStatus>?, purchases: List<Purchase>?, oldSku: String?
    ): Boolean {
        // The old SKU must be specified in order to do an upgrade.
        if (oldSku == null) {
            return false
        }
        // The server check runs before the device check, but only matters once the device purchase
        // is found.
        val isOnServer = PurchaseChecker.hasSubscription(subscriptions, oldSku)

        // A sku missing on the device is logged as an error and never replaced.
        if (!PurchaseChecker.hasPurchase(purchases, oldSku)) {
            // The purchase object is missing. Something is wrong
            Log.e(
                "Billing",
                "You cannot replace a SKU that is NOT already owned: $oldSku. This is an error in the application trying to use Google Play Billing."
            )
        } else {
            // Both branches only choose a log message. Every path that reaches the log returns
            // false.
            val message = if (!isOnServer) {
                "Refusing to replace the old SKU because it is not registered with the server. Instead just buy the new SKU as an original purchase. The old SKU might already be owned by a different app account, and we should not transfer the subscription without user permission."
            } else {
                // The old subscription is registered both on the server and on this device.
                // We must therefore also check that it is usable for this login of the google account.
                val oldSubscription =
                    PurchaseChecker.findSubscription(subscriptions, oldSku) ?: return false

                // A subscription owned by a different app account is not replaced.
                if (!oldSubscription.subAlreadyOwned) {
                    // This is the only true result. It needs the old sku on the device, on the
                    // server, found there, and not marked subAlreadyOwned.
                    return true
                }
                "The old subscription is used by a different app account. However, it was paid for by the same Google account that is on this device."
            }
            Log.i("Billing", message)
        }

        return false
    }
}
