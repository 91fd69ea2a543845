package co.cyrobex.formModel.form

import java.io.Serializable

data class CopyFormReq(
    var form: String? = null
) : Serializable
