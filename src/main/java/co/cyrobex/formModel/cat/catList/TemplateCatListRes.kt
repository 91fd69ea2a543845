/*
 * Holds a template category list response as a status code and a payload, with shallow copy and
 * empty helpers.
 */
package co.cyrobex.formModel.cat.catList

import java.io.Serializable

data class TemplateCatListRes(
    var status: Int? = null,
    var data: TemplateCatListData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toTemplateCatListRes() = TemplateCatListRes(status, data)

    companion object {
        fun empty() = TemplateCatListRes(0, null)
    }
}
