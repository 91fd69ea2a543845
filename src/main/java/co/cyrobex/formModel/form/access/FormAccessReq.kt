/*
 * Same three nullable fields as FormAccessProfiles, kept as a separate serializable type.
 */
package co.cyrobex.formModel.form.access

import java.io.Serializable

data class FormAccessReq(
    var profiles: List<String?>? = null,
    var access: String? = null,
    var form: String? = null
) : Serializable {

}
