/*
 * Looks up a purchase or subscription status by product id, scanning a nullable list from the
 * start. Each has* method only tests whether the matching find* method returns non-null.
 */
package app.billing.ui

import co.cyrobex.mainModel.billing.SubscriptionStatus
import com.android.billingclient.api.Purchase

object PurchaseChecker {
    fun hasPurchase(purchases: List<Purchase>?, sku: String):Boolean{
        return findPurchase(purchases, sku)!=null;
    }

    fun findPurchase(purchases: List<Purchase>?, sku: String): Purchase? {
        // Only element 0 of products is compared; the first match wins, and a null list returns null.
        purchases?.forEach { purchase -> if(sku==purchase.products[0]) return purchase } ;
        return null;
    }

    fun findSubscription(
        subscriptions: List<SubscriptionStatus>?,
        sku: String
    ): SubscriptionStatus? {
        // Matches on the sku field: the first match wins, and a null or empty list gives null.
        subscriptions?.forEach { subscription -> if(sku==subscription.sku) return subscription } ;
        return null;
    }

    fun hasSubscription(subscriptions: List<SubscriptionStatus>?, sku: String):Boolean {
        return findSubscription(subscriptions,sku)!=null
    }

}
