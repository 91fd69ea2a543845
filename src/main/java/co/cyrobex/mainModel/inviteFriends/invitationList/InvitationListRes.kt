/*
 * Pairs a status code with optional list data.
 */
package co.cyrobex.mainModel.inviteFriends.invitationList

import java.io.Serializable

data class InvitationListRes(
    var status: Int? = null,
    var data: InvitationListData? = null,
) : Serializable {
    companion object {
        /**
         * Builds a result with status 0 and no data.
         */
        fun empty():InvitationListRes{
            return InvitationListRes(0,null)
        }
    }

    /**
     * Returns a new wrapper holding the same status and data references; the inner data is not
     * copied.
     */
    fun toInvitationListRes():InvitationListRes{
        return InvitationListRes(status,data)
    }
}
