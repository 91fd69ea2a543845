package app.billing.ui

import com.android.billingclient.api.k_2

/**
 * Receives the whole loaded list in a single call.
 */
interface SkuListCallback {
    fun onSkusLoaded(skus: ArrayList<k_2>)
}
