// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.IValueFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends BaseDataSet<? extends Entry>> {
    protected final List<T> mDataSets = new ArrayList<>();
    private float yMin, yMax, xMax;
    private float valueTextSize = 10f;
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;
    private IValueFormatter valueFormatter;

    @SafeVarargs
    public ChartData(T... sets) { mDataSets.addAll(Arrays.asList(sets)); notifyDataChanged(); }

    public void addDataSet(T set) { mDataSets.add(set); notifyDataChanged(); }

    public T getDataSetByIndex(int index) { return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }

    public List<T> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return mDataSets.size(); }

    /** Recomputes the bounds after the entries changed. */
    public void notifyDataChanged() {
        // Bounds start at 0, so they always take in 0: entries with y from 5 to 9 give yMin 0
        // here, where the library, starting from ±Float.MAX_VALUE, gives 5.
        yMin = 0f; yMax = 0f; xMax = 0f;
        for (T s : mDataSets) { yMin = Math.min(yMin, s.getYMin()); yMax = Math.max(yMax, s.getYMax()); xMax = Math.max(xMax, s.getXMax()); }
    }

    public float getYMin() { return yMin; }

    public float getYMax() { return yMax; }

    public float getXMax() { return xMax; }

    public void setValueTextSize(float size) { valueTextSize = size; }

    public float getValueTextSize() { return valueTextSize; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public int getValueTextColor() { return valueTextColor; }

    public void setValueTypeface(Typeface tf) { valueTypeface = tf; }

    public Typeface getValueTypeface() { return valueTypeface; }

    public void setValueFormatter(IValueFormatter f) { valueFormatter = f; }

    public IValueFormatter getValueFormatter() { return valueFormatter; }
}
