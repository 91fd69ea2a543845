/*
 * Wraps an inflated NPS-field layout, holding the error layout, the header and footer bindings,
 * the two new-field layouts, an NPS container and its RecyclerView. bind resolves each id in a
 * fixed order and records the id before each lookup. The first absent view therefore produces a
 * NullPointerException naming that view's resource. The header and footer views are passed to
 * their own binding classes, and getRoot returns the view given to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.resources2.ViewIds;

public final class NpsFieldBinding {
    public final RelativeLayout root;

    public final RelativeLayout errLay;

    public final ErrorMessageBinding footer;

    public final FieldHeaderBinding header;

    public final RelativeLayout newFieldAfterLay;

    public final RelativeLayout newFieldBeforeLay;

    public final RelativeLayout npsLay;

    public final RecyclerView npsRec;

    /**
     * Five RelativeLayout parameters in a row mean the compiler cannot detect a swap, so this
     * order must match the call in bind.
     */
    public NpsFieldBinding(RelativeLayout root, RelativeLayout errLay, ErrorMessageBinding footer,
            FieldHeaderBinding header, RelativeLayout newFieldAfterLay,
            RelativeLayout newFieldBeforeLay, RelativeLayout npsLay, RecyclerView npsRec) {
        this.root = root;
        this.errLay = errLay;
        this.footer = footer;
        this.header = header;
        this.newFieldAfterLay = newFieldAfterLay;
        this.newFieldBeforeLay = newFieldBeforeLay;
        this.npsLay = npsLay;
        this.npsRec = npsRec;
    }

    /**
     * Lookups run err_lay, footer, header, the two new-field layouts, npsLay, then npsRec.
     * Example: if npsLay is present but npsRec is not, id equals npsRec at the break, and the
     * message names that resource.
     */
    public static NpsFieldBinding bind(View view) {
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
            id = ViewIds.npsLay;
            RelativeLayout npsLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (npsLay == null) {
                break missingId;
            }
            id = ViewIds.npsRec;
            // A view under npsRec that is not a RecyclerView fails with ClassCastException, not
            // with the missing-view message.
            RecyclerView npsRec = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (npsRec == null) {
                break missingId;
            }
            // The root is cast after all children are found, so a missing child is reported in
            // preference to a wrong root type.
            return new NpsFieldBinding((RelativeLayout) view, errLay, footer, header,
                    newFieldAfterLay, newFieldBeforeLay, npsLay, npsRec);
        }
        // Reached only via break; a successful bind returns inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
