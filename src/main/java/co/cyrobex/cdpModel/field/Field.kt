/*
 * Holds a field's description as a mutable, Serializable data class.
 */
package co.cyrobex.cdpModel.field

import java.io.Serializable

/**
 * All properties default to null; deleted and json_key accept any type.
 */
data class Field(
    var title: String? = null,
    var slug: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var type: String? = null,
    var description: String? = null,
    var deleted: Any? = null,
    var json_key: Any? = null,
    var position: Int? = null,
    var required: Boolean? = null,
    var unique: Boolean? = null
) : Serializable
