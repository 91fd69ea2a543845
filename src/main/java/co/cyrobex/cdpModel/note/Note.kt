/*
 * Holds a note's text, timestamp strings, slug and Writer, all nullable and defaulting to null.
 */
package co.cyrobex.cdpModel.note

import java.io.Serializable

data class Note(
    var text:String? = null,
    var updated_at:String? = null,
    var created_at:String? = null,
    var slug:String? = null,
    var writer:Writer? = null,
) : Serializable
