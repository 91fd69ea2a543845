/*
 * Gives typed access to the views of the charts screen: a list, two line charts with labels, a
 * task container, a loading indicator, and empty and error images and text. The three-argument
 * inflate builds the tree from the layout resource and passes it to bind. bind checks ten required
 * children in a fixed order and either returns an immutable instance or throws a
 * NullPointerException naming the first one not found. No one-argument inflate exists, so every
 * caller states a parent and an attach choice.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources5.LayoutRes;
import app.resources5.ResourceIds;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * ViewBinding for <code>fragment_charts</code>.
 */
public final class ChartsBinding {
    /** The root RelativeLayout view. */
    public final RelativeLayout rootView;
    /** The root RelativeLayout view. */
    public final RelativeLayout rootLayout;
    /** View identified by <code>R.id.chart_rv</code>. */
    public final RecyclerView chartRv;
    /** View identified by <code>R.id.empty_submit_list</code>. */
    public final ImageView emptySubmitList;
    /** View identified by <code>R.id.err_txt</code>. */
    public final TextView errTxt;
    /** View identified by <code>R.id.error_img</code>. */
    public final ImageView errorImg;
    /** View identified by <code>R.id.progress_wheel</code>. */
    public final AVLoadingIndicatorView progressWheel;
    /** View identified by <code>R.id.submit_line_chart</code>. */
    public final LineChart submitLineChart;
    /** View identified by <code>R.id.submit_line_chart_label</code>. */
    public final TextView submitLineChartLabel;
    /** View identified by <code>R.id.tasksContainer</code>. */
    public final LinearLayout tasksContainer;
    /** View identified by <code>R.id.visit_line_chart</code>. */
    public final LineChart visitLineChart;
    /** View identified by <code>R.id.visit_line_chart_label</code>. */
    public final TextView visitLineChartLabel;

    /**
     * Assigns all twelve fields without checks; rootView and rootLayout get the same object when
     * the instance is built by bind.
     */
    public ChartsBinding(
            RelativeLayout rootView,
            RelativeLayout rootLayout,
            RecyclerView chartRv,
            ImageView emptySubmitList,
            TextView errTxt,
            ImageView errorImg,
            AVLoadingIndicatorView progressWheel,
            LineChart submitLineChart,
            TextView submitLineChartLabel,
            LinearLayout tasksContainer,
            LineChart visitLineChart,
            TextView visitLineChartLabel) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.chartRv = chartRv;
        this.emptySubmitList = emptySubmitList;
        this.errTxt = errTxt;
        this.errorImg = errorImg;
        this.progressWheel = progressWheel;
        this.submitLineChart = submitLineChart;
        this.submitLineChartLabel = submitLineChartLabel;
        this.tasksContainer = tasksContainer;
        this.visitLineChart = visitLineChart;
        this.visitLineChartLabel = visitLineChartLabel;
    }

    /**
     * Returns rootView, the RelativeLayout at the top of the bound tree.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout R.layout.fragment_charts using the caller-supplied inflater.
     *
     * @param parent when {@code attachToParent} is true, the view is attached to this
     *     parent
     * @param attachToParent whether the view should be attached to the supplied parent
     */
    public static ChartsBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params but never lets the inflater attach, so the returned view
        // is the layout root that bind expects rather than the parent.
        View view = inflater.inflate(LayoutRes.fragment_charts, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Bind an already-inflated view hierarchy to a new binding instance. */
    public static ChartsBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type fails at once with a
        // ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) view;
        RecyclerView chartRv;
        ImageView emptySubmitList;
        TextView errTxt;
        ImageView errorImg;
        AVLoadingIndicatorView progressWheel;
        LineChart submitLineChart;
        TextView submitLineChartLabel;
        LinearLayout tasksContainer;
        LineChart visitLineChart;
        TextView visitLineChartLabel;

        // Each step sets id before searching, so id always names the view the block last tried;
        // the exception message depends on this order.
        int id = ResourceIds.chart_rv;
        // Control leaves the labeled block either by the return after all ten views are found or
        // by a break at the first null, which skips the rest.
        missingId: {
            chartRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (chartRv == null) {
                break missingId;
            }

            id = ResourceIds.empty_submit_list;
            emptySubmitList = (ImageView) ViewBindings.findChildViewById(view, id);
            if (emptySubmitList == null) {
                break missingId;
            }

            id = ResourceIds.err_txt;
            errTxt = (TextView) ViewBindings.findChildViewById(view, id);
            if (errTxt == null) {
                break missingId;
            }

            id = ResourceIds.error_img;
            errorImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (errorImg == null) {
                break missingId;
            }

            id = ResourceIds.progress_wheel;
            // progress_wheel must be an AVLoadingIndicatorView; a view with that id but another
            // class throws a ClassCastException rather than the missing-view error.
            progressWheel = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = ResourceIds.submit_line_chart;
            submitLineChart = (LineChart) ViewBindings.findChildViewById(view, id);
            if (submitLineChart == null) {
                break missingId;
            }

            id = ResourceIds.submit_line_chart_label;
            submitLineChartLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (submitLineChartLabel == null) {
                break missingId;
            }

            // This binding only finds the container and adds no children to it.
            id = ResourceIds.tasksContainer;
            tasksContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (tasksContainer == null) {
                break missingId;
            }

            id = ResourceIds.visit_line_chart;
            visitLineChart = (LineChart) ViewBindings.findChildViewById(view, id);
            if (visitLineChart == null) {
                break missingId;
            }

            id = ResourceIds.visit_line_chart_label;
            visitLineChartLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (visitLineChartLabel == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is passed twice, as rootView and
            // as rootLayout.
            return new ChartsBinding(rootLayout, rootLayout, chartRv, emptySubmitList, errTxt, errorImg, progressWheel, submitLineChart, submitLineChartLabel, tasksContainer, visitLineChart, visitLineChartLabel);
        }

        // For example, with chart_rv through progress_wheel present but submit_line_chart absent,
        // id equals ResourceIds.submit_line_chart and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
