/*
 * Holds a row detail response as status plus payload, with shallow copy and an empty default.
 */
package co.cyrobex.formModel.submit.row

import java.io.Serializable

data class RowDetailRes(
    var status: Int? = null,
    var data: RowDetailData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toRowDetailRes() = RowDetailRes(status, data)

    companion object {
        fun empty() = RowDetailRes(0, null)
    }
}
