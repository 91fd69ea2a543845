/*
 * Pairs a nullable status code with nullable CustomerListData.
 */
package co.cyrobex.cdpModel.customer.list

import java.io.Serializable

data class CustomerListRes(var status: Int? = null,
                           var data: CustomerListData? = null,) : Serializable {
    /**
     * Builds a new instance that shares the same data object.
     */
    fun toCustomerListRes() = CustomerListRes(status, data)

    companion object {
        // Sets status to 0 and data to null.
        fun empty(): CustomerListRes =
            CustomerListRes(0, null)
    }

}
