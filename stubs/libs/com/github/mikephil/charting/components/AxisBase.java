// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mAxisValueFormatter;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected boolean mCenterAxisLabels = false;
    protected boolean mDrawGridLines = true;
    protected boolean mCustomAxisMin = false;
    public float mAxisMinimum = 0f;

    /**
     * MPAndroidChart clamps the count to 2 through 25; this stub keeps any value.
     */
    public void setLabelCount(int count) { mLabelCount = count; }

    public int getLabelCount() { return mLabelCount; }

    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }

    public float getAxisMinimum() { return mAxisMinimum; }

    public boolean isAxisMinCustom() { return mCustomAxisMin; }

    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public void setGranularity(float granularity) { mGranularity = granularity; }

    public float getGranularity() { return mGranularity; }

    public void setValueFormatter(IAxisValueFormatter f) { mAxisValueFormatter = f; }

    public IAxisValueFormatter getValueFormatter() { return mAxisValueFormatter; }

    /** The label the renderer draws for an x value. */
    public String getFormattedLabel(float value) {
        return mAxisValueFormatter == null ? String.valueOf((int) value) : mAxisValueFormatter.getFormattedValue(value, this);
    }
}
