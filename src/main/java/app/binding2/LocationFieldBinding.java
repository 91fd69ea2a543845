/*
 * Wraps an inflated location-field layout, holding the error layout, the header and footer
 * bindings, the new-field-before and new-field-after layouts, a full-width button, a linear
 * container and a CustomMapView. bind looks the ids up one at a time and keeps the current id in a
 * local variable. A missing view therefore jumps to a single throw whose message names that id's
 * resource. The root view passed to bind becomes root and is returned by getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import co.cyrobex.formfields.CustomMapView;
import androidx.viewbinding.ViewBindings;
import app.resources2.ViewIds;

public final class LocationFieldBinding {
    public final RelativeLayout root;

    public final RelativeLayout errLay;

    public final ErrorMessageBinding footer;

    public final FieldHeaderBinding header;

    public final RelativeLayout newFieldAfterLay;

    public final RelativeLayout newFieldBeforeLay;

    public final AppCompatButton locationFullBtn;

    public final LinearLayout locLay;

    public final CustomMapView map;

    /**
     * The positional order must match the call in bind: the layouts come first, then
     * locationFullBtn, locLay and map.
     */
    public LocationFieldBinding(RelativeLayout root, RelativeLayout errLay, ErrorMessageBinding footer,
            FieldHeaderBinding header, RelativeLayout newFieldAfterLay,
            RelativeLayout newFieldBeforeLay, AppCompatButton locationFullBtn, LinearLayout locLay,
            CustomMapView map) {
        this.root = root;
        this.errLay = errLay;
        this.footer = footer;
        this.header = header;
        this.newFieldAfterLay = newFieldAfterLay;
        this.newFieldBeforeLay = newFieldBeforeLay;
        this.locationFullBtn = locationFullBtn;
        this.locLay = locLay;
        this.map = map;
    }

    /**
     * Lookups run err_lay, footer, header, the two new-field layouts, locationFullBtn, loclay,
     * then map. Example: with every view present except map, the block is left with id equal to
     * map, and that resource name appears in the exception.
     */
    public static LocationFieldBinding bind(View view) {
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
            // Any exception thrown inside ErrorMessageBinding.bind leaves this method here, before
            // the header is looked up, and bypasses the missingId message.
            ErrorMessageBinding footer = ErrorMessageBinding.bind(field_ui_footer);
            id = ViewIds.field_ui_header;
            View field_ui_header = ViewBindings.findChildViewById(view, id);
            if (field_ui_header == null) {
                break missingId;
            }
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
            id = ViewIds.locationFullBtn;
            AppCompatButton locationFullBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (locationFullBtn == null) {
                break missingId;
            }
            id = ViewIds.loclay;
            LinearLayout locLay = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (locLay == null) {
                break missingId;
            }
            id = ViewIds.map;
            // The cast requires the view under this id to be a CustomMapView or a subclass; any
            // other type raises ClassCastException.
            CustomMapView map = (CustomMapView) ViewBindings.findChildViewById(view, id);
            if (map == null) {
                break missingId;
            }
            // Casting the root last means a missing child is reported in preference to a wrong
            // root type.
            return new LocationFieldBinding((RelativeLayout) view, errLay, footer, header,
                    newFieldAfterLay, newFieldBeforeLay, locationFullBtn, locLay,
                    map);
        }
        // Reached only via break; the message uses the resource name of whichever id was being
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
