/*
 * Serializable response pairing a nullable status with optional TagsListData; empty() gives status
 * 0 and null data.
 */
package co.cyrobex.cdpModel.product.tags

import java.io.Serializable

data class TagsListRes (
    var status: Int? = null,
    var data: TagsListData? = null,
        ):Serializable{
    /**
     * Shallow copy that shares the same data object.
     */
    fun toTagsListRes(): TagsListRes {
        return TagsListRes(
            status, data
        )
    }

    companion object {
        fun empty(): TagsListRes {
            return TagsListRes(0, null)
        }

    }
}
