/*
 * Holds one coupon's settings and usage totals as a Serializable data class that is compared by
 * value.
 */
package co.cyrobex.cdpModel.coupon

import java.io.Serializable

data class Coupon(
        var slug: String?=null,
        var title: String?=null,
        var store:String?=null,
        var coupon_code: String?=null,
        var promo_type: String?=null,
        var promo_amount: Int?=null,
        var promo_percent: Int?= null,
        var promo_max: Int?=null,
        var is_active: Boolean?=null,
        var active_from: String?=null,
        var active_to: String?=null,
        val used_count: Int?,
        val used_amount: Int?
):Serializable
