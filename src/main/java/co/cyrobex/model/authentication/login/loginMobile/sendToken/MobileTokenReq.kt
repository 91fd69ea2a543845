/*
 * Holds a phone number and token, each null unless set.
 */
package co.cyrobex.model.authentication.login.loginMobile.sendToken

data class MobileTokenReq(
    var phone_number: String?= null,
    var token: String?= null
)
