/*
 * Lists ChoiceItem titles for a lookup picker, inflating rows only when needed and caching each
 * row's title view in its tag. Setting listItemsTxt replaces the data and calls
 * notifyDataSetChanged right away.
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

class LookupItemsAdapter : BaseAdapter() {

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
        // A null convertView means no recycled row exists, so a row is inflated and given a new
        // holder.
        if (convertView == null) {
            row = LayoutInflater.from(parent?.context).inflate(Layouts2.layout_cats, parent, false)
            holder = ItemRowHolder(row)
            row.tag = holder
        } else {
            row = convertView
            // A reused row must carry an ItemRowHolder in its tag, which only this method sets.
            holder = row.tag as ItemRowHolder
        }
        holder.titleView.text = listItemsTxt[position].title
        return row
    }

    class ItemRowHolder(row: View?) {
        val titleView: TextView = row?.findViewById<View>(ViewIds.title_text) as TextView
    }
}
