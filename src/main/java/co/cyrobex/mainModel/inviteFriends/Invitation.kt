/*
 * Holds one invitation record whose fields are all nullable and default to null, so any subset may
 * be set.
 */
package co.cyrobex.mainModel.inviteFriends

import java.io.Serializable

data class Invitation(
    var slug: String? = null,
    var invitee_email: String? = null,
    var invitee_name: String? = null,
    var invitee_phone_number: String? = null,
    var registered: Boolean? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
) : Serializable
