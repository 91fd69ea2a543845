/*
 * Category list data; the JSON key "categories" fills the field named categorys.
 */
package co.cyrobex.formModel.cat.catList

import co.cyrobex.formModel.cat.Category
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CatListData(
    @SerializedName("categories")
    var categorys: ArrayList<Category>? = null
) : Serializable
