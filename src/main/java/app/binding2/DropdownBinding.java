/*
 * Binds a dropdown field layout by resolving three children beneath a RelativeLayout root: the
 * dropdown container and the views before and after the field. bind either returns a complete
 * binding or throws, naming the first missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DropdownBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final FrameLayout dropLay;

  @NonNull public final RelativeLayout newFieldAfter;

  @NonNull public final RelativeLayout newFieldBefore;

  public DropdownBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout dropLay,
      @NonNull RelativeLayout newFieldAfter, @NonNull RelativeLayout newFieldBefore) {
    this.rootView = rootView;
    this.dropLay = dropLay;
    this.newFieldAfter = newFieldAfter;
    this.newFieldBefore = newFieldBefore;
  }

  @NonNull
  public static DropdownBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here to the throw with id still set to that lookup, e.g.
    // ViewIds.field_ui_new_field_after when only the dropdown container was found.
    missingId: {
      id = ViewIds.droplay;
      FrameLayout dropLay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dropLay == null) {
        break missingId;
      }

      id = ViewIds.field_ui_new_field_after;
      RelativeLayout newFieldAfter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (newFieldAfter == null) {
        break missingId;
      }

      id = ViewIds.field_ui_new_field_before;
      RelativeLayout newFieldBefore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (newFieldBefore == null) {
        break missingId;
      }

      // The root cast requires the top view to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new DropdownBinding((RelativeLayout) rootView, dropLay, newFieldAfter,
          newFieldBefore);
    }
    // The numeric id is converted to its resource name so the exception text names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
