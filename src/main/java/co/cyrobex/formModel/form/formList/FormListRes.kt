/*
 * Holds a form list response as status plus payload, with shallow copy and an empty default.
 */
package co.cyrobex.formModel.form.formList

import java.io.Serializable

data class FormListRes(
    var status: Int? = null,
    var data: FormListData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toFormListRes() = FormListRes(status, data)

    companion object {
        fun empty() = FormListRes(0, null)
    }
}
