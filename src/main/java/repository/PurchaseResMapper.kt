/*
 * Used by confirmPurchase, it applies the same toPurchasePlansRes() conversion as
 * PurchasePlansResMapper.
 */
package repository

import co.cyrobex.model.plans.purchase.PurchasePlansRes

object PurchaseResMapper: (PurchasePlansRes) -> PurchasePlansRes {
    override fun invoke(it: PurchasePlansRes): PurchasePlansRes {
        return it.toPurchasePlansRes()
    }
}
