/*
 * Pairs a nullable status code with email verification data.
 */
package co.cyrobex.formModel.form.phoneVerification.verify

import java.io.Serializable

data class EmailVerifivcationRes
    (var status : Int? = null ,
     var data : EmailVerificationData?= null)
    :Serializable{
    // Returns a new instance sharing the same status and data references.
    fun toEmailVerifivcationRes():EmailVerifivcationRes{
        return EmailVerifivcationRes(status, data)
    }
    companion object{
        fun empty():EmailVerifivcationRes{
            // Status 0 with null data, unlike the default constructor's null status.
            return EmailVerifivcationRes(0, null)
        }
    }
}
