/*
 * Describes one access type option: its access value, title and description.
 */
package co.cyrobex.formModel.form.accessTypes

import java.io.Serializable

data class AccessType(
    var access: String? = null,
    var title: String? = null,
    var description: String? = null
) : Serializable
