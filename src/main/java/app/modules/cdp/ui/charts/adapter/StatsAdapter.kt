/*
 * Shows the stat cards as rows, each giving the item's title and its total value as text. The
 * chart series in the items are not used here.
 */
package app.modules.cdp.ui.charts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.modules.cdp.ui.charts.ChartItem
import co.cyrobex.caltenor.R

/**
 * The stat cards of the CRM home: a title and its value.
 */
class StatsAdapter : RecyclerView.Adapter<StatsAdapter.StatViewHolder>() {

    private var items: List<ChartItem> = emptyList()

    /**
     * Copies the given list and redraws every row.
     */
    fun setItems(items: ArrayList<ChartItem>) {
        this.items = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_stat, parent, false))

    override fun onBindViewHolder(holder: StatViewHolder, position: Int) {
        holder.title.text = items[position].title
        holder.value.text = items[position].totalValue
    }

    class StatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.crm_item_title)
        /**
         * The value is shown in the view with the subtitle id.
         */
        val value: TextView = itemView.findViewById(R.id.crm_item_subtitle)
    }
}
