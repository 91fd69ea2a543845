/*
 * Serializable entry pairing a FormProfile and a Form with access and slug strings, each nullable.
 */
package co.cyrobex.formModel.form.access.list

import co.cyrobex.formModel.account.signIn.FormProfile
import co.cyrobex.formModel.form.Form
import java.io.Serializable

data class SharedProfiles(
    var profile: FormProfile? = null,
    var form: Form? = null,
    var access: String? = null,
    var slug: String? = null
) : Serializable {

}
