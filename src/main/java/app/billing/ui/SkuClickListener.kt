/*
 * Receives the ProductDetails of a list row the user tapped.
 */
package app.billing.ui

import com.android.billingclient.api.ProductDetails


interface SkuClickListener {
    fun onSkuClicked(item:ProductDetails)
}
