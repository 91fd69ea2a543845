/*
 * Callback for reporting a click on a form field at a list position.
 */
package form.adapter

import co.cyrobex.formModel.form.Fields

interface FieldClickListener {
    fun onFieldClick(formField: Fields, position: Int)
}
