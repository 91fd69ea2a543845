/*
 * Supplies ChoiceItem titles to an AdapterView such as a Spinner, reusing recycled rows through a
 * holder kept in each view's tag. Assigning listItemsTxt notifies observers automatically.
 */
package form.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.cyrobex.formModel.form.ChoiceItem
import home.R
import kotlin.properties.Delegates

class SpinnerChoiceItemAdapter : BaseAdapter() {

    /**
     * Only assigning a new list triggers notifyDataSetChanged.
     */
    internal var listItemsTxt: List<ChoiceItem> by Delegates.observable(emptyList()) {_, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): ChoiceItem {
        return listItemsTxt[position]
    }

    override fun getCount(): Int {
        return listItemsTxt.size
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val view: View
        val viewHolder: ItemRowHolder

        // A fresh row is inflated with its holder stored in the tag; a recycled row's holder is
        // read back from that tag, avoiding repeated findViewById.
        if(convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            view = inflater.inflate(R.layout.layout_cats, parent, false)
            viewHolder = ItemRowHolder(view)
            view?.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ItemRowHolder
        }

        val cat = listItemsTxt.get(position)
        viewHolder.titleText.text = cat.title

        return  view
    }

    class ItemRowHolder(row: View?) {
        val titleText: TextView = row?.findViewById<TextView>(R.id.title_text) as TextView
    }

}
