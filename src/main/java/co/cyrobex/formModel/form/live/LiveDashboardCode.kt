package co.cyrobex.formModel.form.live

import java.io.Serializable

/**
 * form is read as a LiveDashboardForm, the one the live screen looks for.
 */
data class LiveDashboardCode (
    var code:String? = null,
    var form:LiveDashboardForm? = null
): Serializable
