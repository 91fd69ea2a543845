/*
 * Pairs a status code with optional AddFilesData, and empty() gives status 0 with null data.
 */
package co.cyrobex.formModel.form.files

import java.io.Serializable

data class AddFilesRes(
        var status: Int? = null,
        var data: AddFilesData? = null

) : Serializable {
    companion object {
        fun empty() = AddFilesRes(
                0,
                null)
    }

    /**
     * Builds a new instance that shares the same data object.
     */
    fun toAddFilesRes() = AddFilesRes(
            this.status,
            this.data
    )
}
