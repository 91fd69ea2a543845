package app.modules.invoice.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.invoicemodel.Invoice

/**
 * The invoice rows with their check boxes. The list handed to setAllChecked is kept, not copied,
 * so a row removed here is gone from the caller's list too.
 */
class InvoiceAdapter(private val listener: InvoiceAdapterListener) :
    RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder>() {
    private var invoices: ArrayList<Invoice> = arrayListOf()
    private val checked = HashSet<Invoice>()

    /** Shows these invoices, every one checked or none. */
    fun setAllChecked(invoices: ArrayList<Invoice>, checked: Boolean) {
        this.invoices = invoices
        this.checked.clear()
        if (checked) this.checked.addAll(invoices)
        notifyDataSetChanged()
    }

    /** Takes the row of an invoice that is being deleted (the one of its slug) off the list. */
    fun notifyInvoiceChanged(invoice: Invoice) {
        val position = invoices.indexOfFirst { it.slug == invoice.slug }
        if (position >= 0) {
            checked.remove(invoices.removeAt(position))
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InvoiceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invoice, parent, false))

    override fun getItemCount() = invoices.size

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        holder.bind(invoices[position])
    }

    inner class InvoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val checkBox: CheckBox = itemView.requireViewById(R.id.invoice_check_box)
        private val title: TextView = itemView.requireViewById(R.id.invoice_title_txt)
        private val buyer: TextView = itemView.requireViewById(R.id.invoice_buyer_txt)
        private val price: TextView = itemView.requireViewById(R.id.invoice_price_txt)
        private val status: TextView = itemView.requireViewById(R.id.invoice_status_txt)
        private val edit: ImageButton = itemView.requireViewById(R.id.invoice_edit_btn)

        fun bind(invoice: Invoice) {
            title.text = invoice.title ?: "#${invoice.number}"
            buyer.text = invoice.buyer?.first_name
            price.text = invoice.total_price?.toString()
            status.text = invoice.status
            // the listener is off while the row takes its state, so only a tap reports a change
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = invoice in checked
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checked.add(invoice) else checked.remove(invoice)
                listener.onInvoiceSelected(invoice, bindingAdapterPosition, isChecked)
            }
            edit.setOnClickListener { listener.onInvoiceEdit(invoice) }
            itemView.setOnClickListener { listener.onInvoiceClick(invoice) }
        }
    }
}
