package co.cyrobex.formModel.form.live

import java.io.Serializable

/**
 * form is typed Any, so Gson yields untyped maps or primitives.
 */
data class LiveDashboardCode (
    var code:String? = null,
    var form:Any? = null
): Serializable
