/*
 * Pairs a status code with a CreateTagsData payload; empty() gives status 0 and no data.
 */
package co.cyrobex.formModel.tag.create

import java.io.Serializable

data class CreateTagRes(
    var status: Int? = null,
    var data: CreateTagsData? = null
): Serializable {

    fun toCreateTagRes() : CreateTagRes
    {
        // This is a shallow copy that shares the same data object.
        return CreateTagRes(status , data)
    }
    companion object {
        fun empty() : CreateTagRes
        {
            return CreateTagRes(0, null)
        }
    }
}
