/*
 * Holds a nullable status code and optional merchant data.
 */
package co.cyrobex.invoicemodel.profile.merchant

import java.io.Serializable

data class MerchantRes(var status: Int? = null, var data: MerchantData? = null) : Serializable {
    /**
     * Returns a new instance that reuses the same data reference, so it is not a deep copy.
     */
    fun toMerchantRes(): MerchantRes {
        return MerchantRes(
                status = status,
                data = data
        )
    }

    companion object {
        fun empty(): MerchantRes {
            // Status 0 with data left null.
            return MerchantRes(status = 0)
        }
    }
}
