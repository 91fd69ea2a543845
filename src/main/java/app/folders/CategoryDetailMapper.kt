/*
 * Lambda that applies toFolderDetailRes to the getFolder response in fetchCategoryDetail.
 */
package app.folders

import co.cyrobex.formModel.form.folders.folderDetail.FolderDetailRes

internal val CategoryDetailMapper = { it: FolderDetailRes ->
    it.toFolderDetailRes()
}
