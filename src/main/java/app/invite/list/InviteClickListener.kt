/*
 * Receives delete taps from invitation rows, together with the tapped row's holder.
 */
package app.invite.list

import co.cyrobex.mainModel.inviteFriends.Invitation

interface InviteClickListener {
    fun onItemClick(item: Invitation, holder: InvitationAdapter.InvitationViewHolder);
}
