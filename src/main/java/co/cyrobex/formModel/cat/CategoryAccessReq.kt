/*
 * Request body naming a profile, an access level and a category.
 */
package co.cyrobex.formModel.cat

import java.io.Serializable

data class CategoryAccessReq(
    var profile: String? = null,
    var access: String? = null,
    var category: String? = null
) : Serializable
