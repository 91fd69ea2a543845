/*
 * Wraps an inflated layout_ui_signle_item view in typed references to its five required children,
 * including the radio group that holds the choices and the error layout. inflate creates the view
 * and forwards it to bind. bind looks each child up in a fixed order. bind builds the binding only
 * when all five exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_ui_signle_item.
 */
public final class RadioFieldBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final RelativeLayout fieldUiNewFieldAfter;
  @NonNull public final RelativeLayout fieldUiNewFieldBefore;
  @NonNull public final RelativeLayout singleLay;
  @NonNull public final RelativeLayout errLay;
  @NonNull public final RadioGroup valueRg;

  private RadioFieldBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout fieldUiNewFieldAfter, @NonNull RelativeLayout fieldUiNewFieldBefore, @NonNull RelativeLayout singleLay, @NonNull RelativeLayout errLay, @NonNull RadioGroup valueRg) {
    this.root = root;
    this.fieldUiNewFieldAfter = fieldUiNewFieldAfter;
    this.fieldUiNewFieldBefore = fieldUiNewFieldBefore;
    this.singleLay = singleLay;
    this.errLay = errLay;
    this.valueRg = valueRg;
  }

  @NonNull public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value on the layout root, which bind expects; addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ui_signle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFieldBinding bind(@NonNull View rootView) {
    int id;
    // The break target lets any failed lookup skip straight to the error path, while id still
    // holds the id that failed, for example value_rg when only the radio group is absent.
    missingId: {
      id = ViewIds.field_ui_new_field_after;
      RelativeLayout fieldUiNewFieldAfter = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiNewFieldAfter == null) {
        break missingId;
      }

      id = ViewIds.field_ui_new_field_before;
      RelativeLayout fieldUiNewFieldBefore = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiNewFieldBefore == null) {
        break missingId;
      }

      id = ViewIds.singleLay;
      RelativeLayout singleLay = ViewBindings.findChildViewById(rootView, id);
      if (singleLay == null) {
        break missingId;
      }

      id = ViewIds.err_lay;
      RelativeLayout errLay = ViewBindings.findChildViewById(rootView, id);
      if (errLay == null) {
        break missingId;
      }

      id = ViewIds.value_rg;
      RadioGroup valueRg = ViewBindings.findChildViewById(rootView, id);
      if (valueRg == null) {
        break missingId;
      }

      // Both the root and the children are taken from the same view, so rootView must be the
      // layout's RelativeLayout root.
      return new RadioFieldBinding((RelativeLayout) rootView, fieldUiNewFieldAfter, fieldUiNewFieldBefore, singleLay, errLay, valueRg);
    }
    // The id becomes a readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
