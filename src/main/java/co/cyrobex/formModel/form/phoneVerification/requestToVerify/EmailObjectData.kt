/*
 * Carries a single optional email Otp, null by default, as a Serializable value.
 */
package co.cyrobex.formModel.form.phoneVerification.requestToVerify

import co.cyrobex.formModel.form.phoneVerification.Otp

import java.io.Serializable

data class EmailObjectData (
        var email_otp: Otp? = null
) : Serializable
