/*
 * Holds a nullable email and message, both defaulting to null, in a Serializable class.
 */
package co.cyrobex.formModel.account.pass.change

import java.io.Serializable

data class ChangePassData(
	var email: String? = null,
	var message: String? = null,
) : Serializable
