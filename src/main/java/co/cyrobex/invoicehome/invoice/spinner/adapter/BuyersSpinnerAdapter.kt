/*
 * A spinner adapter that lists buyers by first name under the invoice_pick_buyer header.
 */
package co.cyrobex.invoicehome.invoice.spinner.adapter

import co.cyrobex.caltenor.R
import co.cyrobex.invoicemodel.Buyer

class BuyersSpinnerAdapter : SpinnerListAdapter<Buyer>(R.string.invoice_pick_buyer) {
    override fun label(item: Buyer) = item.first_name
}
