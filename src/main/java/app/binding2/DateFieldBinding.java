/*
 * Gives typed access to the views of a RelativeLayout form item that shows a date in a TextView,
 * with further RelativeLayouts and nested header and footer bindings. The static bind method finds
 * each required child of a root view in order and delegates the included header and footer to
 * FieldHeaderBinding.bind and ErrorMessageBinding.bind. It returns a new instance only when all of
 * them are present; otherwise it throws NullPointerException with the resource name of the first
 * absent id. The fields are final and are never reassigned after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DateFieldBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout dateLay;

  @NonNull
  public final TextView dateTxv;

  @NonNull
  public final RelativeLayout errLay;

  /**
   * Already bound by the time it is stored here, so its error TextView is reachable as
   * fieldUiFooter.errorTxv.
   */
  @NonNull
  public final ErrorMessageBinding fieldUiFooter;

  @NonNull
  public final FieldHeaderBinding fieldUiHeader;

  @NonNull
  public final RelativeLayout fieldUiNewFieldAfter;

  @NonNull
  public final RelativeLayout fieldUiNewFieldBefore;

  @NonNull
  public final RelativeLayout timeBtn;

  /**
   * Performs no checks of its own; callers other than bind must pass views that really belong to
   * the same tree.
   */
  public DateFieldBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout dateLay,
      @NonNull TextView dateTxv, @NonNull RelativeLayout errLay,
      @NonNull ErrorMessageBinding fieldUiFooter, @NonNull FieldHeaderBinding fieldUiHeader,
      @NonNull RelativeLayout fieldUiNewFieldAfter,
      @NonNull RelativeLayout fieldUiNewFieldBefore, @NonNull RelativeLayout timeBtn) {
    this.root = root;
    this.dateLay = dateLay;
    this.dateTxv = dateTxv;
    this.errLay = errLay;
    this.fieldUiFooter = fieldUiFooter;
    this.fieldUiHeader = fieldUiHeader;
    this.fieldUiNewFieldAfter = fieldUiNewFieldAfter;
    this.fieldUiNewFieldBefore = fieldUiNewFieldBefore;
    this.timeBtn = timeBtn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Each lookup writes id before searching, and each failure breaks out of the labeled block, so
   * the code after the block always sees the id that was not found.
   */
  @NonNull
  public static DateFieldBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.dateLay;
      RelativeLayout dateLay = ViewBindings.findChildViewById(rootView, id);
      if (dateLay == null) {
        // Jumps past the return to the error path; no later view is looked up once one is absent.
        break missingId;
      }

      id = ViewIds.date_txv;
      TextView dateTxv = ViewBindings.findChildViewById(rootView, id);
      if (dateTxv == null) {
        break missingId;
      }

      id = ViewIds.err_lay;
      RelativeLayout errLay = ViewBindings.findChildViewById(rootView, id);
      if (errLay == null) {
        break missingId;
      }

      id = ViewIds.field_ui_footer;
      View fieldUiFooter = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiFooter == null) {
        break missingId;
      }
      // May throw from inside the footer's own bind, with a message naming error_txv, before
      // time_btn is even checked.
      ErrorMessageBinding binding_fieldUiFooter = ErrorMessageBinding.bind(fieldUiFooter);

      id = ViewIds.field_ui_header;
      View fieldUiHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiHeader == null) {
        break missingId;
      }
      FieldHeaderBinding binding_fieldUiHeader = FieldHeaderBinding.bind(fieldUiHeader);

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

      id = ViewIds.time_btn;
      RelativeLayout timeBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeBtn == null) {
        break missingId;
      }

      // rootView is cast only here, after all children are found, so a non-RelativeLayout root
      // raises ClassCastException instead of the missing-view message.
      return new DateFieldBinding((RelativeLayout) rootView, dateLay, dateTxv, errLay,
          binding_fieldUiFooter, binding_fieldUiHeader, fieldUiNewFieldAfter, fieldUiNewFieldBefore,
          timeBtn);
    }
    // Reached only through a break. For example, a layout without time_btn leaves id equal to
    // ViewIds.time_btn, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
