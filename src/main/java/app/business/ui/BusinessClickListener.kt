package app.business.ui

import co.cyrobex.model.business.Business

/**
 * Called with the tapped business after its slug becomes the selection.
 */
interface BusinessClickListener {
    fun onBusinessSelected(business: Business)
}
