/*
 * Shows each tag as a checkbox and keeps the checked ones in its own set. Because of that set,
 * check marks survive view recycling and rebinding.
 */
package cdp.platform.app.ui.campaign.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.cdp.viewmodel.campaign.CampaignViewModel
import co.cyrobex.formModel.form.tags.Tag

/**
 * The tags a campaign can target; a check posts {checked: {position: tag}}.
 */
class CampaignTagsAdapter(private val viewModel: CampaignViewModel) :
    RecyclerView.Adapter<CampaignTagsAdapter.TagViewHolder>() {

    private var tags: List<Tag> = emptyList()
    private val checkedTags = HashSet<Tag>()

    fun setTags(tags: ArrayList<Tag>) {
        // Copies the list. checkedTags is not cleared, so a new tag equal to one checked before
        // shows as checked.
        this.tags = ArrayList(tags)
        notifyDataSetChanged()
    }

    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_check, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        // Detaches the old listener before setting isChecked. Otherwise, restoring the state on a
        // recycled holder would fire the previous tag's listener and post a change nobody made.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.text = tag.title
        holder.check.isChecked = tag in checkedTags
        holder.check.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checkedTags.add(tag) else checkedTags.remove(tag)
            // The position is read at click time, so it is current. It is NO_POSITION (-1) if the
            // item is mid-removal.
            viewModel.tagMapData().value = hashMapOf(isChecked to hashMapOf(holder.bindingAdapterPosition to tag))
        }
    }

    class TagViewHolder(val check: CheckBox) : RecyclerView.ViewHolder(check)
}
