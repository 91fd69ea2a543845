/*
 * Collects typed references to the views of a RelativeLayout form item built around an
 * AppCompatSpinner, along with several RelativeLayouts and nested header and footer bindings. The
 * static bind method searches the root view for each required id, binds the included header and
 * footer through their own bind methods, and then constructs the instance. A missing view stops
 * the search and produces a NullPointerException carrying that view's resource name. References
 * are final, so a binding stays tied to the view tree passed to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DropdownFieldBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout droplay;

  @NonNull
  public final RelativeLayout errLay;

  /**
   * Holds the nested binding, not the raw footer View; the raw view is available as
   * fieldUiFooter.root.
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
  public final RelativeLayout spinnerValueLay;

  /**
   * Typed as AppCompatSpinner, so a layout that puts a different widget class under value_spinner
   * would fail when this value is assigned from the lookup.
   */
  @NonNull
  public final AppCompatSpinner valueSpinner;

  /**
   * Accepts the references as given; only bind verifies that each one was actually found.
   */
  public DropdownFieldBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout droplay,
      @NonNull RelativeLayout errLay, @NonNull ErrorMessageBinding fieldUiFooter,
      @NonNull FieldHeaderBinding fieldUiHeader, @NonNull RelativeLayout fieldUiNewFieldAfter,
      @NonNull RelativeLayout fieldUiNewFieldBefore, @NonNull RelativeLayout spinnerValueLay,
      @NonNull AppCompatSpinner valueSpinner) {
    this.root = root;
    this.droplay = droplay;
    this.errLay = errLay;
    this.fieldUiFooter = fieldUiFooter;
    this.fieldUiHeader = fieldUiHeader;
    this.fieldUiNewFieldAfter = fieldUiNewFieldAfter;
    this.fieldUiNewFieldBefore = fieldUiNewFieldBefore;
    this.spinnerValueLay = spinnerValueLay;
    this.valueSpinner = valueSpinner;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Looks up ids in declaration order from droplay to value_spinner. That order decides which id
   * is named when more than one is absent, and nested header or footer failures surface before any
   * later ids are checked.
   */
  @NonNull
  public static DropdownFieldBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.droplay;
      RelativeLayout droplay = ViewBindings.findChildViewById(rootView, id);
      if (droplay == null) {
        // Exits the labeled block so the return is skipped and the shared error code after the
        // block runs with id set to droplay.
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
      ErrorMessageBinding binding_fieldUiFooter = ErrorMessageBinding.bind(fieldUiFooter);

      id = ViewIds.field_ui_header;
      View fieldUiHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiHeader == null) {
        break missingId;
      }
      // Any failure inside FieldHeaderBinding.bind propagates from here, with a message naming
      // desc_txv or key_txv instead of field_ui_header.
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

      id = ViewIds.spinner_value_lay;
      RelativeLayout spinnerValueLay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerValueLay == null) {
        break missingId;
      }

      id = ViewIds.value_spinner;
      AppCompatSpinner valueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (valueSpinner == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the cast happens only after every lookup has succeeded.
      return new DropdownFieldBinding((RelativeLayout) rootView, droplay, errLay,
          binding_fieldUiFooter, binding_fieldUiHeader, fieldUiNewFieldAfter, fieldUiNewFieldBefore,
          spinnerValueLay, valueSpinner);
    }
    // Converts the failed id to its full resource name; for example, an absent spinner_value_lay
    // gives a message ending with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
