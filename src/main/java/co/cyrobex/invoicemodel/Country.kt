/*
 * Pairs a country's slug with its name in a serializable record.
 */
package co.cyrobex.invoicemodel

import java.io.Serializable

data class Country(
    var slug: String? = null,
    var name: String? = null,
):Serializable
