/*
 * Wraps one nullable Company in a Serializable data class; no default, so callers pass it.
 */
package co.cyrobex.invoicemodel.profile.company

import co.cyrobex.invoicemodel.Company

import java.io.Serializable

data class CompanyData(
        var company: Company?):Serializable
