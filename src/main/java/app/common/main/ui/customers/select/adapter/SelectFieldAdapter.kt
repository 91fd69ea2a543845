/*
 * Lists fields as checkboxes, checked when their slug matches a selected field, and forwards the
 * user's toggles to the listener. Both setters copy the given list and rebind all rows.
 */
package app.common.main.ui.customers.select.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.common.main.ui.customers.field.listener.FieldSelectionListener
import co.cyrobex.caltenor.R
import co.cyrobex.cdpModel.field.Field

/**
 * The fields to link to a tag; those already chosen show checked.
 */
class SelectFieldAdapter(private val fieldSelectionListener: FieldSelectionListener) :
    RecyclerView.Adapter<SelectFieldAdapter.FieldViewHolder>() {

    private var fields: List<Field> = emptyList()
    private var selectedFields: List<Field> = emptyList()

    fun setFields(fields: ArrayList<Field>) {
        this.fields = ArrayList(fields)
        notifyDataSetChanged()
    }

    fun setSelectedFields(fields: ArrayList<Field>) {
        selectedFields = ArrayList(fields)
        notifyDataSetChanged()
    }

    override fun getItemCount() = fields.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FieldViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_check, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val field = fields[position]
        // The old listener is cleared first, so setting isChecked on a recycled row does not
        // report a change for the previous field.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.text = field.title
        // Matching is by slug, not by object identity; a toggle only reaches the listener, and
        // selectedFields changes only through setSelectedFields.
        holder.check.isChecked = selectedFields.any { it.slug == field.slug }
        holder.check.setOnCheckedChangeListener { _, isChecked -> fieldSelectionListener.onFieldSelectionChanged(field, isChecked) }
    }

    class FieldViewHolder(val check: CheckBox) : RecyclerView.ViewHolder(check)
}
