/*
 * Pairs a nullable status with an optional CreateNoteData payload, defaulting both to null.
 */
package co.cyrobex.cdpModel.note

import java.io.Serializable

data class CreateNoteRes(
    var status:Int? = null,
    var data:CreateNoteData? = null,
) : Serializable{
    /**
     * Shares the data reference rather than copying it.
     */
    fun toCreateNoteRes(): CreateNoteRes {return CreateNoteRes(status, data);}
    companion object {
        fun empty(): CreateNoteRes {
            // Sets status 0 and leaves data null.
            return CreateNoteRes(0)
        }
    }
}
