/*
 * Wraps a nullable member list, so a null list and an empty one stay distinct.
 */
package co.cyrobex.model.business.members

import java.io.Serializable
import java.util.ArrayList

data class MemberListData(
    var members: ArrayList<BusinessMember>? = null
) : Serializable
