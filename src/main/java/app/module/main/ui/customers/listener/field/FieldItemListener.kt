package app.module.main.ui.customers.listener.field

import co.cyrobex.cdpModel.field.Field

interface FieldItemListener {
    // Opens the field to edit it.
    fun onFieldSelected(it: Field)

    fun onCustomersClicked(it: Field)

    fun onDeleteRequested(it: Field, position: Int)
}
