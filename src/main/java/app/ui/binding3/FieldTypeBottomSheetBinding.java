/*
 * Binds the views of layout_field_type_bottom_sheet: a RelativeLayout root with an app bar, a
 * LinearLayout sheet, two cancel and two edit image buttons, two title texts, a sheet bar and one
 * RecyclerView. A binding comes from inflate, which inflates the layout and hands the root to
 * bind, or from calling bind on an existing tree. bind checks ten ids in order and throws on the
 * first one it cannot find, so a returned binding has every field set.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for {@code layout_field_type_bottom_sheet.xml}. */
public final class FieldTypeBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Uses the same bottomSheet id as FieldBottomSheetBinding but is a LinearLayout here. Code
   * shared between the two sheets cannot treat this field as one type.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageButton cancelButton2;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ImageButton editButton2;

  /**
   * bind only finds this list. Setting its adapter is left to the caller.
   */
  @NonNull
  public final RecyclerView fieldsTypeRecyclerView;

  @NonNull
  public final TextView nameToolbar;

  @NonNull
  public final TextView nameToolbar1;

  @NonNull
  public final LinearLayout sheetBar;

  /**
   * Stores the root and the ten children as given, without checking them.
   */
  public FieldTypeBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottomSheet,
      @NonNull ImageButton cancelButton, @NonNull ImageButton cancelButton2,
      @NonNull ImageButton editButton, @NonNull ImageButton editButton2,
      @NonNull RecyclerView fieldsTypeRecyclerView, @NonNull TextView nameToolbar,
      @NonNull TextView nameToolbar1, @NonNull LinearLayout sheetBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.cancelButton = cancelButton;
    this.cancelButton2 = cancelButton2;
    this.editButton = editButton;
    this.editButton2 = editButton2;
    this.fieldsTypeRecyclerView = fieldsTypeRecyclerView;
    this.nameToolbar = nameToolbar;
    this.nameToolbar1 = nameToolbar1;
    this.sheetBar = sheetBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the returned root has no
   * parent.
   */
  @NonNull
  public static FieldTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, not by the inflater. This way inflate always
    // returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.layout_field_type_bottom_sheet, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTypeBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the error path with id still set to the failed lookup. For
    // example, a layout that has the first five ids but lacks editBtn2 reports editBtn2.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelBtn2;
      ImageButton cancelButton2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton2 == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editBtn2;
      ImageButton editButton2 = ViewBindings.findChildViewById(rootView, id);
      if (editButton2 == null) {
        break missingId;
      }

      id = R.id.fields_type_recycler_view;
      RecyclerView fieldsTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fieldsTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameToolbar;
      TextView nameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nameToolbar == null) {
        break missingId;
      }

      id = R.id.nameToolbar1;
      TextView nameToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (nameToolbar1 == null) {
        break missingId;
      }

      id = R.id.sheet_bar;
      LinearLayout sheetBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all ten
      // children were found.
      return new FieldTypeBottomSheetBinding((RelativeLayout) rootView, appBarLayout, bottomSheet,
          cancelButton, cancelButton2, editButton, editButton2, fieldsTypeRecyclerView, nameToolbar,
          nameToolbar1, sheetBar);
    }
    // Puts the resource name, not the raw int, into the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
