package co.cyrobex.cdp.view.customers.field.fieldSelect

/**
 * Receives the colour code picked for a field.
 */
fun interface ColorCodeListener {
    fun onColorCodeSelected(colorCode: String)
}
