/*
 * Collects the eighteen child views of a field settings form into final fields under a
 * RelativeLayout root: five switches, three text inputs with their wrapping layouts, a spinner,
 * three container layouts and three text views. bind finds them one at a time by id, in the same
 * order the constructor takes them. On the first lookup that returns null, it throws a
 * NullPointerException carrying that id's resource name. Nothing is built unless all eighteen are
 * present, so every field of a returned binding refers to a view found in the hierarchy.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FieldSettingsBinding {
    public final RelativeLayout rootView;

    public final SwitchCompat requiredSwitch;

    /**
     * Receives the constructor's title parameter. Several parameters are named differently from
     * their fields, such as titleLayout for addFTitleLayout, aliasLayout for aliasLay and
     * spinnerLayout for dspinlay.
     */
    public final TextInputEditText addFTitle;

    public final TextInputLayout addFTitleLayout;

    public final SwitchCompat adminOnlySwitch;

    public final TextInputEditText aliasEdt;

    public final TextInputLayout aliasEdtLayout;

    /**
     * A RelativeLayout container found by alias_lay, a separate view from the aliasEdtLayout input
     * wrapper above it.
     */
    public final RelativeLayout aliasLay;

    public final TextInputLayout baseDefaultLayout;

    public final TextInputEditText baseDefaultTitle;

    /**
     * Found by the default_spinner id; dspinlay below is a separate RelativeLayout found by its
     * own id.
     */
    public final AppCompatSpinner defaultSpinner;

    /**
     * Typed as a RelativeLayout although its id is desc_wysiwyg. The cast in bind requires the
     * view at that id to be a RelativeLayout.
     */
    public final RelativeLayout descWysiwygLayout;

    public final RelativeLayout dspinlay;

    public final TextView dtText;

    public final TextView fieldDescTxv;

    public final TextView hiddenDescription;

    public final SwitchCompat isRandomSortableSwitch;

    public final SwitchCompat otherOptionSwitch;

    public final SwitchCompat shuffleChoicesSwitch;

    /**
     * Takes the views by position, and bind passes them in the order it looks them up. Several
     * parameters share a type: four RelativeLayout, five SwitchCompat, three TextInputEditText,
     * three TextInputLayout and three TextView. Because of that, swapping two arguments of the
     * same type still compiles and silently binds a field to the wrong view.
     */
    public FieldSettingsBinding(RelativeLayout rootView,
        SwitchCompat requiredSwitch, TextInputEditText title,
        TextInputLayout titleLayout, SwitchCompat adminOnlySwitch,
        TextInputEditText aliasEdit, TextInputLayout aliasEditLayout,
        RelativeLayout aliasLayout, TextInputLayout baseDefaultLayout,
        TextInputEditText baseDefaultTitle, AppCompatSpinner defaultSpinner,
        RelativeLayout descWysiwygLayout, RelativeLayout spinnerLayout,
        TextView dtText, TextView fieldDescriptionText, TextView hiddenDescription,
        SwitchCompat randomSortableSwitch, SwitchCompat otherOptionSwitch,
        SwitchCompat shuffleChoicesSwitch) {
        this.rootView = rootView;
        this.requiredSwitch = requiredSwitch;
        this.addFTitle = title;
        this.addFTitleLayout = titleLayout;
        this.adminOnlySwitch = adminOnlySwitch;
        this.aliasEdt = aliasEdit;
        this.aliasEdtLayout = aliasEditLayout;
        this.aliasLay = aliasLayout;
        this.baseDefaultLayout = baseDefaultLayout;
        this.baseDefaultTitle = baseDefaultTitle;
        this.defaultSpinner = defaultSpinner;
        this.descWysiwygLayout = descWysiwygLayout;
        this.dspinlay = spinnerLayout;
        this.dtText = dtText;
        this.fieldDescTxv = fieldDescriptionText;
        this.hiddenDescription = hiddenDescription;
        this.isRandomSortableSwitch = randomSortableSwitch;
        this.otherOptionSwitch = otherOptionSwitch;
        this.shuffleChoicesSwitch = shuffleChoicesSwitch;
    }

    /**
     * Each cast assumes the view at that id has the declared class. If a layout changes a widget's
     * class, bind throws ClassCastException at that step, not the missing-view error below.
     */
    public static FieldSettingsBinding bind(View rootView) {
        int id;
        // Each missing child view breaks out here with its id set.
        missingId: {
            // Lookup order decides which id gets reported. If both add_f_required_switch and
            // admin_only_switch are absent, only the first is named, because the break happens at
            // the first null.
            id = ViewIds.add_f_required_switch;
            SwitchCompat requiredSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (requiredSwitch == null) {
                break missingId;
            }
            id = ViewIds.add_f_title;
            TextInputEditText title = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = ViewIds.add_f_title_layout;
            TextInputLayout titleLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            id = ViewIds.admin_only_switch;
            SwitchCompat adminOnlySwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (adminOnlySwitch == null) {
                break missingId;
            }
            id = ViewIds.alias_edt;
            TextInputEditText aliasEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (aliasEdit == null) {
                break missingId;
            }
            id = ViewIds.alias_edt_layout;
            TextInputLayout aliasEditLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (aliasEditLayout == null) {
                break missingId;
            }
            id = ViewIds.alias_lay;
            RelativeLayout aliasLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (aliasLayout == null) {
                break missingId;
            }
            id = ViewIds.base_default_layout;
            TextInputLayout baseDefaultLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (baseDefaultLayout == null) {
                break missingId;
            }
            id = ViewIds.base_default_title;
            TextInputEditText baseDefaultTitle = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (baseDefaultTitle == null) {
                break missingId;
            }
            // The tenth lookup. A spinner that is present but of a class other than
            // AppCompatSpinner fails at this cast.
            id = ViewIds.default_spinner;
            AppCompatSpinner defaultSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (defaultSpinner == null) {
                break missingId;
            }
            id = ViewIds.desc_wysiwyg;
            RelativeLayout descWysiwygLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (descWysiwygLayout == null) {
                break missingId;
            }
            id = ViewIds.dspinlay;
            RelativeLayout spinnerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (spinnerLayout == null) {
                break missingId;
            }
            id = ViewIds.dt;
            TextView dtText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dtText == null) {
                break missingId;
            }
            id = ViewIds.field_desc_txv;
            TextView fieldDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fieldDescriptionText == null) {
                break missingId;
            }
            id = ViewIds.hidden_desc;
            TextView hiddenDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hiddenDescription == null) {
                break missingId;
            }
            id = ViewIds.is_random_sortable_switch;
            SwitchCompat randomSortableSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (randomSortableSwitch == null) {
                break missingId;
            }
            id = ViewIds.other_option_switch;
            SwitchCompat otherOptionSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (otherOptionSwitch == null) {
                break missingId;
            }
            id = ViewIds.shuffle_choices_switch;
            SwitchCompat shuffleChoicesSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (shuffleChoicesSwitch == null) {
                break missingId;
            }
            // Reached only after all eighteen checks pass. rootView is cast here, last, so a root
            // of the wrong type is noticed only when every child exists.
            return new FieldSettingsBinding((RelativeLayout) rootView, requiredSwitch, title,
                    titleLayout, adminOnlySwitch, aliasEdit, aliasEditLayout,
                    aliasLayout, baseDefaultLayout, baseDefaultTitle, defaultSpinner,
                    descWysiwygLayout, spinnerLayout, dtText, fieldDescriptionText,
                    hiddenDescription, randomSortableSwitch, otherOptionSwitch,
                    shuffleChoicesSwitch);
        }
        // id still holds whichever lookup failed. For example, a missing hidden_desc after
        // fourteen successful lookups produces a message ending in that resource's name, and the
        // three switches after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
