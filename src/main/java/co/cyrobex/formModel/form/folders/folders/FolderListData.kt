/*
 * One page of folders: the folder list plus current_page and page_count for paging further.
 */
package co.cyrobex.formModel.form.folders.folders

import co.cyrobex.formModel.cat.Folder
import java.io.Serializable

data class FolderListData(
    var categories: ArrayList<Folder>? = null,
    var current_page: Int? = null,
    var page_count: Int? = null
) : Serializable
