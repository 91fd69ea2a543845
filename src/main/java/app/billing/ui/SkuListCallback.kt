/*
 * Receives the list of product details once they are loaded.
 */
package app.billing.ui

import com.android.billingclient.api.ProductDetails


interface SkuListCallback {
    fun onSkusLoaded(skus: ArrayList<ProductDetails>)
}
