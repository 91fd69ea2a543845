/*
 * Callback contract for reacting when a form field is selected or removed.
 */
package app.adapter

import co.cyrobex.formModel.form.Fields

interface FormItemListener {
    fun onFieldSelected(item: Fields)
    fun onFieldRemoved(item: Fields)
}
