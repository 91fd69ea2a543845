package co.cyrobex.formModel.cat.access

import co.cyrobex.formModel.account.signIn.FormProfile
import java.io.Serializable

data class CatAccessProfile(
    var slug: String? = null,
    var profile: FormProfile? = null,
    var access: String? = null
) : Serializable
