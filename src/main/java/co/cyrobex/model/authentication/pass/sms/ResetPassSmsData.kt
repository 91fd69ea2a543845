/*
 * Serializable payload that pairs a phone number with a message and a token.
 */
package co.cyrobex.model.authentication.pass.sms

import java.io.Serializable

data class ResetPassSmsData(
    var phone_number: String,
    var message: String,
    var token: String
): Serializable
