/*
 * Holds an excel export response as status plus payload, with shallow copy and an empty default.
 */
package co.cyrobex.formModel.form.excel

import java.io.Serializable

data class ExcelRes(
    var status: Int? = null,
    var data: ExcelData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toExcelRes() = ExcelRes(status, data)

    companion object {
        fun empty() = ExcelRes(0, null)
    }
}
