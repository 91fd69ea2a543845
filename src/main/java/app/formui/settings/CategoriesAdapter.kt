/*
 * Feeds Category titles to an AdapterView, inflating one layout_cats row per item and reusing rows
 * through a holder kept in the view tag. Replacing listItemsTxt refreshes the list, and because it
 * is a read-only List, assigning a new list is the only way to change the contents.
 */
package app.formui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.cyrobex.formModel.cat.Category
import kotlin.properties.Delegates
import res.R

class CategoriesAdapter : BaseAdapter() {
    /**
     * The observable delegate calls notifyDataSetChanged on every assignment, even when the new
     * list equals the old one.
     */
    internal var listItemsTxt: List<Category> by Delegates.observable(emptyList()) { _, _,_->
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Category {
        return listItemsTxt[position]
    }

    override fun getCount(): Int {
        return listItemsTxt.size
    }

    /**
     * Every row reports id 0, so ids cannot tell items apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val context = parent?.context
        val view: View
        val holder: ItemRowHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(R.layout.layout_cats, parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // A recycled row already carries the holder set when it was created, so findViewById
            // is not repeated.
            holder = view.tag as ItemRowHolder
        }
        holder.mTitleView.setText(listItemsTxt[position].title)
        return view
    }

    class ItemRowHolder(row: View?) {
        val mTitleView: TextView

        init {
            // The row must contain title_text, because a null row or a missing view makes the cast
            // to a non-null TextView throw.
            mTitleView = row?.findViewById<TextView>(R.id.title_text) as TextView
        }
    }

}
