/*
 * Supplies ChoiceItem titles to an AdapterView, one text row per item, and reuses rows through a
 * holder kept in each row's tag. Assigning listItemsTxt swaps the whole list and notifies
 * observers, so the view refreshes on each assignment.
 */
package app.choice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.resources2.Layouts2
import app.resources2.ViewIds
import co.cyrobex.formModel.form.ChoiceItem
import kotlin.properties.Delegates

class DropDownItemsAdapter : BaseAdapter() {

    var listItemsTxt: List<ChoiceItem> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): ChoiceItem {
        return listItemsTxt[position]
    }

    override fun getCount(): Int {
        return listItemsTxt.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row: View
        val holder: ItemRowHolder
        // A row is inflated only when none is offered for reuse, and the holder goes in its tag so
        // reuse skips the view lookup.
        if (convertView == null) {
            row = LayoutInflater.from(parent?.context).inflate(Layouts2.layout_cats, parent, false)
            holder = ItemRowHolder(row)
            row.tag = holder
        } else {
            row = convertView
            holder = row.tag as ItemRowHolder
        }
        holder.titleView.text = listItemsTxt[position].title
        return row
    }

    class ItemRowHolder(row: View?) {
        /**
         * The cast throws if the row has no view with ViewIds.title_text or that view is not a
         * TextView.
         */
        val titleView: TextView = row?.findViewById<View>(ViewIds.title_text) as TextView
    }
}
