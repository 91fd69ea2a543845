/*
 * Receives bar selection and deselection callbacks from the chart and does nothing with either.
 */
package app.charts

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BarSelectionListener : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {}

    override fun onNothingSelected() {}
}
