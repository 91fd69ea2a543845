/*
 * Holds typed references to the views of one inflated RelativeLayout form item, including a
 * RecyclerView, several RelativeLayouts, and nested bindings for an included header and an
 * included footer. The static bind method looks up every required child of a root view and builds
 * the header and footer bindings from their own subtrees. It constructs the object only after
 * every lookup succeeds. If any view is absent it throws a NullPointerException that names the
 * resource. All references are final and set once in the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CsatFormBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView csatIconRes;

  @NonNull
  public final RelativeLayout csatLay;

  @NonNull
  public final RelativeLayout errLay;

  /**
   * Built by ErrorMessageBinding.bind, so by the time this object exists its errorTxv has also
   * been found.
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
  public final RelativeLayout starlay;

  /**
   * Stores the given references without checking them; bind is the path that proves each view
   * exists before calling this.
   */
  public CsatFormBinding(@NonNull RelativeLayout root, @NonNull RecyclerView csatIconRes,
      @NonNull RelativeLayout csatLay, @NonNull RelativeLayout errLay,
      @NonNull ErrorMessageBinding fieldUiFooter, @NonNull FieldHeaderBinding fieldUiHeader,
      @NonNull RelativeLayout fieldUiNewFieldAfter,
      @NonNull RelativeLayout fieldUiNewFieldBefore, @NonNull RelativeLayout starlay) {
    this.root = root;
    this.csatIconRes = csatIconRes;
    this.csatLay = csatLay;
    this.errLay = errLay;
    this.fieldUiFooter = fieldUiFooter;
    this.fieldUiHeader = fieldUiHeader;
    this.fieldUiNewFieldAfter = fieldUiNewFieldAfter;
    this.fieldUiNewFieldBefore = fieldUiNewFieldBefore;
    this.starlay = starlay;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Resolves ids in a fixed order and stops at the first one not found, so when several views are
   * absent only the earliest in this order is reported.
   */
  @NonNull
  public static CsatFormBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.csat_icon_res;
      RecyclerView csatIconRes = ViewBindings.findChildViewById(rootView, id);
      if (csatIconRes == null) {
        // Leaves the labeled block and skips the return, so control reaches the error code with id
        // still equal to csat_icon_res.
        break missingId;
      }

      id = ViewIds.csatLay;
      RelativeLayout csatLay = ViewBindings.findChildViewById(rootView, id);
      if (csatLay == null) {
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
      // Header and footer lookups accept any View because the nested bind methods do their own
      // checks; this call can throw on its own, naming error_txv rather than field_ui_footer.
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

      id = ViewIds.starlay;
      RelativeLayout starlay = ViewBindings.findChildViewById(rootView, id);
      if (starlay == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed; a root that is not a RelativeLayout
      // fails here with ClassCastException, not with the missing-view error.
      return new CsatFormBinding((RelativeLayout) rootView, csatIconRes, csatLay, errLay,
          binding_fieldUiFooter, binding_fieldUiHeader, fieldUiNewFieldAfter, fieldUiNewFieldBefore,
          starlay);
    }
    // Turns the int id into its full resource name; for example, if err_lay was absent, id equals
    // ViewIds.err_lay and the name ends in id/err_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
