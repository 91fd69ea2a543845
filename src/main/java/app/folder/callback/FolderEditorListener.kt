/*
 * Callback for creating a folder from a nullable title and color, selecting one, or cancelling.
 */
package app.folder.callback

import co.cyrobex.formModel.cat.Folder

interface FolderEditorListener {

    fun onFolderCreate(title: String?, selectedColor: String)

    fun onFolderSelected(folder: Folder?)

    fun onCancel()
}
