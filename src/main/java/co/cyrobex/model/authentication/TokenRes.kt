/*
 * Serializable auth result holding a token, a signed-up flag and an optional session token;
 * toTokenRes() builds a new instance with all three fields.
 */
package co.cyrobex.model.authentication

import java.io.Serializable

data class TokenRes(
    var token: String?,
    var signed_up: Boolean?,
    // The session token that gets new auth tokens (v1/profiles/authorize/).
    var session_token: String? = null
): Serializable {

    companion object {
        /**
         * session_token keeps its null default here, while token and signed_up get non-null
         * placeholder values.
         */
        fun empty(): TokenRes {
            return TokenRes(
                token = "",
                signed_up = false
            )
        }
    }
    fun toTokenRes(): TokenRes {
        return TokenRes(
            this.token,
            this.signed_up,
            this.session_token
        )
    }
}
