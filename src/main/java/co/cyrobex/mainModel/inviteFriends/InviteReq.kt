/*
 * Groups an invitee's email, name and phone number, each optional and null by default.
 */
package co.cyrobex.mainModel.inviteFriends

import java.io.Serializable

data class InviteReq(
    var invitee_email: String? = null,
    var invitee_name: String? = null,
    var invitee_phone_number: String? = null,
) : Serializable
