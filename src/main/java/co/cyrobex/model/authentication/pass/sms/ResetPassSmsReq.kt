/*
 * Request body carrying only a phone number, which cannot be null.
 */
package co.cyrobex.model.authentication.pass.sms

data class ResetPassSmsReq (
    var phone_number: String,
)
