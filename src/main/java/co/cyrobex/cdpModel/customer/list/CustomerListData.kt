/*
 * Holds one page of Customer results with paging counts and next/previous strings; every field is
 * nullable and null by default.
 */
package co.cyrobex.cdpModel.customer.list

import co.cyrobex.cdpModel.customer.Customer
import java.io.Serializable
import java.util.ArrayList

data class CustomerListData(
    var customers: ArrayList<Customer>? = null,
    var count: Int? = null,
    var page_size: Int? = null,
    var page_count: Int? = null,
    var current_page: Int? = null,
    var next: String? = null,
    var previous: String? = null,
) : Serializable
