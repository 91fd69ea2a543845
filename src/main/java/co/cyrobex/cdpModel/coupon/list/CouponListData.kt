/*
 * Serializable page of coupons with paging counters and next/previous strings; every field is
 * nullable and defaults to null.
 */
package co.cyrobex.cdpModel.coupon.list

import java.io.Serializable

data class CouponListData(
    var coupons: ArrayList<co.cyrobex.cdpModel.coupon.Coupon>? = null,
    var count: Int? = null,
    var page_size: Int? = null,
    var page_count: Int? = null,
    var current_page: Int? = null,
    var next: String? = null,
    var previous: String? = null
) : Serializable
