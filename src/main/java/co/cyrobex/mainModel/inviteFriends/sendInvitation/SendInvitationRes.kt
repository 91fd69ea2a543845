/*
 * A send-invitation response: a status code and optional data.
 */
package co.cyrobex.mainModel.inviteFriends.sendInvitation

import java.io.Serializable

data class SendInvitationRes(
    var status: Int? = null,
    var data: SendInvitationData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toSendInvitationRes() = SendInvitationRes(status, data)

    companion object {
        // empty() gives status 0 and no data.
        fun empty() = SendInvitationRes(0, null)
    }
}
