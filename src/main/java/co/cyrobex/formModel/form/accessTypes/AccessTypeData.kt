package co.cyrobex.formModel.form.accessTypes

import java.io.Serializable

data class AccessTypeData(
    var access_types: ArrayList<AccessType>? = null
) : Serializable
