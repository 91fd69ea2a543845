// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) { this.x = x; this.dataSetIndex = dataSetIndex; }

    public float getX() { return x; }

    public int getDataSetIndex() { return dataSetIndex; }
}
