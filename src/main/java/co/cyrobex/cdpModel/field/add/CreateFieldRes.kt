/*
 * Pairs a nullable status with an optional CreateFieldData payload; both default to null.
 */
package co.cyrobex.cdpModel.field.add

import java.io.Serializable

data class CreateFieldRes(
    var status:Int? = null,
    var data:CreateFieldData? = null,
) : Serializable{
    /**
     * Builds a new instance that shares the same data reference, so the payload is not
     * deep-copied.
     */
    fun toCreateFieldRes(): CreateFieldRes {return CreateFieldRes(status, data);}
    companion object {
        fun empty(): CreateFieldRes {
            // Sets status to 0 and leaves data null.
            return CreateFieldRes(0)
        }
    }
}
