/*
 * Holds a nullable status code and optional company data.
 */
package co.cyrobex.invoicemodel.profile.company

import java.io.Serializable

data class CompanyRes(var status: Int? = null, var data: CompanyData? = null) : Serializable {
    /**
     * Returns a new instance that reuses the same data reference, so it is not a deep copy.
     */
    fun toCompanyRes(): CompanyRes {
        return CompanyRes(
                status = status,
                data = data
        )
    }

    companion object {
        fun empty(): CompanyRes {
            // Status 0 with data left null.
            return CompanyRes(status = 0)
        }
    }
}
