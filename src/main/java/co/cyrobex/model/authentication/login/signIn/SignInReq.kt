/*
 * Username and password credentials, each null until assigned.
 */
package co.cyrobex.model.authentication.login.signIn

data class SignInReq(
    var username: String?= null,
    var password: String?= null
)
