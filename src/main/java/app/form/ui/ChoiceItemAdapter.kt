/*
 * Lists choice items as tappable chips that disappear when tapped: a tap reports the item through
 * the constructor callback, then removes it from the list. addItem puts new items at the top, and
 * setItems swaps in a whole list.
 */
package app.form.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.ColorResources
import app.resources7.Layout
import app.resources7.ViewIds
import co.cyrobex.formModel.form.ChoiceItem
import androidx.core.content.ContextCompat

class ChoiceItemAdapter(val itemCLicked: (ChoiceItem) -> Unit) : RecyclerView.Adapter<ChoiceItemAdapter.ChoiceViewHolder>() {

    private var items: ArrayList<ChoiceItem> = ArrayList()

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val item = items[holder.bindingAdapterPosition]
        holder.itemView.setOnClickListener {
            itemCLicked(item)
            // Removal finds the first item with the tapped item's slug, so with duplicate slugs
            // the earliest one goes, not necessarily the tapped row.
            items.firstOrNull { filter ->  filter.slug == item.slug }?.run {
                removeItem(items.indexOf(this))
            }

        }
        holder.titleText.text = item.title
        holder.container.setBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                ColorResources.colorLightGray
            )
        )

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layout.layout_cats, parent, false)
        return ChoiceViewHolder(view)
    }

    fun addItem(item: ChoiceItem) {
        items.add(0,item)
        notifyItemInserted(0)
    }

    fun removeItem(pos: Int) {
        items.removeAt(pos)
        notifyItemRemoved(pos)
        // Rows after pos shift up by one, so they are rebound; removing index 1 of [a, b, c]
        // rebinds the row now holding c.
        notifyItemRangeChanged(pos,itemCount)
    }


    class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText: TextView = itemView.findViewById(ViewIds.title_text)!!
        var container: View = itemView.findViewById(ViewIds.itemlay)!!
    }

    fun setItems(list: ArrayList<ChoiceItem>) {
        // The list is kept by reference, so taps remove items from the caller's list as well.
        items = list
        notifyDataSetChanged()
    }
}
