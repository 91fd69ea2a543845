/*
 * Serializable profile response with an optional status and ProfileData, both null by default.
 */
package co.cyrobex.model.authentication.profile

import java.io.Serializable

data class ProfileRes(
    var status: Int? = null,
    var data: ProfileData? = null
): Serializable{
    /**
     * Builds a new instance that shares the same data object.
     */
    fun toProfileRes(): ProfileRes {
        return ProfileRes(
            status,
            data
        )
    }

    companion object {
        /**
         * Status 0 with null data.
         */
        fun empty(): ProfileRes {
            return ProfileRes(
                0,
                null
            )
        }
    }
}
