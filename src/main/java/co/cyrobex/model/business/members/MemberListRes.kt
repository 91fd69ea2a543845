/*
 * Pairs a numeric status with optional member list data.
 */
package co.cyrobex.model.business.members

import java.io.Serializable

data class MemberListRes(
    var status: Int? = null,
    var data: MemberListData? = null
) : Serializable {
    companion object {
        /**
         * Gives status 0 with null data.
         */
        fun empty(): MemberListRes {
            return MemberListRes(status = 0)
        }
    }

    /**
     * Passes the same data object, so the copy shares its member list.
     */
    fun toMemberListRes(): MemberListRes {
        return MemberListRes(status = status, data = data)
    }
}
