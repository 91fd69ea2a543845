/*
 * Adapts a list of strings to a Spinner. setItems copies the strings into the adapter's own list
 * and refreshes it. Both the closed spinner and its drop-down build their rows through row, each
 * with its own platform layout.
 */
package co.cyrobex.cdp.presentation.adapter.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * The options of a CRM spinner (field type, coupon type, campaign audience), shown as text.
 */
class CampaignSpinnerAdapter : BaseAdapter() {

    private val items = ArrayList<String>()

    fun setItems(items: ArrayList<String>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    override fun getItem(position: Int): String = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        row(android.R.layout.simple_spinner_item, position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        row(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent)

    private fun row(layout: Int, position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused as it is. The cast holds because both platform layouts
        // have a TextView at their root.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
        (view as TextView).text = items[position]
        return view
    }
}
