package co.cyrobex.formModel.submit.row

import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.submit.RenderedData
import java.io.Serializable

/**
 * One response in full, as the row screen shows and edits it; its answers come as a list.
 */
data class RowDeatil(
    var slug: String? = null,
    var created_at: String? = null,
    var rendered_data: ArrayList<RenderedData>? = null,
    var row_tags: ArrayList<Tag>? = null
) : Serializable
