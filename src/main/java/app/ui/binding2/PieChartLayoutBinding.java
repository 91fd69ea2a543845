/*
 * Binds an already inflated pie chart layout: bind finds the title, casts the root to
 * LinearLayout, then finds the chart, and returns an immutable holder. Only bind is offered, so
 * the caller inflates the layout itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import app.resources5.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for the pie chart layout.
 */
public final class PieChartLayoutBinding {
    /** The root LinearLayout view. */
    public final LinearLayout rootView;
    /** View identified by <code>R.id.layout_pie_chart_title</code>. */
    public final TextView layoutPieChartTitle;
    /** The root LinearLayout view. */
    public final LinearLayout rootLayout;
    /** View identified by <code>R.id.layout_pie_charts_chart</code>. */
    public final PieChart layoutPieChartsChart;

    /**
     * The parameter order puts the title second and rootLayout third, so a call that passes the
     * same root twice must place it first and third.
     */
    public PieChartLayoutBinding(
            LinearLayout rootView,
            TextView layoutPieChartTitle,
            LinearLayout rootLayout,
            PieChart layoutPieChartsChart) {
        this.rootView = rootView;
        this.layoutPieChartTitle = layoutPieChartTitle;
        this.rootLayout = rootLayout;
        this.layoutPieChartsChart = layoutPieChartsChart;
    }

    /** Bind an already-inflated view hierarchy to a new binding instance. */
    public static PieChartLayoutBinding bind(View view) {
        TextView layoutPieChartTitle;
        LinearLayout rootLayout;
        PieChart layoutPieChartsChart;

        int id = ResourceIds.layout_pie_chart_title;
        missingId: {
            layoutPieChartTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (layoutPieChartTitle == null) {
                break missingId;
            }

            // The root is cast only after the title is found, so when the title is missing, the
            // missing-view error is thrown before any ClassCastException for a wrong root type.
            rootLayout = (LinearLayout) view;

            id = ResourceIds.layout_pie_charts_chart;
            layoutPieChartsChart = (PieChart) ViewBindings.findChildViewById(view, id);
            if (layoutPieChartsChart == null) {
                break missingId;
            }

            return new PieChartLayoutBinding(rootLayout, layoutPieChartTitle, rootLayout, layoutPieChartsChart);
        }

        // Names the last id tried: layout_pie_chart_title if the title was absent, otherwise
        // layout_pie_charts_chart.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
