/*
 * Holds one page of a buyer listing: the buyers, counts, page size, current page, and next and
 * previous strings.
 */
package co.cyrobex.invoicemodel.buyer.buyers

import co.cyrobex.invoicemodel.Buyer
import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is nullable and defaults to null, so buyers may be null.
 */
data class BuyersListData(
    var buyers: ArrayList<Buyer>? = null,
    var count: Int? = null,
    var page_size: Int? = null,
    var page_count: Int? = null,
    var current_page: Int? = null,
    var next: String? = null,
    var previous: String? = null
):Serializable {
}
