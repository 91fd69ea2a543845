/*
 * Wraps an optional Field as the serializable data of a create-field response.
 */
package co.cyrobex.cdpModel.field.add

import co.cyrobex.cdpModel.field.Field
import java.io.Serializable

data class CreateFieldData(var field:Field? = null) : Serializable
