/*
 * Holds a create-field response as status plus payload, with shallow copy and an empty default.
 */
package co.cyrobex.formModel.field

import java.io.Serializable

data class CreateFieldRes(
    var status: Int? = null,
    var data: CreateFieldData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toCreateFieldRes() = CreateFieldRes(status, data)

    companion object {
        fun empty() = CreateFieldRes(0, null)
    }
}
