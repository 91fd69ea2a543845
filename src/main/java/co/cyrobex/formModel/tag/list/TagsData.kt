/*
 * Holds one page of tags read from JSON, with the "objects" array mapped into tags next to the
 * paging counters and the next and previous page strings.
 */
package co.cyrobex.formModel.tag.list

import co.cyrobex.formModel.form.tags.Tag

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class TagsData(

    @SerializedName("objects")
    var tags: ArrayList<Tag>? = null,
    var count: Int? = null,
    var page_size: Int? = null,
    var page_count: Int? = null,
    var current_page: Int? = null,
    var next: String? = null,
    var previous: String? = null
) : Serializable
