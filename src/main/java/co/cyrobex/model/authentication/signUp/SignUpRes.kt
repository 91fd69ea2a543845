/*
 * Sign-up response with a status code and optional SignUpData, both null by default.
 */
package co.cyrobex.model.authentication.signUp

import java.io.Serializable

data class SignUpRes(var status: Int? = null,
                     var data: SignUpData? = null
                     )
    : Serializable {

    companion object {
        fun empty() : SignUpRes{
            // Sets status to 0, not the constructor's default of null.
            return SignUpRes(0, null)
        }
    }

    /**
     * Returns a new instance that shares the same data object.
     */
    fun toSignUpRes() : SignUpRes{
        return SignUpRes(status, data)
    }
}
