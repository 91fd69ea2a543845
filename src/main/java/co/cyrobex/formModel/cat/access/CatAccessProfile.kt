package co.cyrobex.formModel.cat.access

import java.io.Serializable

/**
 * A user a folder is shared with: category_user is the share's slug, shared_access its level.
 */
data class CatAccessProfile(
    var category_user: String? = null,
    var shared_access: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var email: String? = null,
    var phone_number: String? = null
) : Serializable
