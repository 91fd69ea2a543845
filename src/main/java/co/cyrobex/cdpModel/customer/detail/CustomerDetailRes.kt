/*
 * Pairs a nullable status with CustomerDetailData, in the same shape as CitiesRes.
 */
package co.cyrobex.cdpModel.customer.detail

import java.io.Serializable

data class CustomerDetailRes(

    var status: Int? = null,

    var data: CustomerDetailData? = null,

    ) : Serializable {

    /**
     * The new instance shares this data object, so edits to one show in both.
     */
    fun toCustomerDetailRes(): CustomerDetailRes {
        return CustomerDetailRes(
            status = status,
            data = data
        )
    }

    companion object {
        /**
         * Status 0 here differs from the default null status.
         */
        fun empty(): CustomerDetailRes = CustomerDetailRes(status = 0, data = null)
    }

}
