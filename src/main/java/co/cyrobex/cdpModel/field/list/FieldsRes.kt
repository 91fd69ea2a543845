/*
 * Pairs a nullable status with an optional FieldsData page.
 */
package co.cyrobex.cdpModel.field.list

import java.io.Serializable

data class FieldsRes(
    var status:Int? = null,
    var data:FieldsData? = null,
) : Serializable{
    /**
     * Copies are shallow, so the same FieldsData is shared.
     */
    fun toFieldsRes(): FieldsRes {return FieldsRes(status, data)}

    companion object {
        fun empty(): FieldsRes {
            // Sets status 0 and leaves data null.
            return FieldsRes(0)
        }
    }
}
