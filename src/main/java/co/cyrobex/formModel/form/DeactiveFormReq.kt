/*
 * Request body carrying only the nullable active flag for a form.
 */
package co.cyrobex.formModel.form

import java.io.Serializable

data class DeactiveFormReq(
    var active: Boolean? = null
) : Serializable
