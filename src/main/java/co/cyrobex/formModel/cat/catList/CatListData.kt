package co.cyrobex.formModel.cat.catList

import co.cyrobex.formModel.cat.Category
import java.io.Serializable

data class CatListData(
    var categories: ArrayList<Category>? = null
) : Serializable
