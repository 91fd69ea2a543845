/*
 * Holds a nullable status code and a nullable CompanyListData payload, with a factory whose result
 * has status 0 and no data.
 */
package co.cyrobex.cdpModel.company.list

import java.io.Serializable

data class CompanyListRes(
    var status: Int? = null,
    var data: CompanyListData? = null
) : Serializable {
    companion object {
        fun empty(): CompanyListRes {
            return CompanyListRes(
                status = 0,
                data = null
            )
        }
    }

    /**
     * Builds a new instance that shares the same data and company list rather than copying them.
     */
    fun toCompanyListRes(): CompanyListRes {
        return CompanyListRes(status = status, data = data)
    }
}
