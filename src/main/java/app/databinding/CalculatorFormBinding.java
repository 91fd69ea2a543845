/*
 * Wraps a view tree that is already inflated and has a RelativeLayout as its root, and exposes
 * thirteen TextViews found under that root by resource id as final fields. The class has no
 * inflate method, so callers must get the view from somewhere else and pass it to bind. bind looks
 * up each id in a fixed order and then calls the constructor. bind stops at the first id it cannot
 * find, so a successful bind means every field refers to a view in that tree.
 * FormsBottomSheetBinding uses it this way to bind its forms_actions layout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.IdRes;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable: every field is final and is set once, in the constructor.
 */
public final class CalculatorFormBinding {
    /**
     * This is the same object that was passed to bind, cast to RelativeLayout. It is the parent
     * under which all the other fields were searched for.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView calculatorFormText;

    @NonNull
    public final TextView copyFormText;

    @NonNull
    public final TextView displayFormText;

    @NonNull
    public final TextView displayFormWebText;

    @NonNull
    public final TextView editViewFormText;

    @NonNull
    public final TextView formWidgetText;

    @NonNull
    public final TextView moveFormText;

    @NonNull
    public final TextView presentationModeText;

    @NonNull
    public final TextView removeFormText;

    @NonNull
    public final TextView settingFormText;

    @NonNull
    public final TextView shareFormText;

    @NonNull
    public final TextView shareFormAccessText;

    @NonNull
    public final TextView unActiveFormText;

    public CalculatorFormBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView calculatorFormText, @NonNull TextView copyFormText,
      @NonNull TextView displayFormText, @NonNull TextView displayFormWebText,
      @NonNull TextView editViewFormText, @NonNull TextView formWidgetText,
      @NonNull TextView moveFormText, @NonNull TextView presentationModeText,
      @NonNull TextView removeFormText, @NonNull TextView settingFormText,
      @NonNull TextView shareFormText, @NonNull TextView shareFormAccessText,
      @NonNull TextView unActiveFormText) {
        this.rootLayout = rootLayout;
        this.calculatorFormText = calculatorFormText;
        this.copyFormText = copyFormText;
        this.displayFormText = displayFormText;
        this.displayFormWebText = displayFormWebText;
        this.editViewFormText = editViewFormText;
        this.formWidgetText = formWidgetText;
        this.moveFormText = moveFormText;
        this.presentationModeText = presentationModeText;
        this.removeFormText = removeFormText;
        this.settingFormText = settingFormText;
        this.shareFormText = shareFormText;
        this.shareFormAccessText = shareFormAccessText;
        this.unActiveFormText = unActiveFormText;
    }


    /**
     * Each step assigns the shared id variable before the lookup, so the failure branch can turn
     * that same id into its resource name for the message.
     */
    @NonNull
    public static CalculatorFormBinding bind(@NonNull View rootView) {

      int id = IdRes.calculator_form;
      // findChildViewById is generic, so assigning its result to a TextView casts it. A view that
      // carries this id but is of another class fails here with a ClassCastException, not the
      // NullPointerException below.
      TextView calculatorFormText = ViewBindings.findChildViewById(rootView, id);
        if (calculatorFormText == null) {
            // getResourceName turns the numeric id into a readable package:type/name string for
            // the message. If the resources do not know the id, it throws
            // Resources.NotFoundException instead.
            String missingId = rootView.getResources().getResourceName(id);
            // A missing view is reported as a plain NullPointerException rather than a custom
            // type, so any code that handles layout errors must catch that type.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.copy_form;
        // Lookups run in declaration order and each failure throws at once. For example, if both
        // copy_form and move_form are absent, the message names copy_form, because bind throws
        // before it reaches move_form.
        TextView copyFormText = ViewBindings.findChildViewById(rootView, id);
        if (copyFormText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.display_form;
        TextView displayFormText = ViewBindings.findChildViewById(rootView, id);
        if (displayFormText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.display_form_web;
        TextView displayFormWebText = ViewBindings.findChildViewById(rootView, id);
        if (displayFormWebText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.editview_form;
        TextView editViewFormText = ViewBindings.findChildViewById(rootView, id);
        if (editViewFormText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.form_widget;
        TextView formWidgetText = ViewBindings.findChildViewById(rootView, id);
        if (formWidgetText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.move_form;
        TextView moveFormText = ViewBindings.findChildViewById(rootView, id);
        if (moveFormText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.presentation_mode;
        TextView presentationModeText = ViewBindings.findChildViewById(rootView, id);
        if (presentationModeText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.remove_form;
        TextView removeFormText = ViewBindings.findChildViewById(rootView, id);
        if (removeFormText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.setting_form;
        TextView settingFormText = ViewBindings.findChildViewById(rootView, id);
        if (settingFormText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.share_form;
        TextView shareFormText = ViewBindings.findChildViewById(rootView, id);
        if (shareFormText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.share_form_access;
        TextView shareFormAccessText = ViewBindings.findChildViewById(rootView, id);
        if (shareFormAccessText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = IdRes.unActive_form;
        // This is the last of the thirteen checks; reaching the return below means every lookup
        // found a TextView.
        TextView unActiveFormText = ViewBindings.findChildViewById(rootView, id);
        if (unActiveFormText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after all thirteen lookups succeed. A root that is not a
        // RelativeLayout therefore fails with a ClassCastException even when every child was
        // found.
        return new CalculatorFormBinding((RelativeLayout) rootView, calculatorFormText, copyFormText, displayFormText, displayFormWebText, editViewFormText, formWidgetText, moveFormText, presentationModeText, removeFormText, settingFormText, shareFormText, shareFormAccessText, unActiveFormText);
    }

}
