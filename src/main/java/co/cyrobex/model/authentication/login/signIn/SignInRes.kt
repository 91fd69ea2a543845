/*
 * Serializable response holding a status code and optional sign-in data.
 */
package co.cyrobex.model.authentication.login.signIn

import java.io.Serializable

data class SignInRes(
    var status: Int?= null,
    var data: SignInData?= null
): Serializable {

    /**
     * Returns a new instance sharing the same data object, not a deep copy.
     */
    fun toSignInRes(): SignInRes {
        return SignInRes(
            status,
            data
        )
    }

    companion object {
        fun empty(): SignInRes {
            // Placeholder value: status 0 and no data.
            return SignInRes(0, null)
        }
    }
}
