/*
 * Renders a donut-style pie chart for one adapter row from a flat map of labels to numbers. The
 * constructor styles the chart once and makes a tap on the title replay the animation. bind turns
 * the map into slices, styles the data set and the value text, and swaps the new data into the
 * chart before animating. Values are shown as percentages of the total, using a shared font on API
 * 26 and later.
 */
package app.charts

import android.content.Context
import android.graphics.Color
import android.view.View
import app.resources5.ColorRes
import app.resources5.FontRes
import app.ui.binding2.PieChartLayoutBinding
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import timber.log.Timber

class PieChartViewHolder(itemView: View) : ChartsAdapter.BaseViewHolder(itemView) {
    private val binding = PieChartLayoutBinding.bind(itemView)

    companion object {
        // Replays a half-second animation on both axes after a tap on the title.
        private fun animatePieChart(holder: PieChartViewHolder, view: View) {
            holder.binding.layoutPieChartsChart.animateXY(500, 500)
        }
    }

    init {
        this.configurePieChart(binding.layoutPieChartsChart)

        this.binding.layoutPieChartTitle.setOnClickListener {
            PieChartViewHolder.animatePieChart(this, it)
        }

        this.binding.layoutPieChartsChart.setOnChartValueSelectedListener(PieSelectionListener())
    }

    fun bind(key: String, readableData: Any?) {
        this.binding.layoutPieChartTitle.text = key
        val pieEntries = createPieEntries(readableData)

        val pieDataSet = PieDataSet(pieEntries, "")

        pieDataSet.setDrawIcons(false)

        styleDataSet(pieDataSet)

        // Inside apply, this is the PieData, so the holder's stylePieData method is reached
        // through this@PieChartViewHolder.
        val pieData = PieData(pieDataSet).apply {
            this@PieChartViewHolder.stylePieData(this, context = this@PieChartViewHolder.itemView.context)
        }

        // Assigning a fresh PieData on every bind replaces the previous slices entirely, and
        // invalidate forces the redraw.
        this.binding.layoutPieChartsChart.data = pieData
        this.binding.layoutPieChartsChart.animateXY(1000, 1000)
        this.binding.layoutPieChartsChart.invalidate()
    }

    private fun configurePieChart(pieChart: PieChart) {
        // Slices show their share of the total rather than their raw value, and PercentFormatter
        // in stylePieData adds the percent sign.
        pieChart.setUsePercentValues(true)

        pieChart.description.isEnabled = false

        pieChart.setExtraOffsets(5f, 10f, 5f, 5f)

        pieChart.dragDecelerationFrictionCoef = 0.95f

        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(android.graphics.Color.TRANSPARENT)

        pieChart.setDrawEntryLabels(false)

        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)

        // Both radii are percentages of the pie radius, leaving a 3 percent translucent white band
        // between the hole at 58 and the ring at 61.
        pieChart.holeRadius = 58f
        pieChart.transparentCircleRadius = 61f

        pieChart.setDrawCenterText(false)

        pieChart.rotationAngle = 0f

        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true


        pieChart.setEntryLabelColor(Color.WHITE)
        pieChart.setEntryLabelTextSize(12f)

        val l = pieChart.legend
        // Slice labels are not drawn on the pie itself. Instead, this vertical legend names the
        // slices from the top left, outside the chart area.
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val typeFace = pieChart.context.resources.getFont(FontRes.iran_yekan_regular)
            pieChart.setCenterTextTypeface(typeFace)
            pieChart.setEntryLabelTypeface(typeFace)

            l.typeface = typeFace
        }
    }

    /**
     * Returns an empty list for anything that is not a map. Entries with a non-String key are
     * logged and skipped, and values other than Double or Float, such as Int or String, are left
     * out. Each value passes through its text form, so 2.5 becomes "2.5" and then 2.5f.
     */
    private fun createPieEntries(readableData: Any?): List<PieEntry> {
        val pieEntries = ArrayList<PieEntry>()

        if (readableData is Map<*, *>) {
            val jsonDataDay = readableData

            val keys: ArrayList<Any?> = ArrayList(jsonDataDay.keys)

            for (key in keys) {
                try {
                    val label = key as String
                    val valueRaw = jsonDataDay[label]

                    if (valueRaw is Double || valueRaw is Float) {

                        val value = PieEntry(valueRaw.toString().toFloat(), label).apply {
                            this.label = label
                        }

                        pieEntries.add(value)

                    }

                } catch (ex: Exception) {
                    Timber.d("Key is not String?? $ex")
                }

            }
        }

        return pieEntries
    }

    /**
     * Joins the palettes in a fixed order, with VORDIPLOM appearing twice. Slice i takes color i,
     * and the data set wraps around when there are more slices than colors.
     */
    private fun makeColors(): ArrayList<Int> {
        val colors = ArrayList<Int>()

        for (c in ColorTemplate.VORDIPLOM_COLORS) colors.add(c)


        for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)


        for (c in ColorTemplate.COLORFUL_COLORS) colors.add(c)


        for (c in ColorTemplate.LIBERTY_COLORS) colors.add(c)


        for (c in ColorTemplate.VORDIPLOM_COLORS) colors.add(c)


        for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)


        for (c in ColorTemplate.MATERIAL_COLORS) colors.add(c)

        return colors
    }

    /**
     * Separates slices with a gap of 3, and a tapped slice is pushed outward by 5.
     */
    private fun styleDataSet(pieDataSet: PieDataSet) {
        pieDataSet.sliceSpace = 3f
        pieDataSet.iconsOffset = MPPointF(0f, 40f)
        pieDataSet.selectionShift = 5f
        val colors = makeColors()
        pieDataSet.colors = colors
    }

    private fun stylePieData(pieData: PieData, context: Context) {
        pieData.setValueFormatter(PercentFormatter())
        pieData.setValueTextSize(12f)
        // The value text color comes from a color resource. The typeface is set only on API 26 and
        // later, where Resources.getFont exists.
        pieData.setValueTextColor(context.resources.getColor(ColorRes.colorRed))
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val typeFace = context.resources.getFont(FontRes.iran_yekan_regular)
            pieData.setValueTypeface(typeFace)
        }
    }
}
