/*
 * Holds one page of submission rows with their top fields and the paging values previous, next,
 * count, page_count and page_size; every field may stay null.
 */
package co.cyrobex.formModel.submit.submitList

import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.TopFields
import java.io.Serializable

data class SubmitListData(
    var rows: List<Row>? = null,
    var top_fields: List<TopFields>? = null,
    var previous: String? = null,
    var next: String? = null,
    var count: Int? = null,
    var page_count: Int? = null,
    var page_size: Int? = null
): Serializable
