/*
 * Category list response; empty() has status 0 and no data, and toCatListRes shares data.
 */
package co.cyrobex.formModel.cat.catList

import java.io.Serializable

data class CatListRes(
    var status: Int? = null,
    var data: CatListData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toCatListRes() = CatListRes(status, data)

    companion object {
        fun empty() = CatListRes(0, null)
    }
}
