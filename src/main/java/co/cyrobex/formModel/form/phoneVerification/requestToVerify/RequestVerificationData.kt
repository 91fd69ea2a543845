/*
 * Wraps the SMS Otp holder; Gson maps the JSON key object, a Kotlin keyword, onto objectData.
 */
package co.cyrobex.formModel.form.phoneVerification.requestToVerify

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RequestVerificationData (
        @SerializedName("object")
        var objectData: ObjectData? = null
) : Serializable
