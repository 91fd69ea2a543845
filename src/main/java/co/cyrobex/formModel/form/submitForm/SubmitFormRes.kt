/*
 * Holds a submit response as a status plus an untyped payload, with shallow copy and an empty
 * default.
 */
package co.cyrobex.formModel.form.submitForm

import java.io.Serializable

data class SubmitFormRes(
    var status: Int? = null,
    var data: Any? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toSubmitFormRes() = SubmitFormRes(status, data)

    companion object {
        fun empty() = SubmitFormRes(0, null)
    }
}
