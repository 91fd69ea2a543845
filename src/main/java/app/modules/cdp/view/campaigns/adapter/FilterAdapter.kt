/*
 * Keeps its own copy of the filter titles and shows each as a stock single-line list row. setItems
 * swaps the whole copy and redraws every row, and each bound row carries a click listener for its
 * own title.
 */
package app.modules.cdp.view.campaigns.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.cdp.viewmodel.campaign.CampaignViewModel

/**
 * The campaign filters (type, status, month); a tap posts the filter's title.
 */
class FilterAdapter(private val viewModel: CampaignViewModel) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    private val items = ArrayList<String>()

    /**
     * The titles are copied in, so later edits to the caller's list are not shown until setItems
     * is called again.
     */
    fun setItems(items: ArrayList<String>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The cast relies on the root of the stock simple_list_item_1 layout being a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = items[position]
        holder.text.text = filter
        // The listener captures this bind's title, so a recycled row posts the title it shows now.
        // The value is set directly, and clicks arrive on the main thread.
        holder.text.setOnClickListener { viewModel.getSelectedFilter().value = filter }
    }

    class FilterViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
