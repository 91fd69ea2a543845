/*
 * Supplies tag titles to an AdapterView through a ListView-style BaseAdapter, reusing row views
 * and keeping each row's holder in the view tag.
 */
package home.templates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.resources6.LayoutIds
import app.resources6.ViewIds
import co.cyrobex.formModel.form.tags.Tag
import kotlin.properties.Delegates

class TagsAdapter: BaseAdapter() {
    internal var listItemsTxt: List<Tag> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItem(position: Int): Tag = listItemsTxt[position]
    override fun getCount(): Int = listItemsTxt.size

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row: View?
        val holder: ItemRowHolder
        // A new row is inflated only when none is recycled; a recycled row must carry an
        // ItemRowHolder in its tag, or the cast fails.
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            row = inflater.inflate(LayoutIds.layout_cats, parent, false)
            holder = ItemRowHolder(row)
            row.tag = holder
        } else {
            row = convertView
            holder = row.tag as ItemRowHolder
        }

        holder.titleText.text = listItemsTxt[position].title

        return row
    }

    class ItemRowHolder(row: View?) {
        /**
         * Throws if row is null or lacks the title view.
         */
        val titleText: TextView = row?.findViewById(ViewIds.title_text) as TextView
    }
}
