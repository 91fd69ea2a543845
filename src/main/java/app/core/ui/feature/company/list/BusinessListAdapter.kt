/*
 * Feeds a dropdown a list of businesses, each shown as its title in the platform's spinner row.
 * updateItems replaces that list and asks the view to redraw.
 */
package app.core.ui.feature.company.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.cyrobex.model.business.Business

/**
 * The businesses of the company screen's picker, by title.
 */
class BusinessListAdapter : BaseAdapter() {

    private val items = ArrayList<Business>()

    fun updateItems(businesses: ArrayList<Business>) {
        // Clearing first makes this a replacement, not an append. An empty argument empties the
        // dropdown.
        items.clear()
        items.addAll(businesses)
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    /**
     * A position out of range gives null here, but getView indexes the list directly and would
     * throw.
     */
    override fun getItem(position: Int): Business? = items.getOrNull(position)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        (view as TextView).text = items[position].title
        return view
    }
}
