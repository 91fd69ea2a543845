/*
 * Lambda that applies toFolderListRes to the getAllFolders response in fetchFolderList.
 */
package app.folders

import co.cyrobex.formModel.form.folders.folders.FolderListRes

internal val FolderListMapper = { it: FolderListRes ->
    it.toFolderListRes()
}
