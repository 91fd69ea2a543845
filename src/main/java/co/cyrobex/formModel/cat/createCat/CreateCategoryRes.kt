/*
 * Holds a create-category response as a status code and payload, with shallow copy and empty
 * helpers.
 */
package co.cyrobex.formModel.cat.createCat

import java.io.Serializable

data class CreateCategoryRes(
    var status: Int? = null,
    var data: CreateCategoryData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toCreateCategoryRes() = CreateCategoryRes(status, data)

    companion object {
        fun empty() = CreateCategoryRes(0, null)
    }
}
