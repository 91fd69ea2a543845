/*
 * Holds a single non-null phone_number, shaped the same as MobileReq.
 */
package co.cyrobex.model.authentication.login.loginMobile.sendPhone

data class RequestLoginProfile(
    val phone_number: String
)
