/*
 * Feeds KeyValueModel items to an AdapterView and shows each item's text in a row inflated from
 * LayoutIds.layout_cats. The items live in listItemsTxt, a property delegated to ItemsObserver, so
 * assigning a new list is what makes attached views redraw. getView reuses convertView rows and
 * keeps an ItemRowHolder in each view's tag, so the label lookup happens once per row.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import co.cyrobex.formModel.KeyValueModel

import app.resources.LayoutIds
import app.resources.ViewIds

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class KeyValueAdapter(): BaseAdapter() {
    /**
     * The observer fires on every assignment, even of an equal list, but not when a list's
     * contents change in place.
     */
    var listItemsTxt by ItemsObserver(emptyList(), this)

    override fun getItem(position: Int) = listItemsTxt[position]

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int) = 0L

    override fun getCount() = listItemsTxt.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemRowHolder
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(
                    LayoutIds.layout_cats, parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // This relies on every recycled row having come from the branch above, which stores an
            // ItemRowHolder in its tag.
            holder = convertView.tag as ItemRowHolder
        }
        holder.label.text = listItemsTxt[position].text
        return view
    }

    class ItemRowHolder(row: View?) {
        /**
         * The cast throws if row is null or has no view with this id.
         */
        val label: TextView = row?.findViewById<View>(ViewIds.title_text) as TextView
    }

    // Refreshes the adapter whenever the item list is replaced
    class ItemsObserver(initialValue: List<KeyValueModel>, private val adapter: KeyValueAdapter)
        : ObservableProperty<List<KeyValueModel>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<KeyValueModel>, newValue: List<KeyValueModel>) {
            adapter.notifyDataSetChanged()
        }
    }

}
