/*
 * Renders a grouped horizontal bar chart for one adapter row from a nested map. Each outer key
 * becomes one group on the x axis, and each inner entry becomes a bar in that group. The
 * constructor styles the chart once and makes a tap on the title replay the animation. bind sets
 * the title and hands the map to setChartData, which builds or refreshes the data sets and then
 * sizes and groups the bars. A formatter maps each x position back to its outer key for the axis
 * label.
 */
package app.charts

import android.view.View
import app.resources5.FontRes
import app.ui.binding2.BarChartsLayoutBinding
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BaseDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import timber.log.Timber
import com.github.mikephil.charting.utils.ColorTemplate

class BarChartViewHolder(itemView: View) : ChartsAdapter.BaseViewHolder(itemView) {
    private val binding = BarChartsLayoutBinding.bind(itemView)

    companion object {

        // Turns an x position into the outer key shown under it by truncating it to an index, so
        // 2.7 gives labels[2]. A position past the end gives an empty label. A negative index such
        // as -1 passes the size check but then throws, and the catch also turns that into an empty
        // label.
        private fun formatAxisLabel(labels: List<String>, value: Float, axis: AxisBase?): String {
            val ret: String = try {
                if (labels.size > value.toInt()) labels[value.toInt()] else ""
            } catch (ex: Exception) {
                ""
            }
            return ret
        }

        // Replays a half-second animation on both axes when the title is tapped.
        private fun animateBarChart(holder: BarChartViewHolder, view: View) {
            holder.binding.layoutBarChartsChart.animateXY(500, 500)
        }
    }

    /**
     * Styling and listeners are set once per holder here, so bind only has to supply data.
     */
    init {

        //chart title
        this.binding.layoutBarChartsTitle.setOnClickListener {
            BarChartViewHolder.animateBarChart(this, it)
        }

        this.configureChart(binding.layoutBarChartsChart)
        this.binding.layoutBarChartsChart.setOnChartValueSelectedListener(BarSelectionListener())
    }

    fun bind(key: String, readableData: Any?) {

        Timber.d("bindItems $key")
        this.binding.layoutBarChartsTitle.text = key
        this.setChartData(this.binding.layoutBarChartsChart, readableData)
    }


    /**
     * Joins several library palettes in a fixed order, and data set i in addBarDataSets takes the
     * color at index i.
     */
    private fun makeColors2(): ArrayList<Int> {
        val colorsList = ArrayList<Int>()

        for (c in ColorTemplate.VORDIPLOM_COLORS) {
            colorsList.add(c)
        }

        for (c in ColorTemplate.JOYFUL_COLORS) {
            colorsList.add(c)
        }

        for (c in ColorTemplate.LIBERTY_COLORS) {
            colorsList.add(c)
        }

        for (c in ColorTemplate.PASTEL_COLORS) {
            colorsList.add(c)
        }

        for (c in ColorTemplate.MATERIAL_COLORS) {
            colorsList.add(c)
        }

        for (c in ColorTemplate.COLORFUL_COLORS) {
            colorsList.add(c)
        }

        return colorsList
    }


    /**
     * Drops the "type" and "sub_type" metadata keys so that only data keys become bar groups. The
     * list is changed in place and then returned.
     */
    private fun removeNonDataKeys(keys: ArrayList<Any?>): ArrayList<Any?> {
        // backwards, so a removal does not shift the keys still to be checked
        for (i in keys.size - 1 downTo 0) {
            if (keys[i] == "type" || keys[i] == "sub_type") {
                keys.removeAt(i)
            }
        }
        return keys
    }

    /**
     * Expects a Map whose values are maps of Double values, and the cast below throws for anything
     * else.
     */
    private fun setChartData(
        barChart: HorizontalBarChart,
        matrixMapData: Any?
    ) {
        val yValuesList = ArrayList<ArrayList<BarEntry>>()
        val yValuesLabelList = ArrayList<String>()

        val barData = BarData()

        val labels = ArrayList<String>()

        val matrixMap = (matrixMapData as Map<*, *>)

        var keys = removeNonDataKeys(ArrayList<Any?>(matrixMap.keys))

        val keysCount = keys.size

        var validators = 0
        var max = 0

        // The data is transposed: the j-th inner entry of every outer key goes into data set j, at
        // an x equal to that outer key's index. For {Sat: {a:1.0, b:2.0}, Sun: {a:3.0, b:4.0}}
        // this gives set 0 = [(0,1,a), (1,3,a)] and set 1 = [(0,2,b), (1,4,b)].
        for (i in 0 until 0 + keysCount) {

            val key = keys[i]

            val value = matrixMap[key]

            // An outer key whose value is not a map is skipped and gets no label, but it still
            // uses up its index i.
            if (value is Map<*, *>) {

                labels.add(key.toString())

                val jsonDataDay =
                    value


                val valueKeys: ArrayList<Any?> = ArrayList(jsonDataDay.keys)

                // max ends up as the inner size of the last map key, and it decides how many data
                // sets are refreshed below.
                validators = valueKeys.size
                max = validators

                for (j in 0..validators - 1) {

                    val label = valueKeys[j] as String
                    // Inner values must be Double, and any other type throws a ClassCastException
                    // here.
                    val valueDouble = jsonDataDay[valueKeys[j]] as Double

                    val yEntry = BarEntry(i.toFloat(), valueDouble.toFloat(), label)

                    if (yValuesList.size > j) {
                        yValuesList[j].add(yEntry)
                    } else {

                        val yEntries = ArrayList<BarEntry>()
                        yEntries.add(yEntry)
                        yValuesList.add(yEntries)
                    }

                    // One label is appended per inner entry for every outer key. addBarDataSets
                    // names set i with the i-th label, which comes from the first outer key's
                    // entries.
                    yValuesLabelList.add(label)
                }
            }
        }

        var groupSpace = 0.025f

        // When the chart already has data, the existing sets are refilled in place and keep their
        // colors, bar width and axis formatter. This branch assumes the chart already holds at
        // least max sets.
        if (barChart.data != null && max > 0) {
            // if bar is not null and max is more than 0

            // set values to each yValueSet object
            for (i in 0..max - 1) {
                val set = barChart.data.getDataSetByIndex(i) as BarDataSet
                set.values = yValuesList[i]
            }


            barChart.data.notifyDataChanged()

            barChart.notifyDataSetChanged()
        } else {


            addBarDataSets(barData, yValuesList, yValuesLabelList)

            // Group spacing grows by 0.01 for every two data sets (integer division), and the bars
            // share the rest of one x unit. For example, 3 sets give 0.025 + 1 * 0.01 = 0.035 and
            // a bar width of 0.965 / 3 ≈ 0.322.
            groupSpace += ((yValuesList.size / 2) * 0.01).toFloat()
            barData.barWidth = (1f - groupSpace) / yValuesList.size

            barData.setValueTextSize(12f)

            // Resources.getFont exists only from API 26, so older devices keep the default
            // typeface.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                barData.setValueTypeface(
                    barChart.context.resources.getFont(
                        FontRes.iran_yekan_regular
                    )
                )
            }
            barChart.data = barData


            setDateLabels(labels, barChart)
        }

        barChart.animateXY(1000, 1000)

        // The label count also includes outer keys that were skipped for not holding a map.
        barChart.xAxis.setLabelCount(keysCount)
        barChart.xAxis.axisMinimum = 0f
        val groupCount = 0f
        try {
            // The group space passed here is 1 minus the total bar width, so each group spans
            // exactly one x unit from 0 and lines up with the whole-number label positions. The
            // library refuses to group fewer than two data sets, which is logged and leaves the
            // bars ungrouped.
            barChart.groupBars(groupCount, 1f - barChart.data.barWidth * barChart.data.dataSetCount, 0f)
        } catch (e: java.lang.Exception) {
            Timber.d("groupBars $e")
        }

        // Clears any bar highlight left over from earlier data.
        barChart.highlightValues(null)

        barChart.invalidate()
    }


    /**
     * Creates one colored data set per inner-entry position, and the palette list is rebuilt on
     * every pass.
     */
    private fun addBarDataSets(
        barData: BarData,
        yValuesList: ArrayList<ArrayList<BarEntry>>,
        yValuesLabelList: ArrayList<String>
    ) {
        for (i in 0..yValuesList.size - 1) {


            val set: BaseDataSet<BarEntry> = BarDataSet(yValuesList[i], yValuesLabelList[i])

            val chartColor = this.makeColors2()[i]

            set.color = chartColor

            barData.addDataSet(set)
        }

    }

    private fun setDateLabels(labels: List<String>, barChart: HorizontalBarChart) {
        Timber.d("setChartLineDateLabels $labels")

        // The formatter captures labels, so an x value of 1 shows labels[1]. A granularity of 1
        // keeps the labels on whole x values only.
        val formatter = IAxisValueFormatter { value, axis -> formatAxisLabel(labels, value, axis) }

        barChart.xAxis.granularity = 1f

        barChart.xAxis.valueFormatter = formatter

        barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
    }

    /**
     * Puts the legend at the bottom center and leaves the description text empty. Both y axes
     * start at 0 with 35 percent headroom above the tallest bar.
     */
    private fun configureChart(barChart: HorizontalBarChart) {

        val l = barChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER

        barChart.setDescription(Description().apply {
            text = ""
        })

        val xAxis: XAxis = barChart.xAxis

        xAxis.labelRotationAngle = 20f
        // Centering puts each label in the middle of its group rather than on the group's edge,
        // which matters once groupBars has spread the bars across the unit.
        xAxis.setCenterAxisLabels(true)

        val yAxisLvalue = barChart.axisLeft

        yAxisLvalue.setDrawGridLines(false)
        yAxisLvalue.spaceTop = 35f
        yAxisLvalue.axisMinimum = 0f

        val yAxisRight = barChart.axisRight
        yAxisRight.setDrawGridLines(false)
        yAxisRight.spaceTop = 35f
        yAxisRight.axisMinimum = 0f



        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val typeFace = barChart.context.resources.getFont(FontRes.iran_yekan_regular)
            l.typeface = typeFace
            xAxis.typeface = typeFace
            yAxisLvalue.typeface = typeFace
            yAxisRight.typeface = typeFace
        }

        barChart.setDrawGridBackground(false)
    }
}
