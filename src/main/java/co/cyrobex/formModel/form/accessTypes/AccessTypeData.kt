/*
 * Payload listing the access type descriptions that a response returns.
 */
package co.cyrobex.formModel.form.accessTypes

import java.io.Serializable

data class AccessTypeData(
    var access_type_descriptions: ArrayList<AccessType>? = null
) : Serializable
