/*
 * Lambda that applies toFolderDetailRes to the createFolder response in fetchFolderDetailWithBody.
 */
package app.folders

import co.cyrobex.formModel.form.folders.folderDetail.FolderDetailRes

internal val RequestDetailMapper = { it: FolderDetailRes ->
    it.toFolderDetailRes()
}
