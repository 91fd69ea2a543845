/*
 * Lists forms by title in an adapter-backed list view, reusing rows through a holder kept in each
 * view's tag.
 */
package field.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.cyrobex.formModel.form.Form
import kotlin.properties.Delegates

class FormItemsAdapter : BaseAdapter() {

    /**
     * Each assignment of a new list triggers a refresh of the view.
     */
    var listItemsTxt: List<Form> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Form {
        return listItemsTxt[position]
    }

    override fun getCount() = listItemsTxt.size

    /**
     * Every row reports id 0.
     */
    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val view: View
        val hold: ItemRowHolder

        // A recycled convertView already carries its holder in tag, so inflation and view lookup
        // run only for new rows.
        if (convertView == null) {

            view = LayoutInflater.from(parent?.context).inflate(app.resources2.Layouts2.layout_cats, parent, false)
            hold = ItemRowHolder(view)

            view.tag = hold
        } else {

            view = convertView
            hold = convertView.tag as ItemRowHolder
        }

        hold.titleView.text = listItemsTxt.get(position).title

        return view
    }

    class ItemRowHolder(row: View?) {
        val titleView: TextView = row?.findViewById<View>(app.resources2.ViewIds.title_text) as TextView
    }
}
