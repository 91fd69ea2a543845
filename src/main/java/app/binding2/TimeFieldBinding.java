/*
 * Binds the views of a time field: a time_btn container, a timeLay layout and a time_txv text
 * view, plus the shared header, footer, error area and before/after views. bind resolves eight ids
 * in order and wraps header and footer in nested bindings. It either returns the binding or
 * throws, naming the first id that gave no view.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TimeFieldBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final RelativeLayout errLay;

  public final ErrorMessageBinding footer;

  public final FieldHeaderBinding header;

  @NonNull public final RelativeLayout newFieldAfter;

  @NonNull public final RelativeLayout newFieldBefore;

  /**
   * Held as a RelativeLayout, not a Button, because the cast in bind expects that class under
   * time_btn.
   */
  @NonNull public final RelativeLayout timeBtn;

  @NonNull public final RelativeLayout timeLay;

  @NonNull public final TextView timeTxv;

  /**
   * Copies each reference as given, without null checks; callers outside bind must pass real
   * views.
   */
  public TimeFieldBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout errLay,
      ErrorMessageBinding footer, FieldHeaderBinding header, @NonNull RelativeLayout newFieldAfter,
      @NonNull RelativeLayout newFieldBefore, @NonNull RelativeLayout timeBtn,
      @NonNull RelativeLayout timeLay, @NonNull TextView timeTxv) {
    this.rootView = rootView;
    this.errLay = errLay;
    this.footer = footer;
    this.header = header;
    this.newFieldAfter = newFieldAfter;
    this.newFieldBefore = newFieldBefore;
    this.timeBtn = timeBtn;
    this.timeLay = timeLay;
    this.timeTxv = timeTxv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeFieldBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return to the throw, leaving id at the failed lookup. A missing
    // time_txv, for instance, is reported only after the seven earlier lookups succeeded.
    missingId: {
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
      // Built before the header lookup, so any exception raised by the nested bind leaves this
      // method directly.
      ErrorMessageBinding binding_footer = ErrorMessageBinding.bind(footer);

      id = ViewIds.field_ui_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FieldHeaderBinding binding_header = FieldHeaderBinding.bind(header);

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

      id = ViewIds.time_btn;
      RelativeLayout timeBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeBtn == null) {
        break missingId;
      }

      id = ViewIds.timeLay;
      RelativeLayout timeLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLay == null) {
        break missingId;
      }

      id = ViewIds.time_txv;
      TextView timeTxv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTxv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast needs a RelativeLayout top
      // view.
      return new TimeFieldBinding((RelativeLayout) rootView, errLay, binding_footer, binding_header,
          newFieldAfter, newFieldBefore, timeBtn, timeLay, timeTxv);
    }
    // The numeric id is turned into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
