// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.components;

/**
 * Only holds settings: the charts in this stub never draw a legend, unlike MPAndroidChart.
 */
public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside = false;

    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }

    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }

    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }

    public LegendOrientation getOrientation() { return orientation; }

    public void setOrientation(LegendOrientation o) { orientation = o; }

    public boolean isDrawInsideEnabled() { return drawInside; }

    public void setDrawInside(boolean value) { drawInside = value; }
}
