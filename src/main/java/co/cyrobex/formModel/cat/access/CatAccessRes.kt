/*
 * Response for one folder share; empty() has status 0 and no data, and toCatAccessRes shares data.
 */
package co.cyrobex.formModel.cat.access

import java.io.Serializable

data class CatAccessRes(
    var status: Int? = null,
    var data: CatAccessData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toCatAccessRes() = CatAccessRes(status, data)

    companion object {
        fun empty() = CatAccessRes(0, null)
    }
}
