/*
 * Response data listing the users a folder is shared with.
 */
package co.cyrobex.formModel.cat.access.list

import co.cyrobex.formModel.cat.access.CatAccessProfile
import java.io.Serializable

data class CatAccessListData(
    var profiles: ArrayList<CatAccessProfile>? = null
) : Serializable
