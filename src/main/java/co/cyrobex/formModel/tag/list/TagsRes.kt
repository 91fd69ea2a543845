/*
 * Wraps a status code and a TagsData page for the tag list response.
 */
package co.cyrobex.formModel.tag.list

import java.io.Serializable

data class TagsRes(
    var status: Int? = null,
    var data: TagsData? = null
) : Serializable {
    /**
     * Builds a new wrapper that holds the same status and the same TagsData object.
     */
    fun toTagsRes(): TagsRes {
        return TagsRes(status,data)
    }
    companion object {
        /**
         * Gives status 0 and no data.
         */
        fun empty() = TagsRes(0, null)
    }
}
