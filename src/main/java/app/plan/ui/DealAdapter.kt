/*
 * Shows Deal titles in an AdapterView and reuses rows through a holder kept in each row's tag.
 */
package app.plan.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.cyrobex.model.plans.Deal
import resources.R
import kotlin.properties.Delegates

class DealAdapter : BaseAdapter() {

    /**
     * Only assigning a new list fires notifyDataSetChanged; changes made inside an existing list
     * do not notify.
     */
    internal var listItemsTxt: List<Deal> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Deal = listItemsTxt[position]

    /**
     * Every item reports id 0.
     */
    override fun getItemId(position: Int): Long = 0

    override fun getCount(): Int = listItemsTxt.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemRowHolder
        // A new row is inflated and its holder stored in the tag, while a recycled row reads its
        // holder back, so findViewById runs once per row.
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(parent?.context)
            view = layoutInflater.inflate(R.layout.layout_plan_items, parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemRowHolder
        }

        holder.titleView.text = listItemsTxt.get(position).title
        return view
    }

    class ItemRowHolder(row: View?) {
        val titleView: TextView = row?.findViewById<View>(R.id.string_title) as TextView
    }
}
