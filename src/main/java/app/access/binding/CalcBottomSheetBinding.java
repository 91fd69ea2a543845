/*
 * Wraps the layout inflated from LayoutIds.layout_calc_bottom_sheet, a RelativeLayout root with
 * twenty required children, in final typed fields. Both inflate overloads create the layout, add
 * the root to a parent only when asked, and then pass the root to bind. bind looks up each child
 * by ID in a fixed order. It builds the binding only when every child is present; otherwise it
 * throws, naming the first one missing. Because the fields are final, a binding stays tied to the
 * view tree it was bound to.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;

public final class CalcBottomSheetBinding {
    public final RelativeLayout rootView;
    public final Button addCalcButton;
    public final TextView answerSheetInfo;
    public final TextView answerSheetText;
    public final AppBarLayout appBarLayout;
    /**
     * Typed here as NestedScrollView. The info and setting bindings look up the same
     * ViewIds.bottomSheet as a LinearLayout, so this cast only fits this layout.
     */
    public final NestedScrollView bottomSheet;
    public final AppCompatButton calcAnswerButton;
    public final TextView calcInfo;
    public final AppCompatButton calcListButton;
    public final RecyclerView calcRecycler;
    public final ImageButton cancelButton;
    public final ImageButton cancelButton2;
    public final ImageButton editButton;
    public final ImageButton editButton2;
    /**
     * A plain View because bind does no cast for this ID, so any view type with that ID passes the
     * lookup.
     */
    public final View extraSpace;
    public final LinearLayout fieldAnswerSheetLayout;
    public final LinearLayout fieldBottomSheet;
    public final LinearLayout fieldCalcLayout;
    public final TextView nameToolbar;
    public final TextView nameToolbar1;
    public final LinearLayout sheetBar;

    /**
     * Parameter order mirrors the field order. Nothing is checked, so every argument should be a
     * non-null view from the same tree as the root.
     */
    public CalcBottomSheetBinding(RelativeLayout relativeLayout, Button button, TextView textView, TextView textView2, AppBarLayout appBarLayout2, NestedScrollView nestedScrollView, AppCompatButton appCompatButton, TextView textView3, AppCompatButton appCompatButton2, RecyclerView recyclerView, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView4, TextView textView5, LinearLayout linearLayout4) {
        this.rootView = relativeLayout;
        this.addCalcButton = button;
        this.answerSheetInfo = textView;
        this.answerSheetText = textView2;
        this.appBarLayout = appBarLayout2;
        this.bottomSheet = nestedScrollView;
        this.calcAnswerButton = appCompatButton;
        this.calcInfo = textView3;
        this.calcListButton = appCompatButton2;
        this.calcRecycler = recyclerView;
        this.cancelButton = imageButton;
        this.cancelButton2 = imageButton2;
        this.editButton = imageButton3;
        this.editButton2 = imageButton4;
        this.extraSpace = view;
        this.fieldAnswerSheetLayout = linearLayout;
        this.fieldBottomSheet = linearLayout2;
        this.fieldCalcLayout = linearLayout3;
        this.nameToolbar = textView4;
        this.nameToolbar1 = textView5;
        this.sheetBar = linearLayout4;
    }

    /**
     * Returns the view bind received. After an inflate call, that is the newly inflated layout,
     * not the parent it may have been added to.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a container, the inflater cannot build
     * layout params from the root's own layout attributes until the caller adds the root
     * somewhere.
     */
    public static CalcBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or parent.addView throws
     * NullPointerException.
     */
    public static CalcBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment. With true, LayoutInflater returns the parent instead
        // of the new root, and bind would search the wrong view. Passing parent still lets layout
        // params be built for that container.
        View root = inflater.inflate(LayoutIds.layout_calc_bottom_sheet, parent, false);
        if (attachToParent) {
            // Adding the root by hand gives the parent its child while root keeps pointing at the
            // inflated layout.
            parent.addView(root);
        }
        // If any required ID is missing, bind throws here, possibly after root was already added
        // to parent.
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root holding all twenty children. The root cast runs only once every
     * lookup has returned non-null.
     */
    public static CalcBottomSheetBinding bind(View rootView) {
        // Each step stores its ID in id before searching, so that after a null result id names the
        // view that was not found.
        int id = ViewIds.add_calc_btn;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds.answer_sheet_info;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = ViewIds.answer_sheet_txt;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = ViewIds.appBarLayout;
                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                    if (appBarLayout != null) {
                        id = ViewIds.bottomSheet;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                        if (nestedScrollView != null) {
                            id = ViewIds.calc_answer_btn;
                            // Although it is found first, this local is named appCompatButton2. It
                            // holds calc_answer_btn's view and is passed below as the seventh
                            // argument, calcAnswerButton.
                            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                            if (appCompatButton2 != null) {
                                id = ViewIds.calc_info;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView3 != null) {
                                    id = ViewIds.calc_list_btn;
                                    // Holds calc_list_btn's view, which becomes calcListButton,
                                    // the ninth constructor argument.
                                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                    if (appCompatButton != null) {
                                        id = ViewIds.calcrec;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerView != null) {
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
                                                            // Not cast, so the lookup accepts any view type for
                                                            // extraSpace.
                                                            View view = ViewBindings.findChildViewById(rootView, id);
                                                            if (view != null) {
                                                                id = ViewIds.field_answer_sheet_lay;
                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (linearLayout != null) {
                                                                    id = ViewIds.field_bottom_sheet;
                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (linearLayout2 != null) {
                                                                        id = ViewIds.field_calc_lay;
                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (linearLayout3 != null) {
                                                                            id = ViewIds.nameToolbar;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView4 != null) {
                                                                                id = ViewIds.nameToolbar1;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView5 != null) {
                                                                                    id = ViewIds.sheet_bar;
                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (linearLayout4 != null) {
                                                                                        // appCompatButton2, then textView3, then
                                                                                        // appCompatButton map calc_answer_btn, calc_info and
                                                                                        // calc_list_btn to their fields in that order. Both
                                                                                        // buttons are AppCompatButton, so swapping them here
                                                                                        // would compile and quietly exchange the two.
                                                                                        return new CalcBottomSheetBinding((RelativeLayout) rootView, button, textView, textView2, appBarLayout, nestedScrollView, appCompatButton2, textView3, appCompatButton, recyclerView, imageButton, imageButton2, imageButton3, imageButton4, view, linearLayout, linearLayout2, linearLayout3, textView4, textView5, linearLayout4);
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
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the first missing ID; later lookups in the
        // chain never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
