/*
 * Callback for reporting a tapped field, its adapter position and whether it is calculatable.
 */
package form.adapter

import co.cyrobex.formModel.form.Fields

interface FieldCalculateListener {
    fun onFieldCalculate(item: Fields, adapterPosition: Int, calculatable: Boolean)
}
