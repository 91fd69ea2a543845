package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Objects;

import app.resources5.LayoutRes;

/**
 * ViewBinding for <code>activity_sumbit</code>.
 */
public final class SubmitBinding {
    /** The root RelativeLayout view. */
    public final RelativeLayout rootView;
    /** The root RelativeLayout view. */
    public final RelativeLayout rootLayout;

    /**
     * Both parameters are expected to be the same root; bind() always passes one object twice.
     */
    public SubmitBinding(RelativeLayout rootView, RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    /** Inflate layout R.layout.activity_sumbit using the caller-supplied inflater. */
    public static SubmitBinding inflate(LayoutInflater inflater) {
        // Null parent: the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout R.layout.activity_sumbit using the caller-supplied inflater.
     *
     * @param parent when {@code attachToParent} is true, the view is attached to this
     *     parent
     * @param attachToParent whether the view should be attached to the supplied parent
     */
    public static SubmitBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(LayoutRes.activity_sumbit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Bind an already-inflated view hierarchy to a new binding instance. */
    public static SubmitBinding bind(View view) {
        // A null view fails here with the message "rootView", before the cast. There are no child
        // views to look up.
        Objects.requireNonNull(view, "rootView");
        RelativeLayout rootLayout = (RelativeLayout) view;
        return new SubmitBinding(rootLayout, rootLayout);
    }
}
