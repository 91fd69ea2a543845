/*
 * Shows one chart per key in a list, using a bar chart for values marked as a matrix and a pie
 * chart otherwise. setData swaps in the key order and the value map and then redraws every row.
 * getItemViewType decides the chart kind, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder casts the holder by the same decision and binds the key's value. The keys list
 * sets the row order and count, and each key is looked up in the map for its data.
 */
package app.charts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LayoutRes
import timber.log.Timber
import org.koin.core.component.KoinComponent

class ChartsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * These are the two view type ids, and onCreateViewHolder falls back to a pie row for any
     * other id.
     */
    private val pieViewType: Int = 0
    private val barViewType: Int = 1

    private var keys = ArrayList<String>()
    private var readableMap: Map<String, Any?> = mapOf()

    /**
     * Keeps the given list and map as they are rather than copying them, then rebinds all rows.
     */
    fun setData(keys: ArrayList<String>, readableMap: Map<String, Any?>) {
        this.keys = keys
        this.readableMap = readableMap
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return this.keys.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        val key = this.keys[position]

        val readableData = this.readableMap[key]

        // The type is found by matching text in the value's toString form. This covers Kotlin map
        // output such as {type=matrix, ...} as well as JSON-like text with quotes. A null value or
        // no match gives a pie row.
        var itemTypeString: String? = null
        if (readableData != null) {
            try {
                val mapString = readableData.toString()
                if (mapString.contains("type=matrix")
                    || mapString.contains("\"type\"=\"matrix\"")
                    || mapString.contains("\"type\":\"matrix\"")
                    || mapString.contains("type:matrix")
                ) {
                    itemTypeString = "matrix"
                }

            } catch (ex: Exception) {
                Timber.d("readableMap exception $key")
            }
        }

        val isBarChart = itemTypeString == "matrix"

        return if (isBarChart) this.barViewType else pieViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val key = this.keys[position]
        val readableData = this.readableMap[key]
        // The view type is worked out again here, so it must give the same answer as when the
        // holder was created, or the cast below fails.
        val isBarChart = getItemViewType(position) == barViewType

        if (isBarChart) {
            val cHolder = holder as BarChartViewHolder
            cHolder.bind(key, readableData)
        } else {
            val innerHolder: PieChartViewHolder = holder as PieChartViewHolder
            innerHolder.bind(key, readableData)
        }

        // Marks the holder non-recyclable, so RecyclerView does not reuse it for other positions.
        holder.setIsRecyclable(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            pieViewType -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.layout_pie_chart, parent, false)

                PieChartViewHolder(view)
            }
            barViewType -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.layout_bar_chart, parent, false)
                BarChartViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.layout_pie_chart, parent, false)

                PieChartViewHolder(view)
            }
        }
    }

    /**
     * This is the common parent of both chart holders, and the KoinComponent interface gives them
     * access to Koin lookups.
     */
    open class BaseViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), KoinComponent

}
