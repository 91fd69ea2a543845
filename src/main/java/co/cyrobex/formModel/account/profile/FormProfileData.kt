/*
 * Response data holding the signed-in user's form profile, which may be null.
 */
package co.cyrobex.formModel.account.profile

import co.cyrobex.formModel.account.signIn.FormProfile
import java.io.Serializable

data class FormProfileData(
    var profile: FormProfile? = null
) : Serializable
