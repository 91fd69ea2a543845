package co.cyrobex.mainModel.billing

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One subscription as the server reports it, cached in BillingDatabase's subscriptions table.
 * isLocalPurchase and purchaseToken are kept in step with the device's purchases.
 */
@Entity(tableName = "subscriptions")
data class SubscriptionStatus(
    @PrimaryKey(autoGenerate = true)
    var primaryKey: Int = 0,
    var subscriptionStatusJson: String? = null,
    var subAlreadyOwned: Boolean = false,
    var isLocalPurchase: Boolean = false,
    var sku: String? = null,
    var purchaseToken: String? = null,
    var isEntitlementActive: Boolean = false,
    var willRenew: Boolean = false,
    var activeUntilMillisec: Long? = null,
    var isFreeTrial: Boolean = false,
    var isGracePeriod: Boolean = false,
    var isAccountHold: Boolean = false,
    var isPaused: Boolean = false,
    var autoResumeTimeMillis: Long? = null
)
