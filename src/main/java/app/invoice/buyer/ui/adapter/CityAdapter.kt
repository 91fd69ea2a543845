package app.invoice.buyer.ui.adapter

import co.cyrobex.invoicehome.invoice.spinner.adapter.SpinnerListAdapter
import co.cyrobex.invoicemodel.address.City

class CityAdapter : SpinnerListAdapter<City>() {
    override fun label(item: City) = item.name
}
