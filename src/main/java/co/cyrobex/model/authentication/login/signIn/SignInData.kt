/*
 * Sign-in payload pairing an optional user profile with an optional token.
 */
package co.cyrobex.model.authentication.login.signIn

import java.io.Serializable

data class SignInData(
    var user:Profile?,
    var token:String?
): Serializable
