/*
 * Function object for purchasePlan that returns each PurchasePlansRes after toPurchasePlansRes().
 */
package repository

import co.cyrobex.model.plans.purchase.PurchasePlansRes

object PurchasePlansResMapper: (PurchasePlansRes) -> PurchasePlansRes {
    override fun invoke(it: PurchasePlansRes): PurchasePlansRes {
        return it.toPurchasePlansRes()
    }
}
