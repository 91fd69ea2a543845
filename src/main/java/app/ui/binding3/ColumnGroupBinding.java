/*
 * Holds references to eight views inside a layout whose root is a RelativeLayout: two
 * DragListViews, a FrameLayout, a nested RelativeLayout and four TextViews. bind finds them by id
 * in a fixed order and throws NullPointerException naming the first id with no match. The
 * constructor just stores its arguments in final fields, so a binding never changes after it is
 * built. bind is the path that guarantees all of those references are non-null.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.woxthebox.draglistview.DragListView;

import androidx.viewbinding.ViewBindings;

public final class ColumnGroupBinding {

  public final RelativeLayout rootView;

  public final FrameLayout choiceListLayout;

  public final DragListView columnDragListView;

  public final DragListView dragGroupListView;

  public final RelativeLayout fieldGroupView;

  public final TextView gLabel;

  public final TextView openAddNewChoice;

  public final TextView openAddNewGroup;

  public final TextView tLabel;

  /**
   * Performs no checks; the non-null guarantee comes only from bind.
   */
  public ColumnGroupBinding(RelativeLayout rootView, FrameLayout choiceListLayout,
      DragListView columnDragListView, DragListView dragGroupListView,
      RelativeLayout fieldGroupView, TextView gLabel, TextView openAddNewChoice,
      TextView openAddNewGroup, TextView tLabel) {
    this.rootView = rootView;
    this.choiceListLayout = choiceListLayout;
    this.columnDragListView = columnDragListView;
    this.dragGroupListView = dragGroupListView;
    this.fieldGroupView = fieldGroupView;
    this.gLabel = gLabel;
    this.openAddNewChoice = openAddNewChoice;
    this.openAddNewGroup = openAddNewGroup;
    this.tLabel = tLabel;
  }

  /**
   * Returns a binding only when all eight ids are found under rootView. Otherwise it throws
   * NullPointerException for the first missing id, or ClassCastException when a view has the wrong
   * type or the root is not a RelativeLayout.
   */
  public static ColumnGroupBinding bind(View rootView) {
    int id;
    // A break anywhere inside skips the return below and reaches the throw, with id still holding
    // the id that failed.
    missingId: {
      id = ViewIds.choice_list_lay;
      FrameLayout choiceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceListLayout == null) {
        break missingId;
      }

      id = ViewIds.column_drag_list_view;
      // If both drag lists were missing, the choice_list_lay lookup above would have passed and
      // the break here would fire first, so the message names column_drag_list_view.
      DragListView columnDragListView = ViewBindings.findChildViewById(rootView, id);
      if (columnDragListView == null) {
        break missingId;
      }

      id = ViewIds.drag_group_list_view;
      DragListView dragGroupListView = ViewBindings.findChildViewById(rootView, id);
      if (dragGroupListView == null) {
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

      // The root cast happens last, so it is checked only after every child has been found.
      return new ColumnGroupBinding((RelativeLayout) rootView, choiceListLayout, columnDragListView,
          dragGroupListView, fieldGroupView, gLabel, openAddNewChoice, openAddNewGroup, tLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
