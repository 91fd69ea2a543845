/*
 * Holds the customers and, beside them, the set of checked ones. A row's check state lives in that
 * set, not in the recycled views, and each bind rebuilds the check box from it. Every change the
 * user makes to a box updates the set and is reported to the listener with the row's current
 * position.
 */
package co.cyrobex.cdp.view.customers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.cdpModel.customer.Customer

/**
 * Customer rows: a tap opens the customer, the check box selects it for the bulk actions.
 */
class CustomersAdapter(private val listener: CustomersAdapterListener) :
    RecyclerView.Adapter<CustomersAdapter.CustomerViewHolder>() {

    private val items = ArrayList<Customer>()
    private var selectionEnabled = true
    /**
     * Membership goes by Customer's equals and hashCode. updateItems does not clear the set, so a
     * customer checked before a refresh stays checked if an equal one is still listed.
     */
    private val checkedItems = HashSet<Customer>()

    fun updateItems(customers: ArrayList<Customer>) {
        items.clear()
        items.addAll(customers)
        notifyDataSetChanged()
    }

    /**
     * Turns the row check boxes on or off; turning them off unchecks every row.
     */
    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
        if (!enabled) checkedItems.clear()
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        if (position in items.indices) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CustomerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_crm_check_row, parent, false)
    )

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val customer = items[position]
        // The title is the first non-null of name, phone, e-mail and username. For example, a
        // customer with no name but a phone shows the phone.
        holder.title.text = customer.full_name ?: customer.phone_number ?: customer.email ?: customer.username
        holder.subtitle.text = listOfNotNull(customer.phone_number, customer.email).joinToString("  ")
        // The listener is removed before isChecked is set. Otherwise restoring a recycled row
        // would fire it and report a change the user never made.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isEnabled = selectionEnabled
        holder.check.isChecked = selectionEnabled && customer in checkedItems
        holder.check.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checkedItems.add(customer) else checkedItems.remove(customer)
            listener.onCustomerChecked(customer, isChecked, holder.bindingAdapterPosition)
        }
        holder.itemView.setOnClickListener { listener.onCustomerClicked(customer) }
    }

    class CustomerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val check: CheckBox = itemView.findViewById(R.id.crm_item_check)
        val title: TextView = itemView.findViewById(R.id.crm_item_title)
        val subtitle: TextView = itemView.findViewById(R.id.crm_item_subtitle)
    }
}
