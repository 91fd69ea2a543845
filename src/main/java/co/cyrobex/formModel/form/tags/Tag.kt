package co.cyrobex.formModel.form.tags

import co.cyrobex.cdpModel.field.Field
import java.io.Serializable

/**
 * A tag on forms, responses and customers. The CRM sends its colour as color_code and the CRM
 * fields the tag shows.
 */
data class Tag(
    var slug: String? = null,
    var title: String? = null,
    var color: String? = null,
    var color_code: String? = null,
    var fields: ArrayList<Field>? = null
) : Serializable
