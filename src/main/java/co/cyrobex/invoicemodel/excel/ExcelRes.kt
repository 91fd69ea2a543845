/*
 * Pairs a status code with a string payload; empty() yields status 0 and null data.
 */
package co.cyrobex.invoicemodel.excel

import java.io.Serializable

data class ExcelRes(
    var status: Int? = null,
    var data: String? = null,
):Serializable{
    companion object {
        fun empty(): ExcelRes {
            return ExcelRes(0,null)
        }
    }
    /**
     * Returns a new object holding the same two values.
     */
    fun toExcelRes(): ExcelRes {
        return ExcelRes(this.status, this.data)
    }
}
