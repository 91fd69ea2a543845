/*
 * Holds a business's slug, title and identifier, each nullable and defaulting to null.
 */
package co.cyrobex.formModel.account.bussiness

import java.io.Serializable

data class Business(
	var slug: String? = null,
	var title: String? = null,
	var business_identifier: String? = null,
) : Serializable
