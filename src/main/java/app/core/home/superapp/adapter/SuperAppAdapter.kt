/*
 * Shows the app grid in a RecyclerView. Each row shows a SuperAppItem's title and icon resources,
 * and a click passes its slug to HomeNavigator. setItems replaces the whole list.
 */
package app.core.home.superapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.home.superapp.HomeNavigator
import app.core.home.superapp.SuperAppItem
import co.cyrobex.caltenor.R

/** The app grid: each item's icon and title; a click hands its slug to the navigator. */
class SuperAppAdapter(private val navigator: HomeNavigator) : RecyclerView.Adapter<SuperAppAdapter.ItemHolder>() {

    /**
     * This is the adapter's own copy of the grid, filled only by setItems.
     */
    private val items = ArrayList<SuperAppItem>()

    /**
     * The old items are cleared first, so the new list replaces them rather than being appended.
     */
    fun setItems(list: List<SuperAppItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_super_app_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.title.setText(item.titleRes)
        holder.icon.setImageResource(item.iconRes)
        // The listener is set again on every bind, so a recycled holder passes the slug of the
        // item it now shows.
        holder.itemView.setOnClickListener { navigator.onItemClicked(item.slug) }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.super_app_icon)
        val title: TextView = view.findViewById(R.id.super_app_title)
    }
}
