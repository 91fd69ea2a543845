/*
 * Lambda that applies toFolderDetailRes to the editFolder response in fetchCategoryDetailWithBody.
 */
package app.folders

import co.cyrobex.formModel.form.folders.folderDetail.FolderDetailRes

internal val BodyDetailMapper = { it: FolderDetailRes ->
    it.toFolderDetailRes()
}
