/*
 * Pairs a nullable status code with optional SMS verification data, and adds a copy helper and a
 * placeholder factory.
 */
package co.cyrobex.formModel.form.phoneVerification.requestToVerify

import java.io.Serializable

data class RequestVerifivcationRes(
        var status: Int? = null,
        var data: RequestVerificationData? = null

) : Serializable {
    /**
     * Builds a new instance that holds the same data reference, so nested objects are shared.
     */
    fun toRequestVerifivcationRes(): RequestVerifivcationRes {
        return RequestVerifivcationRes(
                status = status,
                data = data)
    }

    companion object {
        fun empty(): RequestVerifivcationRes {
            // Gives status 0 and leaves data null.
            return RequestVerifivcationRes(status = 0)
        }
    }
}
