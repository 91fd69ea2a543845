package app.form.ui.view.toolkits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.form.ui.R
import co.cyrobex.formModel.form.Form

/**
 * The toolkits (template forms) in a grid; a tap goes to the listener. A toolkit the user has a
 * copy of is marked ready.
 */
class ToolkitsAdapter(private val listener: ToolkitsListener) : RecyclerView.Adapter<ToolkitsAdapter.ViewHolder>() {

    private val forms = ArrayList<Form>()
    private val copied = HashSet<String>()

    fun setForms(list: List<Form>?) {
        forms.clear()
        list?.let { forms.addAll(it) }
        notifyDataSetChanged()
    }

    /** A toolkit or the user's copy of one changed: its row is drawn again. */
    fun updateForm(form: Form) {
        form.copied_from?.let { copied.add(it) }
        val position = forms.indexOfFirst { it.slug == form.slug || it.slug == form.copied_from }
        if (position >= 0) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_toolkits_item, parent, false)
    )

    override fun getItemCount() = forms.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val form = forms[position]
        holder.title.text = form.title
        holder.description.text = if (form.slug in copied) holder.itemView.context.getString(R.string.toolkit_ready) else form.description
        holder.itemView.setOnClickListener { listener.onToolkitClick(form, holder) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.toolkit_title)
        val description: TextView = itemView.findViewById(R.id.toolkit_desc)
    }
}
