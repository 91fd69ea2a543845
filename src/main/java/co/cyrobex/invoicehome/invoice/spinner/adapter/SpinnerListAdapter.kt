/*
 * Backs the invoice spinners: a subclass gives the header resource and the label of an item, and
 * setItems swaps the list that getCount, getItem and both row builders read through the header
 * offset.
 */
package co.cyrobex.invoicehome.invoice.spinner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * A spinner over a list that setItems replaces. With a header (a string resource), position 0
 * shows it and holds no item, so the items start at position 1.
 */
abstract class SpinnerListAdapter<T>(private val header: Int? = null) : BaseAdapter() {
    private var items: List<T> = emptyList()
    /**
     * With a header and three items, getCount is 4 and position 2 maps to items[1].
     */
    private val offset get() = if (header != null) 1 else 0

    abstract fun label(item: T): String?

    fun setItems(items: List<T>?) {
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun getCount() = items.size + offset

    /**
     * Under a header, position 0 maps to index -1, so getOrNull returns null instead of throwing.
     */
    override fun getItem(position: Int): T? = items.getOrNull(position - offset)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        row(position, convertView, parent, android.R.layout.simple_spinner_item)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        row(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item)

    private fun row(position: Int, convertView: View?, parent: ViewGroup, layout: Int): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // A null item under a header marks the header row; with no header, a null item or a null
        // label leaves the row blank.
        val item = getItem(position)
        (view as TextView).text = if (item == null && header != null) parent.context.getString(header) else item?.let { label(it) }
        return view
    }
}
