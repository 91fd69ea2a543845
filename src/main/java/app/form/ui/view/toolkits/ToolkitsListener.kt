/*
 * Carries a tapped toolkit and its row holder from ToolkitsAdapter to its screen.
 */
package app.form.ui.view.toolkits

import co.cyrobex.formModel.form.Form

interface ToolkitsListener {
    fun onToolkitClick(form: Form, holder: ToolkitsAdapter.ViewHolder)
}
