/*
 * Serializable holder for one optional coupon, which stays null when omitted.
 */
package co.cyrobex.cdpModel.coupon.detail

import java.io.Serializable

data class CouponDetailData(
    var coupon: co.cyrobex.cdpModel.coupon.Coupon? = null
) : Serializable
