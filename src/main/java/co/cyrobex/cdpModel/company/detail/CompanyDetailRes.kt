/*
 * Holds a nullable status code and a nullable CompanyDetailData payload, with a factory whose
 * result has status 0 and no data.
 */
package co.cyrobex.cdpModel.company.detail

import java.io.Serializable

data class CompanyDetailRes(
    var status: Int? = null,
    var data: CompanyDetailData? = null
) : Serializable {
    companion object {
        fun empty(): CompanyDetailRes {
            return CompanyDetailRes(
                status = 0,
                data = null
            )
        }
    }

    /**
     * Builds a new instance that shares the same data reference rather than copying it.
     */
    fun toCompanyDetailRes(): CompanyDetailRes {
        return CompanyDetailRes(status = status, data = data)
    }
}
