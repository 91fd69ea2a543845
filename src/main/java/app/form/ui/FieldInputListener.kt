/*
 * Callbacks reporting a chosen field type and text the user entered.
 */
package app.form.ui

import co.cyrobex.formModel.field.FieldType

interface FieldInputListener {
    fun onFieldTypeSelected(fieldType: FieldType)
    fun onTextEntered(text: String)
}
