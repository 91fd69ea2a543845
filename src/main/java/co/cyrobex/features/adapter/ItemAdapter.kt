/*
 * Shows a list of strings in a RecyclerView, one layout_options_item row per string, with the
 * string as the row's title.
 */
package co.cyrobex.features.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.features.R

/**
 * Rows of plain text, one a line of an info page.
 */
class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    private val items = ArrayList<String>()

    /**
     * Copies the entries into its own list, so later changes to the caller's list don't show until
     * setItems runs again; every row is redrawn.
     */
    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_options_item, parent, false)
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.title.text = items[position]
    }

    override fun getItemCount() = items.size

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.option_title)
    }
}
