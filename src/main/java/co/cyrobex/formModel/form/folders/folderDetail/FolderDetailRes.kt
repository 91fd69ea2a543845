/*
 * Pairs a status code with optional FolderDetailData, and empty() gives status 0 with null data.
 */
package co.cyrobex.formModel.form.folders.folderDetail

import java.io.Serializable

data class FolderDetailRes(
        var status: Int? = null,
        var data: FolderDetailData? = null

) : Serializable {
    companion object {
        fun empty() = FolderDetailRes(
                0,
                null)
    }

    /**
     * Returns a new instance with the same status and the same data object.
     */
    fun toFolderDetailRes() = FolderDetailRes(
            this.status,
            this.data
    )
}
