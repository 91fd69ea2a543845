/*
 * Serializable record of a profile list plus access and form strings, all nullable.
 */
package co.cyrobex.formModel.form.access

import java.io.Serializable

data class FormAccessProfiles(
    var profiles: List<String?>? = null,
    var access: String? = null,
    var form: String? = null
) : Serializable {

}
