/*
 * Binds an already inflated bar chart layout: bind casts the root to LinearLayout, looks up the
 * horizontal bar chart and then its title by id, and wraps all three in an immutable instance.
 * Only bind is offered, so the caller inflates the layout itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import app.resources5.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for the horizontal bar chart layout.
 */
public final class BarChartsLayoutBinding {
    /** The root LinearLayout view. */
    public final LinearLayout rootView;
    /** The root LinearLayout view. */
    public final LinearLayout rootLayout;
    /** View identified by <code>R.id.layout_bar_charts_chart</code>. */
    public final HorizontalBarChart layoutBarChartsChart;
    /** View identified by <code>R.id.layout_bar_charts_title</code>. */
    public final TextView layoutBarChartsTitle;

    /**
     * Keeps the references as passed; bind supplies the same LinearLayout as both rootView and
     * rootLayout.
     */
    public BarChartsLayoutBinding(
            LinearLayout rootView,
            LinearLayout rootLayout,
            HorizontalBarChart layoutBarChartsChart,
            TextView layoutBarChartsTitle) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.layoutBarChartsChart = layoutBarChartsChart;
        this.layoutBarChartsTitle = layoutBarChartsTitle;
    }

    /** Bind an already-inflated view hierarchy to a new binding instance. */
    public static BarChartsLayoutBinding bind(View view) {
        LinearLayout rootLayout = (LinearLayout) view;
        HorizontalBarChart layoutBarChartsChart;
        TextView layoutBarChartsTitle;

        // The chart is looked up first; if it is absent, the title is never searched and id keeps
        // the chart's id.
        int id = ResourceIds.layout_bar_charts_chart;
        missingId: {
            layoutBarChartsChart = (HorizontalBarChart) ViewBindings.findChildViewById(view, id);
            if (layoutBarChartsChart == null) {
                break missingId;
            }

            id = ResourceIds.layout_bar_charts_title;
            layoutBarChartsTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (layoutBarChartsTitle == null) {
                break missingId;
            }

            return new BarChartsLayoutBinding(rootLayout, rootLayout, layoutBarChartsChart, layoutBarChartsTitle);
        }

        // Runs only after a break and names the last id tried, for example layout_bar_charts_title
        // when only the chart was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
