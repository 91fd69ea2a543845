/*
 * Callbacks that the folder adapters fire on card clicks, long clicks and option-button clicks.
 */
package app.folder

import android.view.View
import co.cyrobex.formModel.cat.Folder
import java.io.Serializable

interface FolderActionListener : Serializable {

    fun onFolderOptionsClick(item: Folder, itemView: View)
    fun onFolderSelected(f: Folder?): Unit
}
