/*
 * Passes each request straight through to CaltenorService and returns the Retrofit Call without
 * running it, so the caller must execute or enqueue it; invitations are listed, sent as a
 * JSONObject and removed by slug.
 */
package app.invitation

import co.cyrobex.caltenorRemote.CaltenorService
import co.cyrobex.mainModel.inviteFriends.invitationList.InvitationListRes
import co.cyrobex.mainModel.inviteFriends.sendInvitation.SendInvitationRes
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call

class InvitationRepository constructor(private val service: CaltenorService) {
    fun fetchInvitations() : Call<InvitationListRes> =
        service.getInvitations()
    fun sendInvitation(req: JSONObject) : Call<SendInvitationRes> =
        service.sendInvitation(req)
    fun removeInvitation(slug: String) : Call<SendInvitationRes> =
        service.removeInvitation(slug)
    /**
     * Registration and unregistration take a raw RequestBody and leave the response untyped as
     * Any.
     */
    fun registerUser(id: RequestBody) : Call<Any> =
        service.registerUser(id)
    fun unregisterUser(id: RequestBody) :Call<Any> =
        service.unRegisterUser(id)
}
