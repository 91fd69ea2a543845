package app.invoice.buyer.ui.adapter

import co.cyrobex.invoicehome.invoice.spinner.adapter.SpinnerListAdapter
import co.cyrobex.invoicemodel.address.City

class CityAdapter : SpinnerListAdapter<City>() {
    override fun label(item: City) = item.name

    // A city's id is its slug's, so a new state's list tells the listener of the city it now shows.
    override fun getItemId(position: Int) = getItem(position)?.slug.hashCode().toLong()
}
