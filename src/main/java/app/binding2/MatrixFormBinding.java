/*
 * Binds the views of a matrix field: a column RecyclerView with its label, a scroll view and
 * linear container for the matrix body, and the shared header, footer, error and before/after
 * views. bind resolves eleven ids in a fixed order and wraps the header and footer subtrees in
 * their own binding classes. It returns one binding, or throws naming the first id that produced
 * no view. Callers use the public final fields directly and getRoot for the top view.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class MatrixFormBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final RecyclerView columnRv;

  @NonNull public final TextView columnTxv;

  @NonNull public final RelativeLayout errLay;

  public final ErrorMessageBinding footer;

  public final FieldHeaderBinding header;

  /**
   * A separate view from header: it is found by field_ui_header_lay, while header wraps the view
   * under field_ui_header.
   */
  @NonNull public final RelativeLayout headerLay;

  @NonNull public final RelativeLayout newFieldAfter;

  @NonNull public final RelativeLayout newFieldBefore;

  @NonNull public final LinearLayout matrixLay;

  @NonNull public final ScrollView matrixScrollView;

  @NonNull public final RelativeLayout matrixUiLay;

  /**
   * Keeps every reference unchanged; nothing checks for null, so direct callers must pass the real
   * views.
   */
  public MatrixFormBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView columnRv,
      @NonNull TextView columnTxv, @NonNull RelativeLayout errLay, ErrorMessageBinding footer,
      FieldHeaderBinding header, @NonNull RelativeLayout headerLay,
      @NonNull RelativeLayout newFieldAfter, @NonNull RelativeLayout newFieldBefore,
      @NonNull LinearLayout matrixLay, @NonNull ScrollView matrixScrollView,
      @NonNull RelativeLayout matrixUiLay) {
    this.rootView = rootView;
    this.columnRv = columnRv;
    this.columnTxv = columnTxv;
    this.errLay = errLay;
    this.footer = footer;
    this.header = header;
    this.headerLay = headerLay;
    this.newFieldAfter = newFieldAfter;
    this.newFieldBefore = newFieldBefore;
    this.matrixLay = matrixLay;
    this.matrixScrollView = matrixScrollView;
    this.matrixUiLay = matrixUiLay;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatrixFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block at the throw below, skipping the return, with id still naming the
    // lookup that failed. A layout missing matrix_scrollview, say, reports that id after the nine
    // earlier lookups succeeded.
    missingId: {
      id = ViewIds.column_rv;
      RecyclerView columnRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (columnRv == null) {
        break missingId;
      }

      id = ViewIds.column_txv;
      TextView columnTxv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (columnTxv == null) {
        break missingId;
      }

      id = ViewIds.err_lay;
      RelativeLayout errLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errLay == null) {
        break missingId;
      }

      id = ViewIds.field_ui_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Built before the header lookup; an exception thrown by the nested bind leaves this method
      // directly rather than via the labeled block.
      ErrorMessageBinding binding_footer = ErrorMessageBinding.bind(footer);

      id = ViewIds.field_ui_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FieldHeaderBinding binding_header = FieldHeaderBinding.bind(header);

      id = ViewIds.field_ui_header_lay;
      RelativeLayout headerLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLay == null) {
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

      id = ViewIds.matrix_lay;
      LinearLayout matrixLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (matrixLay == null) {
        break missingId;
      }

      id = ViewIds.matrix_scrollview;
      // Casts assume the declared classes; a view of another class under this id throws
      // ClassCastException, not the missing-view error.
      ScrollView matrixScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (matrixScrollView == null) {
        break missingId;
      }

      id = ViewIds.matrixuilay;
      RelativeLayout matrixUiLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (matrixUiLay == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root view itself must be a
      // RelativeLayout.
      return new MatrixFormBinding((RelativeLayout) rootView, columnRv, columnTxv, errLay,
          binding_footer, binding_header, headerLay, newFieldAfter, newFieldBefore, matrixLay,
          matrixScrollView, matrixUiLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
