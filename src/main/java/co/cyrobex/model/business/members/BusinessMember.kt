/*
 * Holds one member's access level and profile; every field is nullable.
 */
package co.cyrobex.model.business.members

import java.io.Serializable

data class BusinessMember(
    var access_level: String? = null,
    var profile: MemberProfile? = null
) : Serializable
