/*
 * Holds a buyer's contact details, invoice counts and location, with state and city as their own
 * typed objects.
 */
package co.cyrobex.invoicemodel

import co.cyrobex.invoicemodel.address.City
import co.cyrobex.invoicemodel.address.State

import java.io.Serializable

/**
 * The contact fields are var; the rest are val and fixed at construction. Java serialization
 * succeeds only if the State and City held are serializable too.
 */
data class Buyer(
    var first_name: String? = null,
    var phone_number: String? = null,
    var email: String? = null,
    var postal_code: String? = null,
    var slug: String? = null,
    val company_name: String? = null,
    val issued_invoices: Int? = null,
    val payed_invoices: Int? = null,
    val address: String? = null,
    val state: State? = null,
    val city: City? = null

) : Serializable
