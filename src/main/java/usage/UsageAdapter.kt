/*
 * setItems swaps the whole list before rows are bound; each bound row reads its item by position
 * and keeps that item for its click.
 */
package usage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources6.LayoutIds
import app.resources.IdRes

/**
 * The ways to use a shared form, one row each (icon, label, description); a tap hands the item to
 * the listener.
 */
class UsageAdapter(private val listener: UsageClickListener) : RecyclerView.Adapter<UsageAdapter.UsageViewHolder>() {
    private var items: List<UsageItem> = emptyList()

    fun setItems(items: List<UsageItem>) {
        this.items = items
        // With no diff, every row is redrawn, even when only one item changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UsageViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.layout_usage_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: UsageViewHolder, position: Int) {
        val item = items[position]
        holder.label.text = item.label
        holder.description.text = item.description
        // An icon of 0 means none; the drawable is cleared because a recycled holder would
        // otherwise keep the previous item's icon.
        if (item.icon != 0) holder.icon.setImageResource(item.icon) else holder.icon.setImageDrawable(null)
        // The listener is set anew on each bind so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener { listener.onClick(item) }
    }

    class UsageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(IdRes.usage_icon)
        val label: TextView = itemView.findViewById(IdRes.usage_label)
        val description: TextView = itemView.findViewById(IdRes.usage_desc)
    }
}
