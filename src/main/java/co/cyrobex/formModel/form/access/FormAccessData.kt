/*
 * Serializable holder for one nullable FormAccessProfiles, null unless given.
 */
package co.cyrobex.formModel.form.access

import java.io.Serializable

data class FormAccessData
@JvmOverloads
constructor(
    var profiles: FormAccessProfiles? = null
) : Serializable {

}
