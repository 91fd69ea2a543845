/*
 * Wraps the layout inflated from LayoutIds.layout_calc_info_bottom_sheet, a RelativeLayout root
 * plus thirteen required children, in final typed fields. Callers inflate through either overload,
 * which adds the root to a parent only on request and then calls bind. bind looks up the children
 * in a fixed order and throws, naming the first missing ID. Otherwise it builds the binding with
 * every field set.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;

public final class CalcInfoBottomSheetBinding {
    public final RelativeLayout rootView;
    public final AppBarLayout appBarLayout;
    /**
     * A LinearLayout here, while the other bottom-sheet binding casts the same ViewIds.bottomSheet
     * to NestedScrollView. The type follows this layout's XML, not the ID.
     */
    public final LinearLayout bottomSheet;
    public final ImageButton cancelButton;
    public final ImageButton cancelButton2;
    public final ImageButton editButton;
    public final ImageButton editButton2;
    /**
     * Kept as a plain View because bind does not cast it.
     */
    public final View extraSpace;
    public final LinearLayout fieldBottomSheet;
    public final LinearLayout fieldCalcLayout;
    public final TextView formLogoTitle;
    public final TextView nameToolbar;
    public final TextView nameToolbar1;
    public final LinearLayout sheetBar;

    /**
     * Assigns each argument to the field at the same position. There is no validation, so direct
     * callers must respect the order bind uses.
     */
    public CalcInfoBottomSheetBinding(RelativeLayout relativeLayout, AppBarLayout appBarLayout2, LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, View view, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout4) {
        this.rootView = relativeLayout;
        this.appBarLayout = appBarLayout2;
        this.bottomSheet = linearLayout;
        this.cancelButton = imageButton;
        this.cancelButton2 = imageButton2;
        this.editButton = imageButton3;
        this.editButton2 = imageButton4;
        this.extraSpace = view;
        this.fieldBottomSheet = linearLayout2;
        this.fieldCalcLayout = linearLayout3;
        this.formLogoTitle = textView;
        this.nameToolbar = textView2;
        this.nameToolbar1 = textView3;
        this.sheetBar = linearLayout4;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment. The root then gets no
     * layout params from a container.
     */
    public static CalcInfoBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
     */
    public static CalcInfoBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment off keeps root as the inflated layout rather than the parent,
        // which is the view bind must search. parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.layout_calc_info_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can throw after the root has already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout. That cast happens only after all thirteen lookups
     * succeed.
     */
    public static CalcInfoBottomSheetBinding bind(View rootView) {
        // id is reassigned before each search, so a failed lookup leaves the offending ID in it
        // for the error message.
        int id = ViewIds.appBarLayout;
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
                                            id = ViewIds.form_logo_title;
                                            // Found before nameToolbar, so textView is
                                            // form_logo_title's view and fills the constructor's
                                            // first TextView slot, formLogoTitle.
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView != null) {
                                                id = ViewIds.nameToolbar;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView2 != null) {
                                                    id = ViewIds.nameToolbar1;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView3 != null) {
                                                        id = ViewIds.sheet_bar;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (linearLayout4 != null) {
                                                            // The order must match the constructor. The four
                                                            // ImageButtons share a type, so swapping any of them
                                                            // would compile and mislabel the cancel and edit
                                                            // buttons.
                                                            return new CalcInfoBottomSheetBinding((RelativeLayout) rootView, appBarLayout, linearLayout, imageButton, imageButton2, imageButton3, imageButton4, view, linearLayout2, linearLayout3, textView, textView2, textView3, linearLayout4);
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
        // Reports only the first ID in lookup order that was not found, by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
