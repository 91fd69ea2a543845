package app.core.main.ui.customers.picker.color

import app.formui.ColorListener
import co.cyrobex.cdp.view.customers.field.fieldSelect.ColorCodeListener

/**
 * The CRM screens' colour picker: it keeps the listener that a picked colour code goes to.
 */
class ColorPicker(private val addFieldInteractorImpl: ColorCodeListener) {
    constructor(listener: ColorListener) : this(ColorCodeListener { listener.onColorSelected(it) })
}
