/*
 * Pairs a nullable status code with optional email verification data, and adds a copy helper and a
 * placeholder factory.
 */
package co.cyrobex.formModel.form.phoneVerification.requestToVerify

import java.io.Serializable

data class RequestEmailVerifivcationRes(
        var status: Int? = null,
        var data: RequestEmailVerificationData? = null

) : Serializable {
    /**
     * Builds a new instance that holds the same data reference, so nested objects are shared.
     */
    fun toRequestEmailVerifivcationRes(): RequestEmailVerifivcationRes {
        return RequestEmailVerifivcationRes(
                status = status,
                data = data)
    }

    companion object {
        fun empty(): RequestEmailVerifivcationRes {
            // Gives status 0 and leaves data null.
            return RequestEmailVerifivcationRes(status = 0)
        }
    }
}
