/*
 * Each method passes one InvitationRepository call to BaseRepository.handleResponse, together with
 * an identity mapper and an empty value of the reply type.
 */
package app.repository

import api.form.BaseRepository
import app.invitation.InvitationRepository
import co.cyrobex.mainModel.inviteFriends.invitationList.InvitationListRes
import co.cyrobex.mainModel.inviteFriends.sendInvitation.SendInvitationRes
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The invitation and push-registration calls of the caltenor backend (InvitationRepository), as
 * Either results for the view models.
 */
class InviteRepository(private val datasource: InvitationRepository) : BaseRepository() {
    fun getInvitations() = handleResponse(datasource.fetchInvitations(), { it }, InvitationListRes.empty())

    fun sendInvitation(req: JSONObject) = handleResponse(datasource.sendInvitation(req), { it }, SendInvitationRes.empty())

    /**
     * Removal reuses SendInvitationRes for its empty value.
     */
    fun removeInvitation(slug: String) = handleResponse(datasource.removeInvitation(slug), { it }, SendInvitationRes.empty())

    /**
     * Both push-registration calls use Unit as their empty value.
     */
    fun registerUser(key: RequestBody) = handleResponse(datasource.registerUser(key), { it }, Unit)

    fun unRegisterUser(key: RequestBody) = handleResponse(datasource.unregisterUser(key), { it }, Unit)
}
