/*
 * Shows a list of strings in a dropdown list widget, one inflated row per item, with rows recycled
 * through a view holder kept in each row's tag.
 */
package app.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.ids.LayoutIds
import app.ids.ViewIds
import kotlin.properties.Delegates

class StringListAdapter : BaseAdapter() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged so the widget redraws.
     */
    var listItemsTxt: List<String> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    // The older sign-in activity's name for it.
    fun setItems(items: List<String>) { listItemsTxt = items }

    override fun getCount(): Int {
        return listItemsTxt.size
    }

    override fun getItem(position: Int): String {
        return listItemsTxt[position]
    }

    /**
     * All positions report id 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var row = convertView
        val holder: ItemViewHolder
        // A new row is inflated and given its holder once; later reuse reads that holder back from
        // the tag.
        if (row == null) {
            val inflater = LayoutInflater.from(parent?.context)
            row = inflater.inflate(LayoutIds.layout_drop_down, parent, false)
            holder = ItemViewHolder(row)
            row.tag = holder
        } else {
            holder = convertView?.tag as ItemViewHolder
        }

        holder.label.text = listItemsTxt[position]

        // Not null here, because both branches leave row pointing at a view.
        return row!!
    }

    class ItemViewHolder(row: View?) {
        val label: TextView = row!!.findViewById<TextView>(ViewIds.txtDropDownLabel)
    }
}
