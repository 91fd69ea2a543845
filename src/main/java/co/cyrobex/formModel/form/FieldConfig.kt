package co.cyrobex.formModel.form

import java.io.Serializable

/**
 * Size of an embedded (oembed) field.
 */
data class FieldConfig(
    var width: String? = null,
    var height: String? = null
) : Serializable
