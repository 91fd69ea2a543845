/*
 * Holds one page of Invitation records with paging details; previous and next may be null, and the
 * list itself may be absent.
 */
package co.cyrobex.mainModel.inviteFriends.invitationList

import co.cyrobex.mainModel.inviteFriends.Invitation
import java.io.Serializable

data class InvitationListData(
    var invitations: List<Invitation>? = null,
    var previous: String? = null,
    var next: String? = null,
    var count: Int? = null,
    var page_count: Int? = null,
    var page_size: Int? = null,
) : Serializable
