/*
 * Sign-up request body; only phone_number and email may be null.
 */
package co.cyrobex.model.authentication.signUp

data class SignUpReq(var first_name: String,
                     var phone_number : String?,
                     var email: String?,
                     var password: String)
