/*
 * Shows campaigns as rows that can be checked. Each row shows the title plus the message type and
 * status. Ticks are kept in the adapter, so a recycled row shows the right state. Each change is
 * posted to the view model, and so is a tap on a row.
 */
package app.modules.cdp.view.campaigns.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.cdp.viewmodel.campaign.CampaignViewModel
import co.cyrobex.cdpModel.campaign.Campaign

/**
 * Campaign rows: a tap opens the campaign, a check posts {checked: {position: campaign}}.
 */
class CampaignsAdapter(private val viewModel: CampaignViewModel) :
    RecyclerView.Adapter<CampaignsAdapter.CampaignViewHolder>() {

    private var campaigns = ArrayList<Campaign>()
    /**
     * Kept across setCampaigns calls, so a campaign that is still listed stays ticked.
     */
    private val checkedCampaigns = HashSet<Campaign>()

    fun setCampaigns(campaigns: ArrayList<Campaign>) {
        this.campaigns = ArrayList(campaigns)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, so changing it changes the rows without any notification.
     */
    fun getCampaigns(): ArrayList<Campaign> = campaigns

    /**
     * An out-of-range position is ignored.
     */
    fun removeCampaignAt(position: Int) {
        if (position in campaigns.indices) {
            campaigns.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount() = campaigns.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CampaignViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_check_row, parent, false))

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val campaign = campaigns[position]
        holder.title.text = campaign.title
        // Missing values are skipped, so a campaign with only a status shows just that status.
        holder.subtitle.text = listOfNotNull(campaign.message_type, campaign.status).joinToString("  ")
        // The old listener is removed first so that setting isChecked on a recycled row doesn't
        // report a change for another campaign.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = campaign in checkedCampaigns
        holder.check.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checkedCampaigns.add(campaign) else checkedCampaigns.remove(campaign)
            // Posts, for example, {true: {2: campaign}} when the row at position 2 is ticked; the
            // position is read at the moment of the change.
            viewModel.getCheckedState().value = hashMapOf(isChecked to hashMapOf(holder.bindingAdapterPosition to campaign))
        }
        holder.itemView.setOnClickListener { viewModel.getCampaignClicked().value = campaign }
    }

    class CampaignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val check: CheckBox = itemView.findViewById(R.id.crm_item_check)
        val title: TextView = itemView.findViewById(R.id.crm_item_title)
        val subtitle: TextView = itemView.findViewById(R.id.crm_item_subtitle)
    }
}
