/*
 * Holds an access type response as status plus payload, with shallow copy and an empty default.
 */
package co.cyrobex.formModel.form.accessTypes

import java.io.Serializable

data class AccessTypeRes(
    var status: Int? = null,
    var data: AccessTypeData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toAccessTypeRes() = AccessTypeRes(status, data)

    companion object {
        fun empty() = AccessTypeRes(0, null)
    }
}
