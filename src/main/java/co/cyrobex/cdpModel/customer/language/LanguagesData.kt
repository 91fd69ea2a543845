/*
 * Wraps a nullable list of Language entries, which is null by default.
 */
package co.cyrobex.cdpModel.customer.language

import java.io.Serializable
import java.util.ArrayList

data class LanguagesData(
    var languages: ArrayList<Language>? = null,
) : Serializable
