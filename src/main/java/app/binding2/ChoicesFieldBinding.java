/*
 * Wraps an inflated choices-field layout by resolving its child views once into public final
 * fields, so callers use direct references instead of repeated id lookups. bind walks a fixed list
 * of ids and updates id before each lookup. At the first absent view it leaves the labeled block,
 * so the thrown message names exactly the view that was missing. The footer and header are wrapped
 * by their own binding classes, which check their own children. getRoot returns the view that was
 * passed to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import app.resources2.ViewIds;

public final class ChoicesFieldBinding {
    public final RelativeLayout root;

    public final LinearLayout choicesListLay;

    public final RelativeLayout errLay;

    public final ErrorMessageBinding footer;

    public final FieldHeaderBinding header;

    public final RelativeLayout multiLay;

    public final RelativeLayout newFieldAfterLay;

    public final RelativeLayout newFieldBeforeLay;

    /**
     * Most parameters share the RelativeLayout type, so swapping two of them still compiles. The
     * order here, with multiLay last, differs from the field declaration order above.
     */
    public ChoicesFieldBinding(RelativeLayout root, LinearLayout choicesListLay,
            RelativeLayout errLay, ErrorMessageBinding footer, FieldHeaderBinding header,
            RelativeLayout newFieldAfterLay, RelativeLayout newFieldBeforeLay,
            RelativeLayout multiLay) {
        this.root = root;
        this.choicesListLay = choicesListLay;
        this.errLay = errLay;
        this.footer = footer;
        this.header = header;
        this.newFieldAfterLay = newFieldAfterLay;
        this.newFieldBeforeLay = newFieldBeforeLay;
        this.multiLay = multiLay;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches below view rather than
     * matching view itself. Example: if choices_list_lay and err_lay are found but field_ui_footer
     * is not, id still holds field_ui_footer at the break, and that resource name ends the
     * exception message.
     */
    public static ChoicesFieldBinding bind(View view) {
        int id = ViewIds.choices_list_lay;
        missingId: {
            // The cast fails with ClassCastException if the view under this id is not a
            // LinearLayout; the null check below covers only absence.
            LinearLayout choicesListLay = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (choicesListLay == null) {
                break missingId;
            }
            id = ViewIds.err_lay;
            RelativeLayout errLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (errLay == null) {
                break missingId;
            }
            id = ViewIds.field_ui_footer;
            View field_ui_footer = ViewBindings.findChildViewById(view, id);
            if (field_ui_footer == null) {
                break missingId;
            }
            // The footer is bound only after its view is found. Its own children are checked
            // inside ErrorMessageBinding.bind.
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
            id = ViewIds.multilay;
            RelativeLayout multiLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (multiLay == null) {
                break missingId;
            }
            // The root is cast only after every child is found, so a missing child is reported
            // before a wrong root type, which would raise ClassCastException here.
            return new ChoicesFieldBinding((RelativeLayout) view, choicesListLay,
                    errLay, footer, header, newFieldAfterLay,
                    newFieldBeforeLay, multiLay);
        }
        // Reached only through a break, because the success path returns inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
