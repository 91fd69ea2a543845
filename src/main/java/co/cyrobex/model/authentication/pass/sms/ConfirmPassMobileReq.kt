/*
 * Holds nullable phone, code, token and new password for confirming a reset.
 */
package co.cyrobex.model.authentication.pass.sms

data class ConfirmPassMobileReq (
    var phone_number: String?,
    var code: String?,
    var token: String?,
    var new_password: String?,
)
