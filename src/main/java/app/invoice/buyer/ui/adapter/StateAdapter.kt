/*
 * Shows address states in a spinner, each row labelled with the state's name.
 */
package app.invoice.buyer.ui.adapter

import co.cyrobex.invoicehome.invoice.spinner.adapter.SpinnerListAdapter
import co.cyrobex.invoicemodel.address.State

class StateAdapter : SpinnerListAdapter<State>() {
    override fun label(item: State) = item.name
}
