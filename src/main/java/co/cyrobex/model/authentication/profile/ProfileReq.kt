/*
 * Profile request fields; name, phone and email all default to null.
 */
package co.cyrobex.model.authentication.profile

data class ProfileReq (
    var first_name: String? = null,
    var phone_number: String? = null,
    var email: String? = null
)
