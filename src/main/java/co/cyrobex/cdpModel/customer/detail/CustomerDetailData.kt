/*
 * Wraps one nullable Customer for use in a Serializable response.
 */
package co.cyrobex.cdpModel.customer.detail

import co.cyrobex.cdpModel.customer.Customer
import java.io.Serializable

data class CustomerDetailData(

    var customer: Customer? = null,

) : Serializable
