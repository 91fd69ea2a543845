/*
 * Holds a create-form response as status plus payload, with shallow copy and an empty default.
 */
package co.cyrobex.formModel.form.createForm

import java.io.Serializable

data class CreateFormRes(
    var status: Int? = null,
    var data: CreateFormData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toCreateFormRes() = CreateFormRes(status, data)

    companion object {
        fun empty() = CreateFormRes(0, null)
    }
}
