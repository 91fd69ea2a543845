/*
 * Function object for getMembers that returns each MemberListRes after toMemberListRes().
 */
package repository

import co.cyrobex.model.business.members.MemberListRes

object MemberListResMapper: (MemberListRes) -> MemberListRes {
    override fun invoke(it: MemberListRes): MemberListRes {
        return it.toMemberListRes()
    }
}
