// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends BaseDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float[] offsets = {10f, 10f, 10f, 10f};
    private Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private Typeface noDataTypeface;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean highlightPerTap = true;
    private Highlight[] highlighted;

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public T getData() { return mData; }

    public void setData(T data) { mData = data; if (data != null) data.notifyDataChanged(); invalidate(); }

    public void notifyDataSetChanged() { if (mData != null) mData.notifyDataChanged(); invalidate(); }

    public Description getDescription() { return description; }

    public void setDescription(Description desc) { description = desc; }

    public Legend getLegend() { return legend; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    public void setNoDataTextTypeface(Typeface tf) { noDataTypeface = tf; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left; offsets[1] = top; offsets[2] = right; offsets[3] = bottom;
    }

    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }

    /**
     * MPAndroidChart clamps this coefficient to the range 0 to 0.999; this stub stores any value
     * as given.
     */
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public void highlightValues(Highlight[] highs) { highlighted = highs; invalidate(); }

    public Highlight[] getHighlighted() { return highlighted; }

    /** No animation here: the chart is drawn at once. */
    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }

    /** The entry of the first data set nearest to the touched x, or null. */
    protected Entry entryAt(float touchX) {
        if (mData == null || mData.getDataSetCount() == 0) return null;
        BaseDataSet<? extends Entry> set = mData.getDataSetByIndex(0);
        int n = set.getEntryCount();
        if (n == 0) return null;
        // Unlike MPAndroidChart, which finds the entry nearest the touched point, this stub picks
        // by the touch's share of the view width across the first set's entries: with 4 entries
        // and a 400 px view, a tap at x 250 gives 250 / 400 * 4 = 2.5, so index 2.
        int i = Math.min(n - 1, Math.max(0, (int) (touchX / Math.max(1, getWidth()) * n)));
        return set.getEntryForIndex(i);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTap && listener != null) {
            Entry e = entryAt(event.getX());
            if (e == null) listener.onNothingSelected();
            else listener.onValueSelected(e, new Highlight(e.getX(), 0));
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            paint.setColor(Color.GRAY);
            paint.setTypeface(noDataTypeface);
            paint.setTextSize(30f);
            canvas.drawText("No chart data available.", offsets[0], getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
