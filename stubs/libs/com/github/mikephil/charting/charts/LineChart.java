// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        for (LineDataSet set : mData.getDataSets()) {
            paint.setColor(set.getColor());
            Entry prev = null;
            for (Entry e : set.getValues()) {
                if (prev != null) canvas.drawLine(xPos(prev.getX()), yPos(prev.getY()), xPos(e.getX()), yPos(e.getY()), paint);
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(xPos(e.getX()), yPos(e.getY()), 4f, paint);
                prev = e;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        // Labels go under each entry of the first set, ignoring the axis position, label count and
        // granularity that MPAndroidChart uses to place them.
        paint.setTextSize(getXAxis().getTextSize() * 2);
        LineDataSet first = mData.getDataSetByIndex(0);
        if (first != null) for (Entry e : first.getValues())
            canvas.drawText(getXAxis().getFormattedLabel(e.getX()), xPos(e.getX()), getHeight() - offsets[3], paint);
    }
}
