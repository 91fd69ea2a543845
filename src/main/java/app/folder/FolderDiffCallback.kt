package app.folder

import androidx.recyclerview.widget.DiffUtil
import co.cyrobex.formModel.cat.Folder

/**
 * Two cards are the same folder when their slugs match; its content changed when any field differs.
 */
class FolderDiffCallback : DiffUtil.ItemCallback<Folder>() {
    override fun areItemsTheSame(oldItem: Folder, newItem: Folder) = oldItem.slug == newItem.slug

    override fun areContentsTheSame(oldItem: Folder, newItem: Folder) = oldItem == newItem
}
