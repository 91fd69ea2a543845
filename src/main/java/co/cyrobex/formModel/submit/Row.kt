package co.cyrobex.formModel.submit

import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.tags.Tag
import java.io.Serializable

/**
 * One response (submission) of a form; rendered_data holds the answers by field slug.
 */
data class Row(
    var slug: String? = null,
    var created_at: String? = null,
    var rendered_data: Map<String, RenderedData>? = null,
    var row_tags: ArrayList<Tag>? = null,
    var user: User? = null,
    var form: Form? = null
) : Serializable {
    data class User(
        var first_name: String? = null,
        var last_name: String? = null
    ) : Serializable
}
