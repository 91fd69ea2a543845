/*
 * Response listing a folder's shares; empty() has status 0 and no data, and toCatAccessListRes
 * shares data.
 */
package co.cyrobex.formModel.cat.access.list

import java.io.Serializable

data class CatAccessListRes(
    var status: Int? = null,
    var data: CatAccessListData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toCatAccessListRes() = CatAccessListRes(status, data)

    companion object {
        fun empty() = CatAccessListRes(0, null)
    }
}
