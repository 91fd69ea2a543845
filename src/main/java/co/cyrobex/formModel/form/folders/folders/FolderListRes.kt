/*
 * Holds a folder list response as status plus payload, with shallow copy and an empty default.
 */
package co.cyrobex.formModel.form.folders.folders

import java.io.Serializable

data class FolderListRes(
    var status: Int? = null,
    var data: FolderListData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toFolderListRes() = FolderListRes(status, data)

    companion object {
        fun empty() = FolderListRes(0, null)
    }
}
