/*
 * Wraps an optional Note as the serializable data of a create-note response.
 */
package co.cyrobex.cdpModel.note

import java.io.Serializable

data class CreateNoteData(var note:Note? = null) :Serializable
