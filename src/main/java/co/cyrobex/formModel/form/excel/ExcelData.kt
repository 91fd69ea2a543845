/*
 * Payload of the excel export response, wrapping a Form whose excel_file carries the export.
 */
package co.cyrobex.formModel.form.excel

import co.cyrobex.formModel.form.Form
import java.io.Serializable

data class ExcelData(
    var form: Form? = null
) : Serializable
