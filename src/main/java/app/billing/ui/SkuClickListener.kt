package app.billing.ui

import com.android.billingclient.api.k_2

/**
 * Called with the item bound to the tapped row.
 */
interface SkuClickListener {
    fun onSkuClicked(item:k_2)
}
