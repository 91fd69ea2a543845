// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.utils.MPPointF;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> {
    protected List<T> mValues;
    private String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawIcons = true;
    private MPPointF iconsOffset = new MPPointF(0f, 0f);
    private Typeface valueTypeface;

    public BaseDataSet(List<T> values, String label) {
        this.mValues = values == null ? new ArrayList<>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() { return mValues; }

    public void setValues(List<T> values) { mValues = values; }

    public int getEntryCount() { return mValues.size(); }

    public T getEntryForIndex(int index) { return mValues.get(index); }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public void setColor(int color) { colors.clear(); colors.add(color); }

    public void setColors(List<Integer> list) { colors.clear(); colors.addAll(list); }

    public int getColor() { return colors.get(0); }

    public int getColor(int index) { return colors.get(index % colors.size()); }

    public List<Integer> getColors() { return colors; }

    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }

    public boolean isDrawIconsEnabled() { return drawIcons; }

    public void setIconsOffset(MPPointF offset) { iconsOffset = offset; }

    public MPPointF getIconsOffset() { return iconsOffset; }

    public void setValueTypeface(Typeface tf) { valueTypeface = tf; }

    public Typeface getValueTypeface() { return valueTypeface; }

    /**
     * Scans the entries on every call and gives 0 for an empty set, where the library keeps cached
     * bounds that change only when they are recalculated.
     */
    public float getYMin() { float m = Float.MAX_VALUE; for (T e : mValues) m = Math.min(m, e.getY()); return mValues.isEmpty() ? 0f : m; }

    public float getYMax() { float m = -Float.MAX_VALUE; for (T e : mValues) m = Math.max(m, e.getY()); return mValues.isEmpty() ? 0f : m; }

    public float getXMax() { float m = -Float.MAX_VALUE; for (T e : mValues) m = Math.max(m, e.getX()); return mValues.isEmpty() ? 0f : m; }
}
