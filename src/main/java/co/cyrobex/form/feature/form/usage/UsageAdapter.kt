/*
 * Binds a list of UsageItem values to rows showing label, description and code. Each row's copy
 * button sends that row's code to the ClipboardCallback given at construction.
 */
package co.cyrobex.form.feature.form.usage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.form.R

/** The ways to use a form, one row each (title, description, code); the row's copy hands its code to the callback. */
class UsageAdapter(private val callback: ClipboardCallback) : RecyclerView.Adapter<UsageAdapter.UsageViewHolder>() {
    private var items: List<UsageItem> = emptyList()

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    fun setItems(items: List<UsageItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UsageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form_usage, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: UsageViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.label
        holder.desc.text = item.description
        holder.code.text = item.value
        // The listener is set again on each bind, so a recycled row copies the item it was last
        // bound to. A null value is sent as "".
        holder.copy.setOnClickListener { callback.onCopy(item.value.orEmpty()) }
    }

    class UsageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.usage_title)
        val desc: TextView = itemView.findViewById(R.id.usage_desc)
        val code: TextView = itemView.findViewById(R.id.usage_code)
        val copy: TextView = itemView.findViewById(R.id.usage_copy)
    }
}
