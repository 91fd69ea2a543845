/*
 * Wraps the layout inflated from LayoutIds.layout_calc_setting_bottom_sheet, a RelativeLayout root
 * with fourteen required children that include two SwitchCompat toggles. The inflate overloads
 * optionally attach the root to a parent, then pass it to bind, which searches for each child by
 * ID in a fixed order. The first missing ID stops binding with an exception naming it. If every
 * child is present, the constructor stores them in final fields.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;

public final class CalcSettingBottomSheetBinding {
    public final RelativeLayout rootView;
    /**
     * Looked up first by bind. Along with showAnswerSwitch, which is looked up last, it is one of
     * the two SwitchCompat children this binding requires.
     */
    public final SwitchCompat addFormEmailSwitch;
    public final AppBarLayout appBarLayout;
    /**
     * A LinearLayout in this layout; the same ID is a NestedScrollView in the other bottom-sheet
     * binding.
     */
    public final LinearLayout bottomSheet;
    public final ImageButton cancelButton;
    public final ImageButton cancelButton2;
    public final ImageButton editButton;
    public final ImageButton editButton2;
    /**
     * Plain View, since bind applies no cast to this lookup.
     */
    public final View extraSpace;
    public final LinearLayout fieldBottomSheet;
    public final LinearLayout fieldCalcLayout;
    public final TextView nameToolbar;
    public final TextView nameToolbar1;
    public final LinearLayout sheetBar;
    public final SwitchCompat showAnswerSwitch;

    /**
     * switchCompat is the second argument and switchCompat2 the last. Both are SwitchCompat, so
     * the compiler would not catch them being swapped, and each switch would then drive the
     * other's field.
     */
    public CalcSettingBottomSheetBinding(RelativeLayout relativeLayout, SwitchCompat switchCompat, AppBarLayout appBarLayout2, LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, View view, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, LinearLayout linearLayout4, SwitchCompat switchCompat2) {
        this.rootView = relativeLayout;
        this.addFormEmailSwitch = switchCompat;
        this.appBarLayout = appBarLayout2;
        this.bottomSheet = linearLayout;
        this.cancelButton = imageButton;
        this.cancelButton2 = imageButton2;
        this.editButton = imageButton3;
        this.editButton2 = imageButton4;
        this.extraSpace = view;
        this.fieldBottomSheet = linearLayout2;
        this.fieldCalcLayout = linearLayout3;
        this.nameToolbar = textView;
        this.nameToolbar1 = textView2;
        this.sheetBar = linearLayout4;
        this.showAnswerSwitch = switchCompat2;
    }

    /**
     * Returns the inflated root bind received, not any parent it was added to.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent and no attachment, so the root's layout params are not built until the caller
     * places it.
     */
    public static CalcSettingBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws NullPointerException at addView.
     */
    public static CalcSettingBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment stays off during inflation so the inflater returns the new root, which is
        // what bind must search.
        View root = inflater.inflate(LayoutIds.layout_calc_setting_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is created after any addView, so a missing ID throws with the root already
        // in parent.
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root containing all fourteen children. The cast of the root runs only
     * after every lookup returns non-null.
     */
    public static CalcSettingBottomSheetBinding bind(View rootView) {
        // Each step writes its ID to id before searching, so a null result leaves id naming the
        // missing view.
        int id = ViewIds.add_form_email_switch;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (switchCompat != null) {
            id = ViewIds.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = ViewIds.bottomSheet;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = ViewIds.cancelBtn;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (imageButton != null) {
                        id = ViewIds.cancelBtn2;
                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (imageButton2 != null) {
                            id = ViewIds.editBtn;
                            ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                            if (imageButton3 != null) {
                                id = ViewIds.editBtn2;
                                ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                if (imageButton4 != null) {
                                    id = ViewIds.extraSpace;
                                    View view = ViewBindings.findChildViewById(rootView, id);
                                    if (view != null) {
                                        id = ViewIds.field_bottom_sheet;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout2 != null) {
                                            id = ViewIds.field_calc_lay;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (linearLayout3 != null) {
                                                id = ViewIds.nameToolbar;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView != null) {
                                                    id = ViewIds.nameToolbar1;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView2 != null) {
                                                        id = ViewIds.sheet_bar;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (linearLayout4 != null) {
                                                            id = ViewIds.show_answer_switch;
                                                            // Last lookup in the chain. If only
                                                            // show_answer_switch is missing, the other thirteen
                                                            // searches have already run before the exception
                                                            // names this ID.
                                                            SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                            if (switchCompat2 != null) {
                                                                // Reached only when every search succeeded.
                                                                // Arguments follow the constructor's order, with the
                                                                // two switches at the second and last positions.
                                                                return new CalcSettingBottomSheetBinding((RelativeLayout) rootView, switchCompat, appBarLayout, linearLayout, imageButton, imageButton2, imageButton3, imageButton4, view, linearLayout2, linearLayout3, textView, textView2, linearLayout4, switchCompat2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing ID in lookup order appears in the message, as its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
