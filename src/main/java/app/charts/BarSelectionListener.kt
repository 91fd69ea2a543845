package app.charts

import com.github.mikephil.charting.data.Entry

/**
 * Both callbacks do nothing, so selecting a bar has no extra effect.
 */
class BarSelectionListener : of.d_2 {
    override fun a(e: Entry, h: lf.d_2) {}

    override fun b() {}
}
