/*
 * Callbacks for the five per-folder menu actions, each given the non-null folder acted on.
 */
package app.folder

import co.cyrobex.formModel.cat.Folder
import java.io.Serializable

interface FolderMenuListener : Serializable {
    fun onFolderRename(f: Folder)
    fun onFolderDelete(f: Folder)
    fun onFolderShare(f: Folder)
    fun onFolderOpen(f: Folder)
    fun onFolderMove(f: Folder)
}
