/*
 * Reports a field being chosen or unchosen.
 */
package app.common.main.ui.customers.field.listener

import co.cyrobex.cdpModel.field.Field

interface FieldSelectionListener {
    fun onFieldSelectionChanged(field: Field, selected: Boolean)
}
