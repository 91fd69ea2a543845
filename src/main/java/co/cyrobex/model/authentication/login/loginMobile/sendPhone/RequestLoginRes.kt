/*
 * Nullable status plus optional RequestLoginData, both null by default.
 */
package co.cyrobex.model.authentication.login.loginMobile.sendPhone

import java.io.Serializable

data class RequestLoginRes(
    var status: Int? = null,

    var data: RequestLoginData? = null
) : Serializable {
    /**
     * Copies status and the same data reference into a new instance.
     */
    fun toRequestLoginRes(): RequestLoginRes {
        return RequestLoginRes(status, data)
    }
    companion object {
        /**
         * Sets status to 0 rather than the null default.
         */
        fun empty(): RequestLoginRes {
            return RequestLoginRes(0, null)
        }
    }
}
