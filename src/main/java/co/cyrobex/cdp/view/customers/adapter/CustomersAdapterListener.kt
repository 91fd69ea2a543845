/*
 * Receives row taps and check-box changes from CustomersAdapter, one callback for each.
 */
package co.cyrobex.cdp.view.customers.adapter

import co.cyrobex.cdpModel.customer.Customer

interface CustomersAdapterListener {
    fun onCustomerClicked(item: Customer)

    fun onCustomerChecked(customer: Customer, isChecked: Boolean, position: Int)
}
