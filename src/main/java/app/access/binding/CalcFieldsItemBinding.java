/*
 * Binds the layout inflated from LayoutIds.layout_calc_fields_item, whose LinearLayout root also
 * serves as its content container. inflate creates the layout and defers to bind, which checks
 * three IDs and fails on the first one missing.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;

public final class CalcFieldsItemBinding {
    public final LinearLayout rootView;
    public final ImageButton arrowFieldIcon;
    /**
     * Not looked up by ID. bind stores the root itself here, so content and rootView are the same
     * object.
     */
    public final LinearLayout content;
    public final TextView fieldCantCalc;
    public final TextView fieldTitle;

    public CalcFieldsItemBinding(LinearLayout linearLayout, ImageButton imageButton, LinearLayout linearLayout2, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.arrowFieldIcon = imageButton;
        this.content = linearLayout2;
        this.fieldCantCalc = textView;
        this.fieldTitle = textView2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No overload without a parent is defined. parent must be non-null if attachToParent is true.
     */
    public static CalcFieldsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layout_calc_fields_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CalcFieldsItemBinding bind(View rootView) {
        int id = ViewIds.arrow_field_icon;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imageButton != null) {
            // This cast runs after the first lookup but before the others. A root that is not a
            // LinearLayout throws ClassCastException even if field_cant_calc or field_title would
            // also be missing.
            LinearLayout linearLayout = (LinearLayout) rootView;
            id = ViewIds.field_cant_calc;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = ViewIds.field_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    // linearLayout is passed twice, filling both rootView and content.
                    return new CalcFieldsItemBinding(linearLayout, imageButton, linearLayout, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
