package co.cyrobex.formModel.cat.access.list

import co.cyrobex.formModel.cat.access.CatAccessProfile
import java.io.Serializable

data class CatAccessListData(
    var category_users: ArrayList<CatAccessProfile>? = null
) : Serializable
