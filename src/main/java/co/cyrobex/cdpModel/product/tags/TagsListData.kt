/*
 * Serializable page of Tag items with paging metadata (total count, page size, page count, current
 * page, next and previous strings), every field nullable.
 */
package co.cyrobex.cdpModel.product.tags

import co.cyrobex.cdpModel.product.Tag

import java.io.Serializable
import java.util.ArrayList

data class TagsListData(
    var tags: ArrayList<Tag>? = null,
        var count: Int? = null,
        var page_size: Int? = null,
        var page_count: Int? = null,
        var current_page: Int? = null,
        var next: String? = null,
        var previous: String? = null,
): Serializable
