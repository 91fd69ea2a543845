/*
 * Three hooks: a field was selected, the selection was cleared, or a refresh was requested.
 */
package app.form.callback

import co.cyrobex.formModel.form.Fields

interface FormItemCallback {
    fun onItemSelected(item: Fields)
    fun onCleared()
    fun onRefresh()
}
