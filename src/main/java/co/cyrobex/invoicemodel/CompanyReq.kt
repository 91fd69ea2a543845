/*
 * Holds a company's contact, social, bank and location details as one serializable record whose
 * fields are all nullable strings.
 */
package co.cyrobex.invoicemodel

import java.io.Serializable

/**
 * Every field defaults to null, so CompanyReq() needs no arguments.
 */
data class CompanyReq(
    var title: String? = null,
    var address: String? = null,
    var postal_code: String? = null,
    var sheba_number: String? = null,
    var phone_number: String? = null,
    var email: String? = null,
    var instagram: String? = null,
    var telegram: String? = null,
    var twitter: String? = null,
    var website: String? = null,
    var logo: String? = null,
    var city: String? = null,
    var state: String? = null,
    var info: String? = null,
    var bank_account_number: String? = null,
    var bank_account_owner: String? = null,
): Serializable
