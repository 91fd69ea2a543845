/*
 * Shows an invoice's line items in a RecyclerView and reports each item's edit and delete clicks
 * to an ItemActionListener. setItems replaces the whole list when the invoice changes. updateItems
 * removes a single row after a delete so the list can animate.
 */
package app.core.home.invoice.edit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.invoicemodel.InvoiceItems

/** The line items of an invoice, each with its edit and delete buttons. */
class InvoiceItemsAdapter(private val listener: ItemActionListener) :
    RecyclerView.Adapter<InvoiceItemsAdapter.ItemViewHolder>() {
    /**
     * This is the adapter's own copy, so later changes to the caller's list do not affect it.
     */
    private val items = arrayListOf<InvoiceItems>()

    /**
     * A null list leaves the adapter empty, and every row is redrawn.
     */
    fun setItems(items: List<InvoiceItems>?) {
        this.items.clear()
        items?.let { this.items.addAll(it) }
        notifyDataSetChanged()
    }

    /** Takes the deleted item at this position off the list; null changes nothing. */
    fun updateItems(deletedPosition: Int?) {
        // A position outside the list is ignored. For example, with 3 items a position of 3 or -1
        // changes nothing.
        if (deletedPosition != null && deletedPosition in items.indices) {
            items.removeAt(deletedPosition)
            notifyItemRemoved(deletedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invoice_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.requireViewById(R.id.item_title_txt)
        private val quantity: TextView = itemView.requireViewById(R.id.item_quantity_txt)
        private val total: TextView = itemView.requireViewById(R.id.item_total_txt)
        private val edit: ImageButton = itemView.requireViewById(R.id.item_edit_btn)
        private val delete: ImageButton = itemView.requireViewById(R.id.item_delete_btn)

        fun bind(item: InvoiceItems) {
            title.text = item.title
            quantity.text = "${item.quantity} × ${item.unit_price}"
            total.text = item.total_price?.toString()
            edit.setOnClickListener { listener.onEditItem(item) }
            // The position is read when the click happens, not at bind time, so it reflects
            // earlier removals. If it is NO_POSITION (-1), updateItems ignores it.
            delete.setOnClickListener { listener.onDeleteItem(item, bindingAdapterPosition) }
        }
    }
}
