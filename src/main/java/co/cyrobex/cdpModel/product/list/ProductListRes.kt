/*
 * Pairs a nullable status with optional list data, and empty() gives a placeholder response.
 */
package co.cyrobex.cdpModel.product.list

import java.io.Serializable

data class ProductListRes(var status: Int? = null, var data: ProductListData? = null) : Serializable {

    /**
     * The new instance holds the same data reference, so both share one ProductListData.
     */
    fun toProductListRes(): ProductListRes {
        return ProductListRes(status, data)
    }

    companion object {
        /**
         * Gives status 0 with null data.
         */
        fun empty(): ProductListRes {
            return ProductListRes(0, null)
        }
    }
}
