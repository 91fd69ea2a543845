/*
 * Holds a member's avatar, email, first and last name, and username, each nullable.
 */
package co.cyrobex.model.business.members

import java.io.Serializable

data class MemberProfile(
    var avatar: String? = null,
    var email: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var username: String? = null
) : Serializable
