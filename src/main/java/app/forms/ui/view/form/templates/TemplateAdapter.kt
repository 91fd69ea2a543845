/*
 * Lists template forms as single text rows and reports taps to TemplatesViewModel. submitList
 * replaces the whole list and redraws every row.
 */
package app.forms.ui.view.form.templates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.formModel.form.Form

/** The template forms by title; a tap picks the form to copy. */
class TemplateAdapter(private val viewModel: TemplatesViewModel) : RecyclerView.Adapter<TemplateAdapter.Holder>() {
    private var forms: List<Form> = emptyList()

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    fun submitList(list: List<Form>) {
        // Keeps a copy, so later changes to the caller's list do not reach the adapter until the
        // list is submitted again.
        forms = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun getItemCount() = forms.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val form = forms[position]
        holder.title.text = form.title
        // The tap only records the form as selectedForm; observers of that LiveData act on it.
        holder.title.setOnClickListener { viewModel.selectForm(form) }
    }
}
