package co.cyrobex.formModel.account.pass.sms

import java.io.Serializable

// Payload of ResetPassSmsRes.data
data class ResetPassSmsData(
    var phone_number: String? = null,
    var message: String? = null,
    var token: String? = null,
) : Serializable
