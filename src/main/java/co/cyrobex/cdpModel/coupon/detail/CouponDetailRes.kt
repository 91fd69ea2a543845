/*
 * Serializable response pairing a nullable status with optional coupon detail data, plus a
 * placeholder factory and a rebuilding method.
 */
package co.cyrobex.cdpModel.coupon.detail

import java.io.Serializable

data class CouponDetailRes(
    var status: Int? = null,
    var data: co.cyrobex.cdpModel.coupon.detail.CouponDetailData? = null
) : Serializable {
    companion object {
        fun empty(): CouponDetailRes {
            // The placeholder carries status 0 rather than null, with no data.
            return CouponDetailRes(0,null)
        }
    }
    /**
     * Builds a new instance that shares the same data reference.
     */
    fun toCouponDetailRes(): CouponDetailRes {
        return CouponDetailRes(
            status = status,
            data = data
        )
    }

}
