// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BaseDataSet<BarEntry>> {
    private float barWidth = 0.85f;

    @SafeVarargs
    public BarData(BaseDataSet<BarEntry>... sets) { super(sets); }

    public void setBarWidth(float width) { barWidth = width; }

    public float getBarWidth() { return barWidth; }
}
