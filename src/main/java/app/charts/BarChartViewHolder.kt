package app.charts

import android.view.View
import app.resources5.FontRes
import app.ui.binding2.BarChartsLayoutBinding
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.data.BarEntry
import if_.a_2
import if_.c_2
import if_.e_2
import if_.h_2
import jf.b_2

class BarChartViewHolder(itemView: View) : ChartsAdapter.BaseViewHolder(itemView) {
    private val binding = BarChartsLayoutBinding.bind(itemView)

    companion object {

        // Truncates value to an index into labels, e.g. 2.7 gives labels[2]. An index past the end
        // gives an empty label, and so does a negative one, which throws and is caught.
        private fun formatAxisLabel(labels: List<String>, value: Float, axis: a_2?): String {
            val ret: String = try {
                if (labels.size > value.toInt()) labels[value.toInt()] else ""
            } catch (ex: Exception) {
                ""
            }
            return ret
        }

        private fun animateBarChart(holder: BarChartViewHolder, view: View) {
            holder.binding.layoutBarChartsChart.f(500, 500)
        }
    }

    init {

        //chart title
        this.binding.layoutBarChartsTitle.setOnClickListener {
            BarChartViewHolder.animateBarChart(this, it)
        }

        this.configureChart(binding.layoutBarChartsChart)
        this.binding.layoutBarChartsChart.setOnChartValueSelectedListener(BarSelectionListener())
    }

    /**
     * readableData must be a Map, or the cast in setChartData throws.
     */
    fun bind(key: String, readableData: Any?) {

        sq.a_2.a("bindItems $key")
        this.binding.layoutBarChartsTitle.text = key
        this.setChartData(this.binding.layoutBarChartsChart, readableData)
    }


    private fun makeColors2(): ArrayList<Int> {
        val colorsList = ArrayList<Int>()

        for (c in rf.a_2.b) {
            colorsList.add(c)
        }

        for (c in rf.a_2.e) {
            colorsList.add(c)
        }

        for (c in rf.a_2.f) {
            colorsList.add(c)
        }

        for (c in rf.a_2.d) {
            colorsList.add(c)
        }

        for (c in rf.a_2.c) {
            colorsList.add(c)
        }

        for (c in rf.a_2.a) {
            colorsList.add(c)
        }

        return colorsList
    }


    /**
     * Drops the type and sub_type marker keys so only data rows become bar groups. The same list
     * is changed in place and returned.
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

    private fun setChartData(
        barChart: HorizontalBarChart,
        matrixMapData: Any?
    ) {
        val yValuesList = ArrayList<ArrayList<BarEntry>>()
        val yValuesLabelList = ArrayList<String>()

        val barData = jf.a_2()

        val labels = ArrayList<String>()

        val matrixMap = (matrixMapData as Map<*, *>)

        var keys = removeNonDataKeys(ArrayList<Any?>(matrixMap.keys))

        val keysCount = keys.size

        var validators = 0
        var max = 0

        for (i in 0 until 0 + keysCount) {

            val key = keys[i]

            val value = matrixMap[key]

            // Only map values form a group, but bars still use the row's position i as their x
            // value.
            if (value is Map<*, *>) {

                labels.add(key.toString())

                val jsonDataDay =
                    value


                val valueKeys: ArrayList<Any?> = ArrayList(jsonDataDay.keys)

                // Both end up as the entry count of the last map row, not the largest.
                validators = valueKeys.size
                max = validators

                for (j in 0..validators - 1) {

                    val label = valueKeys[j] as String
                    // Inner keys must be Strings and inner values Doubles, or these casts throw.
                    val valueDouble = jsonDataDay[valueKeys[j]] as Double

                    val yEntry = BarEntry(i.toFloat(), valueDouble.toFloat(), label)

                    // Entry j of each row goes to data set j, matched by position, not by name.
                    // For example, rows {a:1, b:2} and {a:3, b:4} give set 0 = [1, 3] and set 1 =
                    // [2, 4].
                    if (yValuesList.size > j) {
                        yValuesList[j].add(yEntry)
                    } else {

                        val yEntries = ArrayList<BarEntry>()
                        yEntries.add(yEntry)
                        yValuesList.add(yEntries)
                    }

                    // A label is added for every entry of every row, so set i later takes a label
                    // from the first map row's keys.
                    yValuesLabelList.add(label)
                }
            }
        }

        val total = 2f

        var groupSpace = 0.025f

        // A chart that already has data keeps its sets, and only their entries are replaced.
        // Labels and styling come from the first build.
        if (barChart.data != null && max > 0) {
            // if bar is not null and max is more than 0

            // set values to each yValueSet object
            for (i in 0..max - 1) {
                val set = barChart.data.f(i) as b_2
                set.d1(yValuesList[i])
            }


            barChart.data.t()

            barChart.z()
        } else {


            addBarDataSets(barData, yValuesList, yValuesLabelList)

            barData.B(total / yValuesList.size)
            // Adds 0.01 for every two sets, after integer halving: 5 sets give 0.025 + 0.02 =
            // 0.045.
            groupSpace += ((yValuesList.size / 2) * 0.01).toFloat()

            barData.w(12f)

            // Resources.getFont needs API 26; older devices keep the default typeface.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                barData.x(
                    barChart.context.resources.getFont(
                        FontRes.iran_yekan_regular
                    )
                )
            }
            barChart.data = barData


            setDateLabels(labels, barChart)
        }

        barChart.f(1000, 1000)

        barChart.xAxis.D(keysCount)
        barChart.xAxis.E(0f)
        val groupCount = 0f
        try {
            // Grouping errors are only logged; the remaining setup still runs.
            barChart.g0(groupCount, total, groupSpace)
        } catch (e: java.lang.Exception) {
            sq.a_2.a("groupBars $e")
        }

        barChart.t(null)

        barChart.invalidate()
    }


    /**
     * Set i takes label i and color i, so there must be at least as many labels and colors as
     * sets.
     */
    private fun addBarDataSets(
        barData: jf.a_2,
        yValuesList: ArrayList<ArrayList<BarEntry>>,
        yValuesLabelList: ArrayList<String>
    ) {
        for (i in 0..yValuesList.size - 1) {


            val set: jf.e_2<BarEntry> = b_2(yValuesList[i], yValuesLabelList[i])

            val chartColor = this.makeColors2()[i]

            set.V0(chartColor)

            barData.a(set)
        }

    }

    private fun setDateLabels(labels: List<String>, barChart: HorizontalBarChart) {
        sq.a_2.a("setChartLineDateLabels $labels")

        val formatter = kf.d_2 { value, axis -> formatAxisLabel(labels, value, axis) }

        barChart.xAxis.H(1f)

        barChart.xAxis.K(formatter)

        barChart.xAxis.P(h_2.a_2.BOTTOM)
    }

    private fun configureChart(barChart: HorizontalBarChart) {

        val l = barChart.legend
        l.J(e_2.g_2.BOTTOM)
        l.H(e_2.d_2.CENTER)

        barChart.setDescription(c_2().apply {
            l("")
        })

        val xAxis: h_2 = barChart.xAxis

        xAxis.O(20f)
        xAxis.F(true)

        val yAxisLvalue = barChart.axisLeft

        yAxisLvalue.G(false)
        yAxisLvalue.a0(35f)
        yAxisLvalue.E(0f)

        val yAxisRight = barChart.axisRight
        yAxisRight.G(false)
        yAxisRight.a0(35f)
        yAxisRight.E(0f)



        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val typeFace = barChart.context.resources.getFont(FontRes.iran_yekan_regular)
            l.h(typeFace)
            xAxis.h(typeFace)
            yAxisLvalue.h(typeFace)
            yAxisRight.h(typeFace)
        }

        barChart.setDrawGridBackground(false)
    }
}
