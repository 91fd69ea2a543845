package co.cyrobex.formModel.field

import java.io.Serializable

/**
 * A field type the editor offers; icon is a drawable id, inner_type the sub type it creates.
 */
data class FieldType(
    var title: String? = null,
    var icon: Int = 0,
    var type: String? = null,
    var inner_type: String? = null
) : Serializable
