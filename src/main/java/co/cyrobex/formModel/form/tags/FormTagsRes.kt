/*
 * Holds a form tags response as status plus payload, with shallow copy and an empty default.
 */
package co.cyrobex.formModel.form.tags

import java.io.Serializable

data class FormTagsRes(
    var status: Int? = null,
    var data: FormTagsData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toFormTagsRes() = FormTagsRes(status, data)

    companion object {
        fun empty() = FormTagsRes(0, null)
    }
}
