/*
 * Pairs a nullable status with optional AuthTokenData, so callers must null-check data before
 * reading the token.
 */
package co.cyrobex.formModel.account.authToken

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AuthTokenRes (
    var status: Int? = null,
    var data: AuthTokenData? = null
) : Serializable {

    /**
     * Returns a new instance that shares the same data object.
     */
    fun toAuthTokenRes(): AuthTokenRes {
        return AuthTokenRes(status,data)
    }
    companion object {
        /**
         * Gives status 0 and null data.
         */
        fun empty(): AuthTokenRes {
            return AuthTokenRes(
                0,
                null
            )
        }
    }
}
