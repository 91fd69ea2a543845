/*
 * Holds references to three text-input pairs in a RelativeLayout root: one decimal field and the
 * min and max value fields, each as a TextInputLayout with its TextInputEditText. bind looks the
 * six views up by id and either returns a binding with all of them or throws NullPointerException
 * naming the first id that is absent. All fields are final and set once by the constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.resources7.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class DecimalRangeBinding {
  public final RelativeLayout rootView;

  public final TextInputEditText decimalEdt;

  public final TextInputLayout decimalLayout;

  public final TextInputLayout maxLayout;

  public final TextInputEditText maxValueEdt;

  public final TextInputLayout minLayout;

  public final TextInputEditText minValueEdt;

  public DecimalRangeBinding(RelativeLayout rootView, TextInputEditText decimalEdt,
      TextInputLayout decimalLayout, TextInputLayout maxLayout, TextInputEditText maxValueEdt,
      TextInputLayout minLayout, TextInputEditText minValueEdt) {
    this.rootView = rootView;
    this.decimalEdt = decimalEdt;
    this.decimalLayout = decimalLayout;
    this.maxLayout = maxLayout;
    this.maxValueEdt = maxValueEdt;
    this.minLayout = minLayout;
    this.minValueEdt = minValueEdt;
  }

  /**
   * Looks up the views in a fixed order (decimal, max, then min) and stops at the first null
   * result. ClassCastException follows if a view has the wrong type or the root is not a
   * RelativeLayout.
   */
  public static DecimalRangeBinding bind(View rootView) {
     int id;
    missingId: {
      id = ViewIds.decimal_edt;
      // A null here means no view under rootView has decimal_edt. The break jumps straight to the
      // throw, so none of the later lookups run.
      TextInputEditText decimalEdt = ViewBindings.findChildViewById(rootView, id);
      if (decimalEdt == null) {
        break missingId;
      }

      id = ViewIds.decimal_layout;
      TextInputLayout decimalLayout = ViewBindings.findChildViewById(rootView, id);
      if (decimalLayout == null) {
        break missingId;
      }

      id = ViewIds.max_layout;
      TextInputLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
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

      // Reached only when all six lookups returned views.
      return new DecimalRangeBinding((RelativeLayout) rootView, decimalEdt, decimalLayout,
          maxLayout, maxValueEdt, minLayout, minValueEdt);
    }
    // id still holds the failed lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
