/*
 * Wraps an inflated matrix-field layout, holding the error layout, the header binding, a separate
 * header layout, the footer binding, the two new-field layouts, and the matrix container inside a
 * ScrollView within its own layout. bind resolves each id in a fixed order and sets id before each
 * lookup. At the first absent view, control leaves the labeled block and a NullPointerException
 * names that view's resource. The root passed to bind is kept as root and returned by getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;
import app.resources2.ViewIds;

public final class MatrixFieldBinding {
    public final RelativeLayout root;

    public final RelativeLayout errLay;

    public final ErrorMessageBinding footer;

    public final FieldHeaderBinding header;

    public final RelativeLayout headerLay;

    public final RelativeLayout newFieldAfterLay;

    public final RelativeLayout newFieldBeforeLay;

    public final LinearLayout matrixLay;

    public final ScrollView matrixScrollView;

    public final RelativeLayout matrixUiLay;

    /**
     * headerLay sits between header and newFieldAfterLay. It shares the RelativeLayout type with
     * five other parameters, so callers must keep this exact order; a swap would still compile and
     * cross the fields.
     */
    public MatrixFieldBinding(RelativeLayout root, RelativeLayout errLay, ErrorMessageBinding footer,
            FieldHeaderBinding header, RelativeLayout headerLay, RelativeLayout newFieldAfterLay,
            RelativeLayout newFieldBeforeLay, LinearLayout matrixLay, ScrollView matrixScrollView,
            RelativeLayout matrixUiLay) {
        this.root = root;
        this.errLay = errLay;
        this.footer = footer;
        this.header = header;
        this.headerLay = headerLay;
        this.newFieldAfterLay = newFieldAfterLay;
        this.newFieldBeforeLay = newFieldBeforeLay;
        this.matrixLay = matrixLay;
        this.matrixScrollView = matrixScrollView;
        this.matrixUiLay = matrixUiLay;
    }

    /**
     * Lookups run err_lay, footer, header, field_ui_header_lay, the two new-field layouts,
     * matrix_lay, matrix_scrollview, then matrixuilay. Example: if everything up to matrix_lay is
     * present but matrix_scrollview is missing, id equals matrix_scrollview at the break, and the
     * message ends with that name.
     */
    public static MatrixFieldBinding bind(View view) {
        int id = ViewIds.err_lay;
        missingId: {
            RelativeLayout errLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (errLay == null) {
                break missingId;
            }
            id = ViewIds.field_ui_footer;
            View field_ui_footer = ViewBindings.findChildViewById(view, id);
            if (field_ui_footer == null) {
                break missingId;
            }
            // The footer is wrapped as soon as its view is found. Any exception thrown inside
            // ErrorMessageBinding.bind leaves this method here, before the header is looked up.
            ErrorMessageBinding footer = ErrorMessageBinding.bind(field_ui_footer);
            id = ViewIds.field_ui_header;
            View field_ui_header = ViewBindings.findChildViewById(view, id);
            if (field_ui_header == null) {
                break missingId;
            }
            FieldHeaderBinding header = FieldHeaderBinding.bind(field_ui_header);
            // field_ui_header_lay is a separate id from field_ui_header. It is kept as a plain
            // RelativeLayout, not wrapped in FieldHeaderBinding, and both must be present.
            id = ViewIds.field_ui_header_lay;
            RelativeLayout headerLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (headerLay == null) {
                break missingId;
            }
            id = ViewIds.field_ui_new_field_after;
            RelativeLayout newFieldAfterLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (newFieldAfterLay == null) {
                break missingId;
            }
            id = ViewIds.field_ui_new_field_before;
            RelativeLayout newFieldBeforeLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (newFieldBeforeLay == null) {
                break missingId;
            }
            id = ViewIds.matrix_lay;
            // matrix_lay must be a LinearLayout, unlike the RelativeLayout containers around it;
            // another type raises ClassCastException here.
            LinearLayout matrixLay = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (matrixLay == null) {
                break missingId;
            }
            id = ViewIds.matrix_scrollview;
            // The view under matrix_scrollview must be a ScrollView or a subclass, or the cast
            // fails.
            ScrollView matrixScrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (matrixScrollView == null) {
                break missingId;
            }
            id = ViewIds.matrixuilay;
            RelativeLayout matrixUiLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (matrixUiLay == null) {
                break missingId;
            }
            // The root is cast last, so a root that is not a RelativeLayout is detected only after
            // every child passes.
            return new MatrixFieldBinding((RelativeLayout) view, errLay, footer, header,
                    headerLay, newFieldAfterLay, newFieldBeforeLay, matrixLay,
                    matrixScrollView, matrixUiLay);
        }
        // Only a break reaches here; the message uses the last id assigned before the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
