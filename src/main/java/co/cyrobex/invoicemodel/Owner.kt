/*
 * Holds owner account details; only the first four fields default to null, so the other seven must
 * always be passed.
 */
package co.cyrobex.invoicemodel

import java.io.Serializable

data class Owner(
    var avatar: String? = null,
    var first_name: String? = null,
    var phone_number: String? = null,
    var email: String? = null,
    val id: Int?,
    val plan: Any?,
    val plan_detail: Any?,
    val last_name: String?,
    val user_type: String?,
    val gender: String?,
    val username: String?
):Serializable
