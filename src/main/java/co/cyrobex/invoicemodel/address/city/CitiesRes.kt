/*
 * Pairs a status code with the cities payload; both are mutable and nullable.
 */
package co.cyrobex.invoicemodel.address.city

import java.io.Serializable

data class CitiesRes(

    var status: Int? = null,
    var data: CitiesData? = null

) : Serializable {

    /**
     * Builds a new instance from the same values, so both instances hold the same CitiesData
     * reference.
     */
    fun toCitiesRes() : CitiesRes {
        return CitiesRes(status,data)
    }

    companion object {
        /**
         * Status 0 with null data.
         */
        fun empty(): CitiesRes {
            return CitiesRes(0, null)
        }
    }


}
