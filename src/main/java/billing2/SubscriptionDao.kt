/*
 * Declares the observe, bulk-insert and clear-all table operations that SubscriptionCache calls.
 */
package billing2

import androidx.lifecycle.LiveData

import co.cyrobex.mainModel.billing.SubscriptionStatus

interface SubscriptionDao {
    fun observeAll(): LiveData<List<SubscriptionStatus>>

    fun insertAll(comments: List<SubscriptionStatus>)

    fun clearAll()
}
