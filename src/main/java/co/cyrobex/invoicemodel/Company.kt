/*
 * Holds a company's profile: contact and social links, bank details, location and owner, all
 * nullable.
 */
package co.cyrobex.invoicemodel

import co.cyrobex.invoicemodel.address.City
import co.cyrobex.invoicemodel.address.State

import java.io.Serializable

/**
 * No parameter has a default, so every caller must pass all eighteen, null included. Serializing
 * fails unless the runtime values of the Any? bank fields, City, State and Owner are serializable.
 */
data class Company(
     var slug: String?,
     var title: String?,
     var address: String?,
     var postal_code: String?,
     var sheba_number: String?,
     var phone_number: String?,
     var email: String?,
     var instagram: String?,
     var telegram: String?,
     var twitter: String?,
     var website: String?,
     var logo: String?,
     var info: String?,
    val city: City?,
    val state: State?,
    val bank_account_number: Any?,
    val bank_account_owner: Any?,
    val owner: Owner?
):Serializable
