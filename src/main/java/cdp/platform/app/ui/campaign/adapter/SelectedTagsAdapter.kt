/*
 * Lists the chosen tags as removable chips. The adapter owns the list and changes it in place with
 * item-level notifications. A chip's delete click only posts to tagPositionData; the list itself
 * changes only through setTags, addTag and removeAt.
 */
package cdp.platform.app.ui.campaign.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.cdp.viewmodel.campaign.CampaignViewModel
import co.cyrobex.formModel.form.tags.Tag

/**
 * The tags a campaign targets; the x of one posts {position: tag}.
 */
class SelectedTagsAdapter(private val viewModel: CampaignViewModel) :
    RecyclerView.Adapter<SelectedTagsAdapter.TagViewHolder>() {

    private var tags = ArrayList<Tag>()

    fun setTags(tags: ArrayList<Tag>) {
        this.tags = ArrayList(tags)
        notifyDataSetChanged()
    }

    fun addTag(tag: Tag) {
        // Tags are unique by slug. With slugs [a, b], adding b does nothing, while adding c
        // appends it at position 2 and notifies that insert.
        if (tags.none { it.slug == tag.slug }) {
            tags.add(tag)
            notifyItemInserted(tags.size - 1)
        }
    }

    fun removeAt(position: Int) {
        // Positions outside the list, such as NO_POSITION (-1), are ignored.
        if (position in tags.indices) {
            tags.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Returns the live list, not a copy. Changes made through it bypass the adapter's
     * notifications.
     */
    fun getTags(): ArrayList<Tag> = tags

    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_chip, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        holder.title.text = tag.title
        holder.remove.visibility = View.VISIBLE
        holder.remove.setOnClickListener { viewModel.tagPositionData().value = hashMapOf(holder.bindingAdapterPosition to tag) }
    }

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.crm_item_title)
        val remove: View = itemView.findViewById(R.id.crm_item_delete)
    }
}
