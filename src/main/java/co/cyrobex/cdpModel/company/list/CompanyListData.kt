/*
 * Wraps a nullable, mutable list of Company entries as a list response payload.
 */
package co.cyrobex.cdpModel.company.list

import java.io.Serializable

data class CompanyListData(
    var companies: ArrayList<Company>? = null
) : Serializable
