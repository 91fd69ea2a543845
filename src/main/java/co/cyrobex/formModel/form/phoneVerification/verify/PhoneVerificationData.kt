/*
 * Wraps a nullable SMS Otp, null by default, in a Serializable holder.
 */
package co.cyrobex.formModel.form.phoneVerification.verify

import co.cyrobex.formModel.form.phoneVerification.Otp

import java.io.Serializable

data class PhoneVerificationData
    (var sms_otp : Otp? = null )
    :Serializable
