// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) { super(set); }

    public float getYValueSum() { float s = 0f; for (PieDataSet d : mDataSets) for (PieEntry e : d.getValues()) s += e.getValue(); return s; }
}
