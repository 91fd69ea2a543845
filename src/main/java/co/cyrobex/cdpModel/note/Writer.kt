/*
 * Holds an author's details as nullable fields that default to null; data-class equality compares
 * all six.
 */
package co.cyrobex.cdpModel.note

import java.io.Serializable

data class Writer(
    var first_name: String? = null,
    var email: String? = null,
    var last_name: String? = null,
    var username: String? = null,
    var user_type: String? = null,
    var id: Int? = null,
) : Serializable
