/*
 * Holds references to seven views in a RelativeLayout root: price, min and max text fields, each
 * as a TextInputLayout with its TextInputEditText, plus a RecyclerView. bind looks them up by id
 * in a fixed order and throws NullPointerException naming the first id that has no match. The
 * constructor copies the references into final fields without checking them.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class PriceRangeBinding {

  public final RelativeLayout rootView;

  public final TextInputLayout maxLayout;

  public final TextInputEditText maxValueEdt;

  public final TextInputLayout minLayout;

  public final TextInputEditText minValueEdt;

  public final TextInputEditText priceEdt;

  public final TextInputLayout priceLayout;

  public final RecyclerView productImagesRec;

  public PriceRangeBinding(RelativeLayout rootView, TextInputLayout maxLayout,
      TextInputEditText maxValueEdt, TextInputLayout minLayout, TextInputEditText minValueEdt,
      TextInputEditText priceEdt, TextInputLayout priceLayout,
      RecyclerView productImagesRec) {
    this.rootView = rootView;
    this.maxLayout = maxLayout;
    this.maxValueEdt = maxValueEdt;
    this.minLayout = minLayout;
    this.minValueEdt = minValueEdt;
    this.priceEdt = priceEdt;
    this.priceLayout = priceLayout;
    this.productImagesRec = productImagesRec;
  }

  /**
   * Returns a binding only when every id resolves. The lookups run max, min, price, then the
   * RecyclerView, and the first null result ends the method with an exception.
   */
  public static PriceRangeBinding bind(View rootView) {
     int id;
    missingId: {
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

      id = ViewIds.price_edt;
      TextInputEditText priceEdt = ViewBindings.findChildViewById(rootView, id);
      if (priceEdt == null) {
        break missingId;
      }

      id = ViewIds.price_layout;
      TextInputLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = ViewIds.productImagesRec;
      // This is the last lookup, so a missing RecyclerView is reported only when all six text
      // views are present.
      RecyclerView productImagesRec = ViewBindings.findChildViewById(rootView, id);
      if (productImagesRec == null) {
        break missingId;
      }

      return new PriceRangeBinding((RelativeLayout) rootView, maxLayout, maxValueEdt, minLayout,
          minValueEdt, priceEdt, priceLayout, productImagesRec);
    }
    // Converts the failed id to its resource name for the exception message, for example the name
    // of productImagesRec when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
