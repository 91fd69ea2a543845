/*
 * Wraps the sent invitation; Serializable like the response that holds it.
 */
package co.cyrobex.mainModel.inviteFriends.sendInvitation

import co.cyrobex.mainModel.inviteFriends.Invitation
import java.io.Serializable

data class SendInvitationData(
    var invitation: Invitation? = null
) : Serializable
