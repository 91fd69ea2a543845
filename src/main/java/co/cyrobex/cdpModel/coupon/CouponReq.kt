/*
 * Carries a subset of the coupon fields with no slug, store, dates or usage; every property
 * defaults to null, so any can be omitted.
 */
package co.cyrobex.cdpModel.coupon

import java.io.Serializable

data class CouponReq(
        var title: String?=null,
        var coupon_code: String?=null,
        var promo_type: String?=null,
        var promo_amount: Int?=null,
        var promo_percent: Int?= null,
        var promo_max: Int?=null,
        var is_active: Boolean?=null
):Serializable
