/*
 * Carries nullable email, username, two tokens and a signed_up flag.
 */
package co.cyrobex.model.authentication.login.gooleLogin

import java.io.Serializable

data class GoogleLoginRes(
    var email: String?,
    var username: String?,
    var token: String?,
    var session_token: String?,
    var signed_up: Boolean?,
): Serializable {
    /**
     * Returns a new instance holding the same five values.
     */
    fun toGoogleLoginRes(): GoogleLoginRes {
        return GoogleLoginRes(
            email, username, token, session_token, signed_up
        )
    }
    companion object {
        /**
         * Uses empty strings and false rather than nulls.
         */
        fun empty(): GoogleLoginRes {
            return GoogleLoginRes("", "", "", "", false)
        }
    }
}
