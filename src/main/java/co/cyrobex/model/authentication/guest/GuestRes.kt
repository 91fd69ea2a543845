/*
 * Pairs a nullable status with optional GuestData, both defaulting to null.
 */
package co.cyrobex.model.authentication.guest

import java.io.Serializable

data class GuestRes(

    var status: Int? = null,

    var data: GuestData? = null

) : Serializable {

    fun toGuestRes(): GuestRes {
        return GuestRes(status, data)
    }

    companion object {

        /**
         * Gives status 0 with no data.
         */
        fun empty(): GuestRes {
            return GuestRes(0, null)
        }
    }
}
