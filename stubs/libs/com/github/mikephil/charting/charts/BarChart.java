// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private float groupFromX = -1f, groupSpace, barSpace;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Places the data sets side by side in groups, starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) throw new RuntimeException("You need to set data for the chart before grouping bars.");
        // MPAndroidChart rewrites the entries' x values into groups here; this stub only stores
        // the arguments, and drawData never reads them.
        this.groupFromX = fromX; this.groupSpace = groupSpace; this.barSpace = barSpace;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        int sets = Math.max(1, mData.getDataSetCount());
        float slot = (getWidth() - offsets[0] - offsets[2]) / Math.max(1f, mData.getXMax() + 1f);
        float bar = slot * mData.getBarWidth() / sets;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BaseDataSet<BarEntry> set = mData.getDataSetByIndex(s);
            paint.setColor(set.getColor());
            for (BarEntry e : set.getValues()) {
                float left = offsets[0] + e.getX() * slot + s * bar;
                canvas.drawRect(left, yPos(e.getY()), left + bar, yPos(0f), paint);
            }
        }
    }
}
