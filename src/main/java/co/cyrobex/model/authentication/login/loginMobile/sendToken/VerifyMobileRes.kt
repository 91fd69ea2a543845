/*
 * Serializable response wrapping a status code and optional verification data.
 */
package co.cyrobex.model.authentication.login.loginMobile.sendToken

import java.io.Serializable

data class VerifyMobileRes(
    var status: Int?= null,
    var data: VerifyMobileData?= null
): Serializable {

    /**
     * Builds a new instance sharing the same data reference, so it is a shallow copy.
     */
    fun toVerifyMobileRes(): VerifyMobileRes {
        return VerifyMobileRes(
            status,
            data
        )
    }

    companion object {
        fun empty(): VerifyMobileRes {
            // Placeholder value: status 0 and no data.
            return VerifyMobileRes(0, null)
        }
    }
}
