/*
 * Serializable result pairing a nullable status with FormAccessData.
 */
package co.cyrobex.formModel.form.access

import java.io.Serializable

data class FormAccessRes(
    var status: Int? = null,
    var data: FormAccessData? = null
) : Serializable {

    companion object {
        /**
         * Status 0 with null data marks the empty result.
         */
        fun empty(): FormAccessRes {
            return FormAccessRes(0, null)
        }
    }

    /**
     * New instance sharing the same data reference.
     */
    fun toFormAccessRes(): FormAccessRes {
        return FormAccessRes(status, data)
    }

}
