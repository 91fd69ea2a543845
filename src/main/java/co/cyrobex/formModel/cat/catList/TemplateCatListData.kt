/*
 * Template categories, read from the JSON key "categories".
 */
package co.cyrobex.formModel.cat.catList

import co.cyrobex.formModel.cat.Category
import java.io.Serializable

data class TemplateCatListData(
    var categories: ArrayList<Category>? = null
) : Serializable
