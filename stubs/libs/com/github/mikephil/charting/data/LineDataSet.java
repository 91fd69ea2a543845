// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.formatter.IFillFormatter;
import java.util.List;

public class LineDataSet extends BaseDataSet<Entry> {
    private boolean drawFilled = false;
    private boolean drawCircles = true;
    /**
     * Black here; the library's default circle colour matches the light-blue fill.
     */
    private int circleColor = Color.BLACK;
    private int fillColor = Color.rgb(140, 234, 255);
    private Drawable fillDrawable;
    /**
     * Null by default, unlike the library's default fill formatter.
     */
    private IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setCircleColor(int color) { circleColor = color; }

    public int getCircleColor() { return circleColor; }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int color) { fillColor = color; fillDrawable = null; }

    public Drawable getFillDrawable() { return fillDrawable; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }

    public IFillFormatter getFillFormatter() { return fillFormatter; }

    public void setFillFormatter(IFillFormatter formatter) { fillFormatter = formatter; }
}
