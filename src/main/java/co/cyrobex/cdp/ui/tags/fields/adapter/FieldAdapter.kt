/*
 * Shows each field's title in a chip row. updateFields copies the list it is given, so later
 * changes to the caller's list reach the screen only through another call.
 */
package co.cyrobex.cdp.ui.tags.fields.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.cdpModel.field.Field

/**
 * The fields linked to a tag, shown as chips.
 */
class FieldAdapter : RecyclerView.Adapter<FieldAdapter.FieldViewHolder>() {

    private var fields: List<Field> = emptyList()

    fun updateFields(fields: ArrayList<Field>) {
        this.fields = ArrayList(fields)
        // notifyDataSetChanged rebinds every chip, since no difference between the old list and
        // the new one is worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount() = fields.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FieldViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_chip, parent, false))

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        holder.title.text = fields[position].title
    }

    class FieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.crm_item_title)
    }
}
