/*
 * Keeps its own copy of the tags and binds each row's title, its fields' titles and three action
 * views whose clicks go to the TagActionListener. removeTagAt takes out one row at the position
 * onDelete reported, without rebinding the others.
 */
package co.cyrobex.cdp.ui.tags.manage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.cdp.ui.tags.list.listener.TagActionListener
import co.cyrobex.formModel.form.tags.Tag

/**
 * The rows of the tag manager, each with its open, edit and delete actions.
 */
class ManageTagsAdapter(private val listener: TagActionListener) :
    RecyclerView.Adapter<ManageTagsAdapter.TagViewHolder>() {

    private val tags = ArrayList<Tag>()

    fun updateTags(tags: ArrayList<Tag>) {
        this.tags.clear()
        this.tags.addAll(tags)
        notifyDataSetChanged()
    }

    fun removeTagAt(position: Int?) {
        // A null or out-of-range position changes nothing. Examples are -1 for a row no longer in
        // the adapter, or 5 when three tags remain.
        if (position != null && position in tags.indices) {
            tags.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_row, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        holder.title.text = tag.title
        // Null field titles are skipped and the rest are joined with ", ". A tag with no fields
        // shows an empty subtitle.
        holder.subtitle.text = tag.fields?.mapNotNull { it.title }?.joinToString() ?: ""
        holder.itemView.findViewById<View>(R.id.crm_item_open).setOnClickListener { listener.onOpen(tag) }
        holder.itemView.findViewById<View>(R.id.crm_item_edit).setOnClickListener { listener.onEdit(tag) }
        holder.itemView.findViewById<View>(R.id.crm_item_delete).setOnClickListener {
            // The position is read at click time, so rows shifted by an earlier removal report
            // their current index.
            listener.onDelete(tag, holder.bindingAdapterPosition)
        }
    }

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.crm_item_title)
        val subtitle: TextView = itemView.findViewById(R.id.crm_item_subtitle)
    }
}
