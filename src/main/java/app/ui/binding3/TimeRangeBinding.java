/*
 * Holds references to three time fields in a RelativeLayout root (default, from and to), each as a
 * TextInputLayout with its TextInputEditText. bind looks the six views up by id and returns a
 * binding only when all of them are found. Otherwise it throws NullPointerException with the name
 * of the first missing id. The constructor stores the references in final fields without checking
 * them.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.resources7.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class TimeRangeBinding {

  public final RelativeLayout rootView;

  public final TextInputLayout defaultTimeLayout;

  public final TextInputEditText defaultTimeValueEdt;

  public final TextInputLayout fromTimeLayout;

  public final TextInputEditText fromTimeValueEdt;

  public final TextInputLayout toTimeLayout;

  public final TextInputEditText toTimeValueEdt;

  public TimeRangeBinding(RelativeLayout rootView, TextInputLayout defaultTimeLayout,
      TextInputEditText defaultTimeValueEdt, TextInputLayout fromTimeLayout,
      TextInputEditText fromTimeValueEdt, TextInputLayout toTimeLayout,
      TextInputEditText toTimeValueEdt) {
    this.rootView = rootView;
    this.defaultTimeLayout = defaultTimeLayout;
    this.defaultTimeValueEdt = defaultTimeValueEdt;
    this.fromTimeLayout = fromTimeLayout;
    this.fromTimeValueEdt = fromTimeValueEdt;
    this.toTimeLayout = toTimeLayout;
    this.toTimeValueEdt = toTimeValueEdt;
  }

  /**
   * Looks up the default, from and to views in that order. A null result breaks to the throw, and
   * a view of the wrong type or a non-RelativeLayout root gives ClassCastException instead.
   */
  public static TimeRangeBinding bind(View rootView) {
     int id;
    missingId: {
      id = ViewIds.default_time_layout;
      // If this first view is absent, no other lookup runs, and the message names
      // default_time_layout even when other views are also missing.
      TextInputLayout defaultTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultTimeLayout == null) {
        break missingId;
      }

      id = ViewIds.default_time_value_edt;
      TextInputEditText defaultTimeValueEdt = ViewBindings.findChildViewById(rootView, id);
      if (defaultTimeValueEdt == null) {
        break missingId;
      }

      id = ViewIds.from_time_layout;
      TextInputLayout fromTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeLayout == null) {
        break missingId;
      }

      id = ViewIds.from_time_value_edt;
      TextInputEditText fromTimeValueEdt = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeValueEdt == null) {
        break missingId;
      }

      id = ViewIds.to_time_layout;
      TextInputLayout toTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (toTimeLayout == null) {
        break missingId;
      }

      id = ViewIds.to_time_value_edt;
      TextInputEditText toTimeValueEdt = ViewBindings.findChildViewById(rootView, id);
      if (toTimeValueEdt == null) {
        break missingId;
      }

      // All six references are non-null here, because each one passed its null check above.
      return new TimeRangeBinding((RelativeLayout) rootView, defaultTimeLayout, defaultTimeValueEdt,
          fromTimeLayout, fromTimeValueEdt, toTimeLayout, toTimeValueEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
