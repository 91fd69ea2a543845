/*
 * A language entry with a nullable slug and title, both null by default.
 */
package co.cyrobex.cdpModel.customer.language

import java.io.Serializable

data class Language(var slug: String? = null,
                    var title: String? = null) : Serializable
