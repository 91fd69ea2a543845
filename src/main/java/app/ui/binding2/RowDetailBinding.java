/*
 * Gives typed access to the views of the row detail layout, including a nested loading layout held
 * as its own binding. inflate builds the tree from the layout resource and hands it to bind. bind
 * looks up fourteen required children in a fixed order, binds the nested one through
 * LoadingBinding.bind, and returns an immutable instance; the first child not found ends binding
 * with a NullPointerException naming its id. There is no separate rootLayout field, so the root is
 * held only as rootView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LoadingBinding;
import app.resources5.LayoutRes;
import app.resources5.ResourceIds;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * ViewBinding for <code>activity_row_detail</code>.
 */
public final class RowDetailBinding {
    /** The root RelativeLayout view. */
    public final RelativeLayout rootView;
    /** View identified by <code>R.id.pdfLoading</code>. */
    public final LoadingBinding pdfLoading;
    /** View identified by <code>R.id.progress_wheel</code>. */
    public final AVLoadingIndicatorView progressWheel;
    /** View identified by <code>R.id.row_data_card</code>. */
    public final LinearLayout rowDataCard;
    /** View identified by <code>R.id.row_date_label</code>. */
    public final TextView rowDateLabel;
    /** View identified by <code>R.id.row_label</code>. */
    public final TextView rowLabel;
    /** View identified by <code>R.id.row_lay</code>. */
    public final RelativeLayout rowLay;
    /** View identified by <code>R.id.row_nested</code>. */
    public final NestedScrollView rowNested;
    /** View identified by <code>R.id.row_new_tag_btn</code>. */
    public final TextView rowNewTagBtn;
    /** View identified by <code>R.id.row_recycler_view</code>. */
    public final RecyclerView rowRecyclerView;
    /** View identified by <code>R.id.row_tag_card</code>. */
    public final RelativeLayout rowTagCard;
    /** View identified by <code>R.id.row_tag_rv</code>. */
    public final RecyclerView rowTagRv;
    /** View identified by <code>R.id.row_tags_empty_txt</code>. */
    public final TextView rowTagsEmptyTxt;
    /** View identified by <code>R.id.row_user_label</code>. */
    public final TextView rowUserLabel;
    /** View identified by <code>R.id.submit_user_lay</code>. */
    public final RelativeLayout submitUserLay;

    /**
     * Stores all fifteen references as given, without checks; pdfLoading holds a LoadingBinding
     * rather than a View.
     */
    public RowDetailBinding(
            RelativeLayout rootView,
            LoadingBinding pdfLoading,
            AVLoadingIndicatorView progressWheel,
            LinearLayout rowDataCard,
            TextView rowDateLabel,
            TextView rowLabel,
            RelativeLayout rowLay,
            NestedScrollView rowNested,
            TextView rowNewTagBtn,
            RecyclerView rowRecyclerView,
            RelativeLayout rowTagCard,
            RecyclerView rowTagRv,
            TextView rowTagsEmptyTxt,
            TextView rowUserLabel,
            RelativeLayout submitUserLay) {
        this.rootView = rootView;
        this.pdfLoading = pdfLoading;
        this.progressWheel = progressWheel;
        this.rowDataCard = rowDataCard;
        this.rowDateLabel = rowDateLabel;
        this.rowLabel = rowLabel;
        this.rowLay = rowLay;
        this.rowNested = rowNested;
        this.rowNewTagBtn = rowNewTagBtn;
        this.rowRecyclerView = rowRecyclerView;
        this.rowTagCard = rowTagCard;
        this.rowTagRv = rowTagRv;
        this.rowTagsEmptyTxt = rowTagsEmptyTxt;
        this.rowUserLabel = rowUserLabel;
        this.submitUserLay = submitUserLay;
    }

    /**
     * Returns the RelativeLayout root that bind cast from the given view.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** Inflate layout R.layout.activity_row_detail using the caller-supplied inflater. */
    public static RowDetailBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout R.layout.activity_row_detail using the caller-supplied inflater.
     *
     * @param parent when {@code attachToParent} is true, the view is attached to this
     *     parent
     * @param attachToParent whether the view should be attached to the supplied parent
     */
    public static RowDetailBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root, not the parent, which bind
        // needs; if attaching was asked for, addView does it next.
        View view = inflater.inflate(LayoutRes.activity_row_detail, parent, false);
        // parent must be non-null here, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Bind an already-inflated view hierarchy to a new binding instance. */
    public static RowDetailBinding bind(View view) {
        LoadingBinding pdfLoading;
        AVLoadingIndicatorView progressWheel;
        LinearLayout rowDataCard;
        TextView rowDateLabel;
        TextView rowLabel;
        RelativeLayout rowLay;
        NestedScrollView rowNested;
        TextView rowNewTagBtn;
        RecyclerView rowRecyclerView;
        RelativeLayout rowTagCard;
        RecyclerView rowTagRv;
        TextView rowTagsEmptyTxt;
        TextView rowUserLabel;
        RelativeLayout submitUserLay;

        // id tracks the lookup in progress, so the final exception can name the view that was not
        // found.
        int id = ResourceIds.pdfLoading;
        // The labeled block ends by the return at its end or by a break at the first missing view,
        // so lookups after a failure never run.
        missingId: {
            // The nested loading layout is found as a plain View first, so a null check can report
            // it as missing before LoadingBinding.bind runs on it.
            View pdfLoadingView = ViewBindings.findChildViewById(view, id);
            if (pdfLoadingView == null) {
                break missingId;
            }
            // Wraps the found view in its own binding object, which is stored in the pdfLoading
            // field.
            pdfLoading = LoadingBinding.bind(pdfLoadingView);

            id = ResourceIds.progress_wheel;
            // From here each lookup casts to a fixed class; a view with the right id but another
            // class throws a ClassCastException instead of the missing-view error.
            progressWheel = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = ResourceIds.row_data_card;
            rowDataCard = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowDataCard == null) {
                break missingId;
            }

            id = ResourceIds.row_date_label;
            rowDateLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (rowDateLabel == null) {
                break missingId;
            }

            id = ResourceIds.row_label;
            rowLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (rowLabel == null) {
                break missingId;
            }

            id = ResourceIds.row_lay;
            rowLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rowLay == null) {
                break missingId;
            }

            // The cast needs the androidx NestedScrollView class, not the platform ScrollView.
            id = ResourceIds.row_nested;
            rowNested = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (rowNested == null) {
                break missingId;
            }

            id = ResourceIds.row_new_tag_btn;
            rowNewTagBtn = (TextView) ViewBindings.findChildViewById(view, id);
            if (rowNewTagBtn == null) {
                break missingId;
            }

            id = ResourceIds.row_recycler_view;
            rowRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rowRecyclerView == null) {
                break missingId;
            }

            id = ResourceIds.row_tag_card;
            rowTagCard = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rowTagCard == null) {
                break missingId;
            }

            id = ResourceIds.row_tag_rv;
            rowTagRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rowTagRv == null) {
                break missingId;
            }

            id = ResourceIds.row_tags_empty_txt;
            rowTagsEmptyTxt = (TextView) ViewBindings.findChildViewById(view, id);
            if (rowTagsEmptyTxt == null) {
                break missingId;
            }

            id = ResourceIds.row_user_label;
            rowUserLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (rowUserLabel == null) {
                break missingId;
            }

            // submit_user_lay is the last lookup; reaching the return below means all fourteen
            // views were found.
            id = ResourceIds.submit_user_lay;
            submitUserLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (submitUserLay == null) {
                break missingId;
            }

            // The root is cast here, after all lookups, so a root of the wrong type fails with a
            // ClassCastException only when every child was found; a missing child is reported
            // first.
            return new RowDetailBinding((RelativeLayout) view, pdfLoading, progressWheel, rowDataCard, rowDateLabel, rowLabel, rowLay, rowNested, rowNewTagBtn, rowRecyclerView, rowTagCard, rowTagRv, rowTagsEmptyTxt, rowUserLabel, submitUserLay);
        }

        // Reached only by a break. For example, if pdfLoading through row_tag_card are present and
        // row_tag_rv is not, id equals ResourceIds.row_tag_rv and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
