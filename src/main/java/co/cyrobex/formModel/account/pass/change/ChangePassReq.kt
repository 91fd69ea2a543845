/*
 * Holds the new and current passwords as non-null values, and unlike the response classes it is
 * not Serializable.
 */
package co.cyrobex.formModel.account.pass.change

data class ChangePassReq(
	val new_password : String,
    val current_password : String,
)
