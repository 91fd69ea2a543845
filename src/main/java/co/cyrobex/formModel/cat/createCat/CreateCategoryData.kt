/*
 * Carries the category a create-category call returns, or null.
 */
package co.cyrobex.formModel.cat.createCat

import co.cyrobex.formModel.cat.Category
import java.io.Serializable

data class CreateCategoryData(
    var category: Category? = null
) : Serializable
