/*
 * Pairs a nullable status with CitiesData as one Serializable response.
 */
package co.cyrobex.cdpModel.customer.city

import java.io.Serializable

data class CitiesRes(

    var status: Int? = null,

    var data: CitiesData? = null,

    ) : Serializable {

    /**
     * Builds a new instance holding the same data object, not a copy of it.
     */
    fun toCitiesRes(): CitiesRes {
        return CitiesRes(
            status = status,
            data = data
        )
    }

    companion object {
        fun empty(): CitiesRes = CitiesRes(status = 0, data = null)
    }
}
