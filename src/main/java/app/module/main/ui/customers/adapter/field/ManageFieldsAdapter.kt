/*
 * Shows custom fields as rows with a title and the field type, each offering open-customers, edit
 * and delete actions that go to the listener. Deletion happens in two steps: the row only reports
 * the field and its current position, and the caller removes it later through removeField.
 */
package app.module.main.ui.customers.adapter.field

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.module.main.ui.customers.listener.field.FieldItemListener
import co.cyrobex.caltenor.R
import co.cyrobex.cdpModel.field.Field

/**
 * The rows of the field manager, each with its customers, edit and delete actions.
 */
class ManageFieldsAdapter(private val listener: FieldItemListener) :
    RecyclerView.Adapter<ManageFieldsAdapter.FieldViewHolder>() {

    private val fields = ArrayList<Field>()

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * reach the rows.
     */
    fun setFields(fields: ArrayList<Field>) {
        this.fields.clear()
        this.fields.addAll(fields)
    }

    /**
     * A null or out-of-range position is ignored; with three fields, position 3 removes nothing.
     */
    fun removeField(position: Int?) {
        if (position != null && position in fields.indices) {
            fields.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount() = fields.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FieldViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_row, parent, false))

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val field = fields[position]
        holder.title.text = field.title
        holder.subtitle.text = field.type
        holder.itemView.findViewById<View>(R.id.crm_item_open).setOnClickListener { listener.onCustomersClicked(field) }
        holder.itemView.findViewById<View>(R.id.crm_item_edit).setOnClickListener { listener.onFieldSelected(field) }
        holder.itemView.findViewById<View>(R.id.crm_item_delete).setOnClickListener {
            // The position is read when the button is tapped, so it reflects rows removed since
            // binding. It can be -1 (NO_POSITION), which removeField ignores.
            listener.onDeleteRequested(field, holder.bindingAdapterPosition)
        }
    }

    class FieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.crm_item_title)
        val subtitle: TextView = itemView.findViewById(R.id.crm_item_subtitle)
    }
}
