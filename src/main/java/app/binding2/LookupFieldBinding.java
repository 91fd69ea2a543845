/*
 * Wraps an inflated lookup-field layout whose value is picked from an AppCompatSpinner. bind
 * resolves the error layout, the header and footer, the two new-field layouts, the lookup
 * container, the spinner's surrounding layout and the spinner itself. It keeps them in public
 * final fields for direct access. Each lookup first records its id, so the single throw after the
 * labeled block can name whichever view was absent. The header and footer views are handed to
 * their own binding classes, which check their own children.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.viewbinding.ViewBindings;
import app.resources2.ViewIds;

public final class LookupFieldBinding {
    public final RelativeLayout root;

    public final RelativeLayout errLay;

    public final ErrorMessageBinding footer;

    public final FieldHeaderBinding header;

    public final RelativeLayout newFieldAfterLay;

    public final RelativeLayout newFieldBeforeLay;

    public final RelativeLayout lookupLay;

    public final RelativeLayout spinnerValueLay;

    public final AppCompatSpinner valueSpinner;

    /**
     * Six RelativeLayout parameters sit in a row, so the compiler cannot catch a swap; this order
     * must match the call in bind.
     */
    public LookupFieldBinding(RelativeLayout root, RelativeLayout errLay, ErrorMessageBinding footer,
            FieldHeaderBinding header, RelativeLayout newFieldAfterLay,
            RelativeLayout newFieldBeforeLay, RelativeLayout lookupLay,
            RelativeLayout spinnerValueLay, AppCompatSpinner valueSpinner) {
        this.root = root;
        this.errLay = errLay;
        this.footer = footer;
        this.header = header;
        this.newFieldAfterLay = newFieldAfterLay;
        this.newFieldBeforeLay = newFieldBeforeLay;
        this.lookupLay = lookupLay;
        this.spinnerValueLay = spinnerValueLay;
        this.valueSpinner = valueSpinner;
    }

    /**
     * Lookups run err_lay, footer, header, the two new-field layouts, lookuplay,
     * spinner_value_lay, then value_spinner. Example: if lookuplay is found but spinner_value_lay
     * is not, id equals spinner_value_lay at the break, and the message names that resource, not
     * lookuplay.
     */
    public static LookupFieldBinding bind(View view) {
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
            ErrorMessageBinding footer = ErrorMessageBinding.bind(field_ui_footer);
            id = ViewIds.field_ui_header;
            View field_ui_header = ViewBindings.findChildViewById(view, id);
            if (field_ui_header == null) {
                break missingId;
            }
            // The header is wrapped before the new-field layouts are looked up, so a failure in
            // FieldHeaderBinding.bind surfaces before any later missing view is reported.
            FieldHeaderBinding header = FieldHeaderBinding.bind(field_ui_header);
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
            id = ViewIds.lookuplay;
            RelativeLayout lookupLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (lookupLay == null) {
                break missingId;
            }
            id = ViewIds.spinner_value_lay;
            RelativeLayout spinnerValueLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (spinnerValueLay == null) {
                break missingId;
            }
            id = ViewIds.value_spinner;
            // A view under value_spinner that is not an AppCompatSpinner fails here with
            // ClassCastException instead of the missing-view message.
            AppCompatSpinner valueSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
            if (valueSpinner == null) {
                break missingId;
            }
            // The root is cast only after every child has been found, so a non-RelativeLayout root
            // is detected last.
            return new LookupFieldBinding((RelativeLayout) view, errLay, footer, header,
                    newFieldAfterLay, newFieldBeforeLay, lookupLay, spinnerValueLay,
                    valueSpinner);
        }
        // Reached only through a break; a successful bind returns inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
