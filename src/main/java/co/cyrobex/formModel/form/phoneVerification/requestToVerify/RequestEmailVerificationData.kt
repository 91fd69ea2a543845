/*
 * Wraps the email Otp holder; Gson maps the JSON key object, a Kotlin keyword, onto objectData.
 */
package co.cyrobex.formModel.form.phoneVerification.requestToVerify

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RequestEmailVerificationData (
        @SerializedName("object")
        var objectData: EmailObjectData? = null
) : Serializable
