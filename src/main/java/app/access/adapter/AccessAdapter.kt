/*
 * Feeds a list of AccessType entries to a Spinner-style AdapterView and shows each entry's
 * description in one TextView per row. Rows are recycled. A row is inflated only when no
 * convertView is given, and its ItemRowHolder is stored in the view tag so later binds skip the
 * view lookup.
 */
package app.access.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.resources6.LayoutIds
import app.resources6.ViewIds
import co.cyrobex.formModel.form.accessTypes.AccessType

internal class AccessAdapter(listItemsTxt: ArrayList<AccessType>) :
    BaseAdapter() {
    var items: ArrayList<AccessType>

    init {
        items = listItemsTxt
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Indexes the list directly, so a position outside 0 until size throws rather than returning
     * null.
     */
    override fun getItem(position: Int): AccessType? {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val itemRowHolder: ItemRowHolder
        // A recycled row already carries its holder in tag, so only a fresh row needs inflating
        // and lookup. The cast assumes every convertView came from this adapter.
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            view = inflater.inflate(LayoutIds.layout_cats, parent, false)
            itemRowHolder = ItemRowHolder(view)
            view.tag = itemRowHolder
        } else {
            view = convertView
            itemRowHolder =
                convertView.tag as ItemRowHolder
        }


        itemRowHolder.titleText.text = items[position].description
        return view
    }

    class ItemRowHolder internal constructor(view: View?) {
        val titleText: TextView

        init {
            titleText = view?.findViewById<View>(ViewIds.title_text) as TextView
        }
    }

}
