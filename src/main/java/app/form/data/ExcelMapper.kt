/*
 * Transform that getFormExcel passes to handleResponse, applying toExcelRes to the reply.
 */
package app.form.data

import co.cyrobex.formModel.form.excel.ExcelRes

object ExcelMapper : (ExcelRes) -> co.cyrobex.formModel.form.excel.ExcelRes {
    override fun invoke(it: ExcelRes) = it.toExcelRes()
}
