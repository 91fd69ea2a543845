/*
 * Wraps one optional Company as the payload of a company detail response.
 */
package co.cyrobex.cdpModel.company.detail

import co.cyrobex.cdpModel.company.list.Company
import java.io.Serializable

data class CompanyDetailData(
    var company: Company? = null
) : Serializable
