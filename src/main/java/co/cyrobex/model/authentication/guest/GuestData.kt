/*
 * Holds a nullable id, token and guest flag, serializable through java.io.
 */
package co.cyrobex.model.authentication.guest

import java.io.Serializable

data class GuestData(

    var id: Int?,

    var token: String?,

    var guest: Boolean?,
) : Serializable
