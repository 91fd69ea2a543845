/*
 * Pairs a nullable status code with phone verification data.
 */
package co.cyrobex.formModel.form.phoneVerification.verify

import java.io.Serializable

data class PhoneVerifivcationRes
    (var status : Int? = null ,
     var data : PhoneVerificationData?= null)
    :Serializable {
    // Returns a new instance sharing the same status and data references.
    fun toPhoneVerifivcationRes():PhoneVerifivcationRes{
        return PhoneVerifivcationRes(status, data)
    }
    companion object{
        fun empty():PhoneVerifivcationRes{
            // Status 0 with null data, unlike the default constructor's null status.
            return PhoneVerifivcationRes(0, null)
        }
    }
}
