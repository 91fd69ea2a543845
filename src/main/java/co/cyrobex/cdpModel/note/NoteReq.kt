/*
 * Holds only a nullable text string, with no slug, timestamps or writer.
 */
package co.cyrobex.cdpModel.note

import java.io.Serializable

data class NoteReq(
    var text:String? = null,
) : Serializable
