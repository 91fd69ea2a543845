/*
 * Serializable reset response holding an optional status and data payload.
 */
package co.cyrobex.model.authentication.pass.sms

import java.io.Serializable

data class ResetPassSmsRes(
    var status: Int? = null,
    var data: ResetPassSmsData? = null
): Serializable{
    /**
     * Builds a new instance that shares the same data object rather than deep-copying it.
     */
    fun toResetPassSmsRes(): ResetPassSmsRes {
        return ResetPassSmsRes(
            status,
            data
        )
    }

    companion object {
        /**
         * Status 0 with null data.
         */
        fun empty(): ResetPassSmsRes {
            return ResetPassSmsRes (
                0,
                null
            )
        }
    }
}
