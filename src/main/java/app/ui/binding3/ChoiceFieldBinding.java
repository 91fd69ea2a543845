/*
 * Binds seven required child views of a RelativeLayout root (one switch, two spinners, two text
 * views and two layouts) to final fields. bind looks them up one at a time and builds the binding
 * only when every lookup succeeds. Otherwise it throws, naming the first id it could not find.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ChoiceFieldBinding {
    public final RelativeLayout root;

    public final SwitchCompat addChoiceSwitch;

    /**
     * Filled from the view with id ViewIds.dt, which bind keeps in a local named dateTimeTxt.
     */
    public final TextView dtText;

    public final AppCompatSpinner fieldSpinner;

    /**
     * Filled from the view with id ViewIds.fieldsdt, kept in bind as fieldsTxt.
     */
    public final TextView fieldsText;

    public final AppCompatSpinner formSpinner;

    public final RelativeLayout spinnerFieldsLayout;

    public final RelativeLayout spinnerFormLayout;

    /**
     * Assigns arguments positionally with no checks; the two spinners and the two layouts share
     * types, so swapping them in a call still compiles.
     */
    public ChoiceFieldBinding(RelativeLayout rootView, SwitchCompat addChoiceSwitch, TextView dtText,
            AppCompatSpinner fieldSpinner, TextView fieldsText, AppCompatSpinner formSpinner,
            RelativeLayout spinnerFieldsLayout, RelativeLayout spinnerFormLayout) {
        root = rootView;
        this.addChoiceSwitch = addChoiceSwitch;
        this.dtText = dtText;
        this.fieldSpinner = fieldSpinner;
        this.fieldsText = fieldsText;
        this.formSpinner = formSpinner;
        this.spinnerFieldsLayout = spinnerFieldsLayout;
        this.spinnerFormLayout = spinnerFormLayout;
    }

    /**
     * id is overwritten before each lookup and left as is when one fails, so on failure it names
     * the missing view; for example, it still holds field_spinner when that spinner is absent and
     * the later ids were never tried.
     */
    public static ChoiceFieldBinding bind(View rootView) {
        int id = ViewIds.add_choice_by_user_switch;
        SwitchCompat addChoiceByUserSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (addChoiceByUserSwitch != null) {
            id = ViewIds.dt;
            TextView dateTimeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateTimeTxt != null) {
                id = ViewIds.field_spinner;
                AppCompatSpinner fieldSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
                if (fieldSpinner != null) {
                    id = ViewIds.fieldsdt;
                    TextView fieldsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (fieldsTxt != null) {
                        id = ViewIds.form_spinner;
                        AppCompatSpinner formSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
                        if (formSpinner != null) {
                            id = ViewIds.spinner_fields_lay;
                            RelativeLayout spinnerFieldsLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (spinnerFieldsLay != null) {
                                id = ViewIds.spinner_form_lay;
                                RelativeLayout spinnerFormLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (spinnerFormLay != null) {
                                    return new ChoiceFieldBinding((RelativeLayout) rootView,
                                            addChoiceByUserSwitch, dateTimeTxt, fieldSpinner, fieldsTxt, formSpinner,
                                            spinnerFieldsLay, spinnerFormLay);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. The cast of rootView to RelativeLayout happens
        // on the success path alone, so a root of another type surfaces as ClassCastException
        // there instead of here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
