/*
 * Wraps an inflated text-edit field layout, holding the edit layout, the Material TextInputLayout
 * and its TextInputEditText, the error layout, the header and footer bindings, and the two
 * new-field layouts. bind checks editLay first and then casts the root early. The remaining ids
 * are looked up in a fixed order, each assigned to id first, so a missing view yields a
 * NullPointerException naming its resource. root and container are the same object, and getRoot
 * returns it.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import app.resources2.ViewIds;

public final class TextEditFieldBinding {
    public final RelativeLayout root;

    public final RelativeLayout editLay;

    public final RelativeLayout container;

    public final TextInputLayout valueEdtLayout;

    public final RelativeLayout errLay;

    public final ErrorMessageBinding footer;

    public final FieldHeaderBinding header;

    public final RelativeLayout newFieldAfterLay;

    public final RelativeLayout newFieldBeforeLay;

    public final TextInputEditText valueEdt;

    /**
     * root and container are separate parameters, but bind passes the same view for both. Several
     * RelativeLayout parameters sit together, so the argument order must match the call in bind.
     */
    public TextEditFieldBinding(RelativeLayout root, RelativeLayout editLay,
            RelativeLayout container, TextInputLayout valueEdtLayout, RelativeLayout errLay,
            ErrorMessageBinding footer, FieldHeaderBinding header, RelativeLayout newFieldAfterLay,
            RelativeLayout newFieldBeforeLay, TextInputEditText valueEdt) {
        this.root = root;
        this.editLay = editLay;
        this.container = container;
        this.valueEdtLayout = valueEdtLayout;
        this.errLay = errLay;
        this.footer = footer;
        this.header = header;
        this.newFieldAfterLay = newFieldAfterLay;
        this.newFieldBeforeLay = newFieldBeforeLay;
        this.valueEdt = valueEdt;
    }

    /**
     * Lookups run editLay, edt_value_layout, err_lay, footer, header, the two new-field layouts,
     * then value_edt. Example: if everything before value_edt is found but value_edt is missing,
     * id equals value_edt at the break, and the message ends with that name.
     */
    public static TextEditFieldBinding bind(View view) {
        int id = ViewIds.editLay;
        missingId: {
            RelativeLayout editLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (editLay == null) {
                break missingId;
            }
            // The container is the root view itself
            RelativeLayout container = (RelativeLayout) view;
            id = ViewIds.edt_value_layout;
            // edt_value_layout must be a TextInputLayout; a view of any other type under this id
            // fails the cast.
            TextInputLayout valueEdtLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (valueEdtLayout == null) {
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
            // The footer is bound only once its view exists. Its own missing children fail inside
            // ErrorMessageBinding.bind.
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
            id = ViewIds.value_edt;
            // value_edt must be a TextInputEditText; a plain EditText under this id raises
            // ClassCastException.
            TextInputEditText valueEdt = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (valueEdt == null) {
                break missingId;
            }
            // container is passed twice, filling both root and container with the same view.
            return new TextEditFieldBinding(container, editLay, container,
                    valueEdtLayout, errLay, footer, header, newFieldAfterLay,
                    newFieldBeforeLay, valueEdt);
        }
        // Only a break reaches here; the message uses the resource name of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
