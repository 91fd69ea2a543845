/*
 * Shows Folder titles in a RecyclerView and reports the Folder of a tapped row through the
 * folderSelected callback. setFolders swaps the backing list, onCreateViewHolder inflates each row
 * and wraps it in TitleBinding, and onBindViewHolder writes the title and attaches the click
 * listener.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.TitleBinding
import app.form.viewmodel.FolderViewModel
import app.resources.LayoutIds

import co.cyrobex.formModel.cat.Folder

class FolderAdapter(val viewmodel: FolderViewModel,
                    val folderSelected: (Folder) -> Unit)
    : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {

    /**
     * The list starts empty, so getItemCount returns 0 until setFolders is called.
     */
    private var folders: List<Folder> = ArrayList()

    override fun getItemCount(): Int { return folders.size }

    private fun onItemClicked(btnItem: Folder, view: View) {
        with(this@FolderAdapter) { folderSelected.invoke(btnItem) }
    }

    class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = TitleBinding.bind(itemView)
        fun bind(items: Folder, position: Int, viewModel: FolderViewModel) {
            binding.titleText.text = items.title
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): FolderViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.layout_cats, parent, false)
        return FolderViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val items = folders[position]
        holder.bind(items, position, viewmodel)
        // The listener is set again on every bind and captures the Folder at this position, so a
        // recycled row always reports the item it currently shows.
        holder.itemView.setOnClickListener { view -> onItemClicked(items, view) }
    }

    /**
     * Stores a reference to the given list rather than a copy.
     */
    fun setFolders(folders: List<Folder>) { this.folders = folders }
}
