/*
 * Serializable result pairing a nullable status with FormAccessListData.
 */
package co.cyrobex.formModel.form.access.list

import java.io.Serializable

data class FormAccessListRes(
    var status: Int? = null,
    var data: FormAccessListData? = null
) : Serializable {

    companion object {
        /**
         * Status 0 and null data mark the empty result.
         */
        fun empty(): FormAccessListRes {
            return FormAccessListRes(0, null)
        }
    }

    /**
     * New instance sharing the same data reference, so the list is not copied.
     */
    fun toFormAccessListRes(): FormAccessListRes {
        return FormAccessListRes(status, data)
    }
}
