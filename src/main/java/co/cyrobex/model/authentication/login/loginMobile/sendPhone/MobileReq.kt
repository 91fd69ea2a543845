/*
 * Holds a single non-null phone_number string, with no Serializable marker.
 */
package co.cyrobex.model.authentication.login.loginMobile.sendPhone

data class MobileReq(
    val phone_number: String
)
