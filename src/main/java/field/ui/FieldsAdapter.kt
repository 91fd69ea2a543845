/*
 * A BaseAdapter that shows each Fields entry's title as one row and reuses rows through a holder
 * kept in the view tag.
 */
package field.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.resources2.Layouts2
import app.resources7.ViewIds
import co.cyrobex.formModel.form.Fields
import kotlin.properties.Delegates

class FieldsAdapter: BaseAdapter() {

    /**
     * Replacing the list tells the attached view to refresh.
     */
    var listItemsTxt: List<Fields> by Delegates.observable(emptyList<Fields>()) { property, oldValue, newValue ->
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fields {
        return listItemsTxt[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getCount(): Int {
        return listItemsTxt.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowView: View
        val rowHolder: RowHolder

        // A row is inflated and its holder stored in the tag only when no recycled view is given.
        // Otherwise the holder is read back from the tag, so findViewById is not repeated.
        if (convertView == null) {
            rowView = LayoutInflater.from(parent?.context)
                .inflate(Layouts2.layout_cats, parent, false)

            rowHolder = RowHolder(rowView)
            rowView.tag = rowHolder
        } else {
            rowView = convertView
            rowHolder = rowView.tag as RowHolder
        }

        rowHolder.titleView.text = listItemsTxt[position].title

        return rowView
    }

    class RowHolder(row: View?) {
        val titleView: TextView = row?.findViewById<View>(ViewIds.title_text) as TextView
    }
}
