package co.cyrobex.formModel.account.pass.email

import java.io.Serializable

// Payload of ResetPassEmailRes.data
data class ResetPassEmailData(
    var email: String? = null,
    var message: String? = null,
    var token: String? = null,
) : Serializable
