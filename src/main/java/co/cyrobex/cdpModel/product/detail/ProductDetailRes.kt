/*
 * Pairs a nullable status with optional detail data, and empty() gives a placeholder response.
 */
package co.cyrobex.cdpModel.product.detail

import java.io.Serializable

data class ProductDetailRes(var status: Int? = null, var data: ProductDetailData? = null) : Serializable {

    /**
     * The new instance holds the same data reference, so both share one ProductDetailData.
     */
    fun toProductDetailRes(): ProductDetailRes {
        return ProductDetailRes(status, data)
    }

    companion object {
        /**
         * Gives status 0 with null data.
         */
        fun empty(): ProductDetailRes {
            return ProductDetailRes(0, null)
        }
    }
}
