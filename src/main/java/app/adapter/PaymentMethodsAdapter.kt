/*
 * Feeds payment methods into an Android list widget and shows each method's title in one inflated
 * row. Assigning listItemsTxt refreshes the widget through its observable delegate. getView reuses
 * recycled rows by keeping an ItemRowHolder in each view's tag.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.resources7.Layout
import app.resources7.ViewIds
import co.cyrobex.formModel.paymentmethods.PaymentMethod
import kotlin.properties.Delegates

class PaymentMethodsAdapter() : BaseAdapter() {

    override fun getItem(position: Int): PaymentMethod {
        return listItemsTxt[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    /**
     * Only a new assignment notifies the widget; contents changed in place are not reported.
     */
    internal var listItemsTxt: List<PaymentMethod> by Delegates.observable(emptyList()) { property, oldValue, newValue ->
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ItemRowHolder
        val task = listItemsTxt[position]
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(Layout.layout_cats, parent, false)
            viewHolder = ItemRowHolder(view)
            // The tag lets the else branch recover this holder when the row is reused.
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ItemRowHolder
        }
        viewHolder.titleView.text = task.title
        return view
    }

    override fun getCount(): Int {
        return listItemsTxt.size
    }

    class ItemRowHolder(row: View?) {
        val titleView: TextView = row?.findViewById<TextView>(ViewIds.title_text) as TextView
    }

}
