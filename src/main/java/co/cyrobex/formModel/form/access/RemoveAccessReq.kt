/*
 * Serializable holder for one nullable slug, null by default.
 */
package co.cyrobex.formModel.form.access

import java.io.Serializable

data class RemoveAccessReq
@JvmOverloads
constructor(
    var slug: String? = null
) :
    Serializable {

}
