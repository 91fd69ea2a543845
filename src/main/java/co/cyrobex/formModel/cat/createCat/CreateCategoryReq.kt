/*
 * Request body for creating a category, holding only its title.
 */
package co.cyrobex.formModel.cat.createCat

import java.io.Serializable

data class CreateCategoryReq(
    var title: String? = null
) : Serializable
