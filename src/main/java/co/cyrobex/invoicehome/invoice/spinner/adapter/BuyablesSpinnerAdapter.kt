/*
 * A spinner adapter that lists products by title under the invoice_pick_buyable header.
 */
package co.cyrobex.invoicehome.invoice.spinner.adapter

import co.cyrobex.caltenor.R
import co.cyrobex.invoicemodel.Product

class BuyablesSpinnerAdapter : SpinnerListAdapter<Product>(R.string.invoice_pick_buyable) {
    override fun label(item: Product) = item.title
}
