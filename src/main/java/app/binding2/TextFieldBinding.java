/*
 * Holds typed references to the views of a RelativeLayout text-entry item: a Material
 * TextInputLayout wrapping a TextInputEditText, several RelativeLayouts, and nested header and
 * footer bindings. The static bind method finds each required child of the root view, binds the
 * header and footer subtrees through their own bind methods, and throws NullPointerException with
 * the resource name of the first absent id. The root view is stored twice, as rootView and as
 * root, and getRoot returns rootView.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TextFieldBinding {
  /**
   * Returned by getRoot; when built by bind it is the same object as root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editLay;

  @NonNull
  public final RelativeLayout errLay;

  @NonNull
  public final ErrorMessageBinding fieldUiFooter;

  @NonNull
  public final FieldHeaderBinding fieldUiHeader;

  @NonNull
  public final RelativeLayout fieldUiNewFieldAfter;

  @NonNull
  public final RelativeLayout fieldUiNewFieldBefore;

  /**
   * Filled by bind with the root view cast to RelativeLayout, not with a child found by id.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Found under the edt_value_layout id, not under an id named after this field.
   */
  @NonNull
  public final TextInputLayout valueLayout;

  @NonNull
  public final TextInputEditText valueEdt;

  /**
   * The parameter order differs from the field order: editLay is followed by root and valueLayout,
   * and errLay comes only after them. Callers must follow this signature, not the declarations.
   */
  public TextFieldBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout editLay,
      @NonNull RelativeLayout root, @NonNull TextInputLayout valueLayout,
      @NonNull RelativeLayout errLay, @NonNull ErrorMessageBinding fieldUiFooter,
      @NonNull FieldHeaderBinding fieldUiHeader, @NonNull RelativeLayout fieldUiNewFieldAfter,
      @NonNull RelativeLayout fieldUiNewFieldBefore, @NonNull TextInputEditText valueEdt) {
    this.rootView = rootView;
    this.editLay = editLay;
    this.errLay = errLay;
    this.fieldUiFooter = fieldUiFooter;
    this.fieldUiHeader = fieldUiHeader;
    this.fieldUiNewFieldAfter = fieldUiNewFieldAfter;
    this.fieldUiNewFieldBefore = fieldUiNewFieldBefore;
    this.root = root;
    this.valueLayout = valueLayout;
    this.valueEdt = valueEdt;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Searches ids in order from editLay to value_edt and stops at the first miss, so when several
   * are absent the error names the earliest one in this order.
   */
  @NonNull
  public static TextFieldBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.editLay;
      RelativeLayout editLay = ViewBindings.findChildViewById(rootView, id);
      if (editLay == null) {
        // Exits the labeled block with id equal to editLay, so the error code names that id.
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even if later views are absent.
      RelativeLayout root = (RelativeLayout) rootView;

      id = ViewIds.edt_value_layout;
      TextInputLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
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
      // The footer's own bind can throw here, naming error_txv, if the footer subtree lacks that
      // view.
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

      id = ViewIds.value_edt;
      TextInputEditText valueEdt = ViewBindings.findChildViewById(rootView, id);
      if (valueEdt == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; rootView and root here are the same object.
      return new TextFieldBinding((RelativeLayout) rootView, editLay, root, valueLayout, errLay,
          binding_fieldUiFooter, binding_fieldUiHeader, fieldUiNewFieldAfter, fieldUiNewFieldBefore,
          valueEdt);
    }
    // For example, an absent value_edt leaves id equal to ViewIds.value_edt, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
