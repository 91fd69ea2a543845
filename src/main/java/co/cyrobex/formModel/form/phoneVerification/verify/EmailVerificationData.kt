/*
 * Wraps a nullable email Otp, null by default, in a Serializable holder.
 */
package co.cyrobex.formModel.form.phoneVerification.verify

import co.cyrobex.formModel.form.phoneVerification.Otp

import java.io.Serializable

data class EmailVerificationData
    (var email_otp : Otp? = null )

// Verify by Otp
    :Serializable
