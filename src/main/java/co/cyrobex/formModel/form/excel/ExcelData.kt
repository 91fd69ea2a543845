package co.cyrobex.formModel.form.excel

import java.io.Serializable

data class ExcelData(
    var url: String? = null
) : Serializable
