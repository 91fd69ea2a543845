/*
 * Carries a single optional SMS Otp, null by default, as a Serializable value.
 */
package co.cyrobex.formModel.form.phoneVerification.requestToVerify

import co.cyrobex.formModel.form.phoneVerification.Otp

import java.io.Serializable

data class ObjectData (
        var sms_otp: Otp? = null
) : Serializable
