// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<? extends BaseDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = false;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    /**
     * Only stored: this stub draws no grid background and no axis lines, whereas MPAndroidChart
     * renders them.
     */
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    /** Maps a value to the view's y (bottom = the left axis minimum or the data minimum). */
    protected float yPos(float v) {
        float min = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : mData.getYMin();
        float max = Math.max(min + 1f, mData.getYMax() * (1f + axisLeft.getSpaceTop() / 100f));
        float h = getHeight() - offsets[1] - offsets[3] - 30f;
        return offsets[1] + h - (v - min) / (max - min) * h;
    }

    protected float xPos(float x) {
        float maxX = Math.max(1f, mData.getXMax());
        return offsets[0] + x / maxX * (getWidth() - offsets[0] - offsets[2]);
    }
}
