/*
 * Email, message and token are all required non-null; Serializable for use inside
 * ResetPassEmailRes.
 */
package co.cyrobex.model.authentication.pass.email

import java.io.Serializable

data class ResetPassEmailData(
        var email : String,
        var message : String,
        var token : String
) : Serializable
