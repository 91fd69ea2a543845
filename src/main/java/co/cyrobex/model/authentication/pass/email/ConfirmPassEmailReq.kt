/*
 * All four fields are nullable and have no defaults, so each must be passed explicitly.
 */
package co.cyrobex.model.authentication.pass.email

data class ConfirmPassEmailReq(
        var email: String?,
        var code: String?,
        var token: String?,
        var new_password: String?
)
