/*
 * Lambda that applies toFolderDetailRes to the deleteFolder response in fetchCategoryDetailRemote.
 */
package app.folders

import co.cyrobex.formModel.form.folders.folderDetail.FolderDetailRes

internal val RemoteDetailMapper = { it: FolderDetailRes ->
    it.toFolderDetailRes()
}
