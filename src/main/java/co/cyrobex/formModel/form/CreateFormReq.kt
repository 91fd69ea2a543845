/*
 * Request body with one nullable field, form_type, sent when a form is created.
 */
package co.cyrobex.formModel.form

import java.io.Serializable

data class CreateFormReq(
    var form_type: String? = null
) : Serializable
