/*
 * Payload of a create-field response: the created field, or null.
 */
package co.cyrobex.formModel.field

import co.cyrobex.formModel.form.Fields
import java.io.Serializable

data class CreateFieldData(
    var field: Fields? = null
) : Serializable
