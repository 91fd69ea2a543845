/*
 * Serializable list response wrapping a nullable status and an optional coupon page, mirroring the
 * detail response.
 */
package co.cyrobex.cdpModel.coupon.list

import java.io.Serializable

data class CouponListRes(
    var status: Int? = null,
    var data: co.cyrobex.cdpModel.coupon.list.CouponListData? = null
) : Serializable {
    companion object {
        fun empty(): CouponListRes {
            // The empty result has status 0 and null data.
            return CouponListRes(0,null)
        }
    }
    /**
     * The copy shares the same data object.
     */
    fun toCouponListRes(): CouponListRes {
        return CouponListRes(
            status = status,
            data = data
        )
    }

}
