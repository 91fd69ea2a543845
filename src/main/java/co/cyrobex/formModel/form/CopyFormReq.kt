/*
 * Request body with one nullable field, copied_form, for the form copy request.
 */
package co.cyrobex.formModel.form

import java.io.Serializable

data class CopyFormReq(
    var copied_form: String? = null
) : Serializable
