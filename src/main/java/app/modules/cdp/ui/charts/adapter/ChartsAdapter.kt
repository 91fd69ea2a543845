/*
 * Draws one line chart per item. Each chart shows its daily series until its toggle is tapped,
 * which switches it to the monthly series and back. The set of toggled positions lives in the
 * adapter, and a tap rebinds just that row, which then redraws the chart from the other series.
 */
package app.modules.cdp.ui.charts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.modules.cdp.ui.charts.ChartItem
import app.modules.cdp.ui.charts.ChartsViewModel
import co.cyrobex.caltenor.R
import co.cyrobex.model.actions.stat.KeyValue
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * The charts of the CRM home: each shows its daily series, and a tap on "monthly" swaps in the
 * monthly one (and back).
 */
class ChartsAdapter(private val chartsViewModel: ChartsViewModel) : RecyclerView.Adapter<ChartsAdapter.ChartViewHolder>() {

    private var items: List<ChartItem> = emptyList()
    /**
     * Positions currently showing the monthly series; a position not in the set shows the daily
     * one.
     */
    private val monthly = HashSet<Int>()

    fun setItems(items: ArrayList<ChartItem>) {
        // Copies the list, then redraws every row.
        this.items = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChartViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_chart, parent, false))

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        val item = items[position]
        val showMonthly = position in monthly
        val context = holder.itemView.context
        holder.title.text = item.title
        // The toggle is labelled with the series a tap would switch to: "daily" while the chart
        // shows monthly data.
        holder.toggle.text = context.getString(if (showMonthly) R.string.crm_daily else R.string.crm_monthly)
        holder.toggle.setOnClickListener {
            // remove returns false when the position was absent, so one tap adds it and the next
            // removes it.
            if (!monthly.remove(position)) monthly.add(position)
            notifyItemChanged(position)
        }
        // A missing series draws an empty chart instead of failing.
        val series = (if (showMonthly) item.sHandler else item.pHandler) ?: arrayListOf<KeyValue>()
        // x is the entry's index and y its value, so three entries sit at x = 0, 1 and 2.
        val set = LineDataSet(series.mapIndexed { i, kv -> Entry(i.toFloat(), kv.value) }, item.title)
        set.setColor(ContextCompat.getColor(context, R.color.colorCaltenorSecond))
        holder.chart.setData(LineData(set))
        holder.chart.invalidate()
    }

    class ChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.crm_item_title)
        val toggle: TextView = itemView.findViewById(R.id.crm_item_subtitle)
        val chart: LineChart = itemView.findViewById(R.id.crm_item_chart)
    }
}
