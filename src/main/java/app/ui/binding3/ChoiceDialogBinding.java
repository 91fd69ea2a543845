/*
 * Holds direct references to twenty views found inside one inflated layout whose root is a
 * RelativeLayout, so callers can reach the chip group, the two drag lists, the default, min and
 * max text inputs and the add-new text views without looking them up again. The static bind method
 * does the lookups: it searches for each view by id in a fixed order, and it either builds the
 * binding with all of them or throws, naming the first id it could not find. The constructor only
 * stores what it is given, and every field is final, so the references never change once the
 * binding exists.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.woxthebox.draglistview.DragListView;

import androidx.viewbinding.ViewBindings;

public final class ChoiceDialogBinding {

  /**
   * The same object that was passed to bind, kept with its concrete RelativeLayout type.
   */
  public final RelativeLayout rootView;

  public final ChipGroup chipGroup;

  public final FrameLayout choiceListLayout;

  public final TextInputLayout defaultLayout;

  public final TextInputEditText defaultEdt;

  public final RecyclerView defaultRv;

  public final DragListView dragListView;

  public final RelativeLayout dragLayout;

  public final TextView dtLabel;

  public final RelativeLayout fieldGroupView;

  public final TextView gLabel;

  public final FrameLayout gdlLayout;

  public final DragListView groupDragListView;

  public final TextInputLayout maxLayout;

  public final RelativeLayout maxMinLayout;

  public final TextInputEditText maxValueEdt;

  public final TextInputLayout minLayout;

  public final TextInputEditText minValueEdt;

  public final TextView openAddNewChoice;

  public final TextView openAddNewGroup;

  public final TextView tLabel;

  /**
   * Stores each argument as it is, with no null or type checks. When the binding comes from bind,
   * every reference is non-null, but a direct caller must supply non-null views itself.
   */
  public ChoiceDialogBinding(RelativeLayout rootView, ChipGroup chipGroup,
      FrameLayout choiceListLayout, TextInputLayout defaultLayout, TextInputEditText defaultEdt,
      RecyclerView defaultRv, DragListView dragListView, RelativeLayout dragLayout,
      TextView dtLabel, RelativeLayout fieldGroupView, TextView gLabel, FrameLayout gdlLayout,
      DragListView groupDragListView, TextInputLayout maxLayout, RelativeLayout maxMinLayout,
      TextInputEditText maxValueEdt, TextInputLayout minLayout, TextInputEditText minValueEdt,
      TextView openAddNewChoice, TextView openAddNewGroup, TextView tLabel) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.choiceListLayout = choiceListLayout;
    this.defaultLayout = defaultLayout;
    this.defaultEdt = defaultEdt;
    this.defaultRv = defaultRv;
    this.dragListView = dragListView;
    this.dragLayout = dragLayout;
    this.dtLabel = dtLabel;
    this.fieldGroupView = fieldGroupView;
    this.gLabel = gLabel;
    this.gdlLayout = gdlLayout;
    this.groupDragListView = groupDragListView;
    this.maxLayout = maxLayout;
    this.maxMinLayout = maxMinLayout;
    this.maxValueEdt = maxValueEdt;
    this.minLayout = minLayout;
    this.minValueEdt = minValueEdt;
    this.openAddNewChoice = openAddNewChoice;
    this.openAddNewGroup = openAddNewGroup;
    this.tLabel = tLabel;
  }

  /**
   * Finds every required view under rootView and returns a binding that holds all of them. Throws
   * NullPointerException if any id has no match. Throws ClassCastException if the view under an id
   * is not of the field's type, or if rootView itself is not a RelativeLayout.
   */
  public static ChoiceDialogBinding bind(View rootView) {
     // Holds the id of the lookup in progress, so after a break it still identifies the view that
     // was missing.
     int id;
    // Any break out of this labelled block skips the return and lands on the throw below, so the
    // return is reached only when all twenty lookups succeed.
    missingId: {
      id = ViewIds.chipGroup;
      // findChildViewById returns null when nothing under rootView has this id. Assigning the
      // result to a ChipGroup variable casts it, so a view of another type with this id fails here
      // rather than later, when it is used.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.choice_list_lay;
      FrameLayout choiceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceListLayout == null) {
        break missingId;
      }

      id = ViewIds.defalut_layout;
      TextInputLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = ViewIds.default_edt;
      TextInputEditText defaultEdt = ViewBindings.findChildViewById(rootView, id);
      if (defaultEdt == null) {
        break missingId;
      }

      id = ViewIds.default_rv;
      RecyclerView defaultRv = ViewBindings.findChildViewById(rootView, id);
      if (defaultRv == null) {
        break missingId;
      }

      id = ViewIds.drag_list_view;
      DragListView dragListView = ViewBindings.findChildViewById(rootView, id);
      if (dragListView == null) {
        break missingId;
      }

      id = ViewIds.drevlay;
      RelativeLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = ViewIds.dt;
      TextView dtLabel = ViewBindings.findChildViewById(rootView, id);
      if (dtLabel == null) {
        break missingId;
      }

      id = ViewIds.field_group_view;
      RelativeLayout fieldGroupView = ViewBindings.findChildViewById(rootView, id);
      if (fieldGroupView == null) {
        break missingId;
      }

      id = ViewIds.g;
      TextView gLabel = ViewBindings.findChildViewById(rootView, id);
      if (gLabel == null) {
        break missingId;
      }

      id = ViewIds.gdl;
      FrameLayout gdlLayout = ViewBindings.findChildViewById(rootView, id);
      if (gdlLayout == null) {
        break missingId;
      }

      id = ViewIds.group_drag_list_view;
      DragListView groupDragListView = ViewBindings.findChildViewById(rootView, id);
      if (groupDragListView == null) {
        break missingId;
      }

      // Lookups run top to bottom and stop at the first gap. If max_layout and min_layout were
      // both absent, the break here would fire first and the message would name max_layout.
      id = ViewIds.max_layout;
      TextInputLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      id = ViewIds.max_min_lay;
      RelativeLayout maxMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxMinLayout == null) {
        break missingId;
      }

      id = ViewIds.max_value_edt;
      TextInputEditText maxValueEdt = ViewBindings.findChildViewById(rootView, id);
      if (maxValueEdt == null) {
        break missingId;
      }

      id = ViewIds.min_layout;
      TextInputLayout minLayout = ViewBindings.findChildViewById(rootView, id);
      if (minLayout == null) {
        break missingId;
      }

      id = ViewIds.min_value_edt;
      TextInputEditText minValueEdt = ViewBindings.findChildViewById(rootView, id);
      if (minValueEdt == null) {
        break missingId;
      }

      id = ViewIds.open_add_new_choice;
      TextView openAddNewChoice = ViewBindings.findChildViewById(rootView, id);
      if (openAddNewChoice == null) {
        break missingId;
      }

      id = ViewIds.open_add_new_group;
      TextView openAddNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (openAddNewGroup == null) {
        break missingId;
      }

      id = ViewIds.t;
      TextView tLabel = ViewBindings.findChildViewById(rootView, id);
      if (tLabel == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child has been found, so a root of the wrong
      // type surfaces as a ClassCastException only when all ids are present.
      return new ChoiceDialogBinding((RelativeLayout) rootView, chipGroup, choiceListLayout,
          defaultLayout, defaultEdt, defaultRv, dragListView, dragLayout, dtLabel, fieldGroupView,
          gLabel, gdlLayout, groupDragListView, maxLayout, maxMinLayout, maxValueEdt, minLayout,
          minValueEdt, openAddNewChoice, openAddNewGroup, tLabel);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first lookup fails, the message reads "Missing required view with ID: "
    // followed by the resource name of chipGroup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
