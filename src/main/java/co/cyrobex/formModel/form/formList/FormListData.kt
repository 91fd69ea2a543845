/*
 * One page of forms with paging data: total count, page count and size, current page, and next and
 * previous strings.
 */
package co.cyrobex.formModel.form.formList

import co.cyrobex.formModel.form.Form
import java.io.Serializable

data class FormListData(
    var forms: ArrayList<Form>? = null,
    var count: Int? = null,
    var page_count: Int? = null,
    var page_size: Int? = null,
    var current_page: Int? = null,
    var next: String? = null,
    var previous: String? = null
) : Serializable
