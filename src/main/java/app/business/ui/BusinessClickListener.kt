package app.business.ui

import co.cyrobex.model.business.Business

/**
 * Called with the tapped business and its row after its slug becomes the selection.
 */
interface BusinessClickListener {
    fun onBusinessSelected(business: Business, position: Int)
}
