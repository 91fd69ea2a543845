/*
 * Serializable wrapper holding at most one Folder as its category.
 */
package co.cyrobex.formModel.form.folders.folderDetail

import co.cyrobex.formModel.cat.Folder
import java.io.Serializable

data class FolderDetailData(
        var category: Folder? = null
) : Serializable
