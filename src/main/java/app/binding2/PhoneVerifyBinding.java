/*
 * Holds typed references to the views of a RelativeLayout form item for phone entry and
 * verification. It includes a Material TextInputLayout and TextInputEditText, a ProgressBar, a
 * PinView, an AppCompatButton, several RelativeLayouts, and nested header and footer bindings. The
 * static bind method resolves each required child of the root view in a fixed order and binds the
 * header and footer through their own bind methods. It constructs the object only when all of them
 * are present; otherwise it throws NullPointerException naming the first absent id. All references
 * are final.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PhoneVerifyBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Found by edt_value_layout; the TextInputEditText inside it is stored separately as phoneEdt,
   * found by phone_edt.
   */
  @NonNull
  public final TextInputLayout edtValueLayout;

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

  @NonNull
  public final TextInputEditText phoneEdt;

  @NonNull
  public final RelativeLayout phoneLay;

  @NonNull
  public final ProgressBar phoneProgress;

  /**
   * A PinView from the com.chaos.view library, found by pin_view; the field type requires that
   * class to be present at runtime.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatButton verifyBtn;

  @NonNull
  public final RelativeLayout verifyBtnlay;

  @NonNull
  public final RelativeLayout verifyLay;

  /**
   * Takes fourteen references in the same order as the field declarations and stores them without
   * checks; only bind guarantees they are non-null.
   */
  public PhoneVerifyBinding(@NonNull RelativeLayout root, @NonNull TextInputLayout edtValueLayout,
      @NonNull RelativeLayout errLay, @NonNull ErrorMessageBinding fieldUiFooter,
      @NonNull FieldHeaderBinding fieldUiHeader, @NonNull RelativeLayout fieldUiNewFieldAfter,
      @NonNull RelativeLayout fieldUiNewFieldBefore, @NonNull TextInputEditText phoneEdt,
      @NonNull RelativeLayout phoneLay, @NonNull ProgressBar phoneProgress,
      @NonNull PinView pinView, @NonNull AppCompatButton verifyBtn,
      @NonNull RelativeLayout verifyBtnlay, @NonNull RelativeLayout verifyLay) {
    this.root = root;
    this.edtValueLayout = edtValueLayout;
    this.errLay = errLay;
    this.fieldUiFooter = fieldUiFooter;
    this.fieldUiHeader = fieldUiHeader;
    this.fieldUiNewFieldAfter = fieldUiNewFieldAfter;
    this.fieldUiNewFieldBefore = fieldUiNewFieldBefore;
    this.phoneEdt = phoneEdt;
    this.phoneLay = phoneLay;
    this.phoneProgress = phoneProgress;
    this.pinView = pinView;
    this.verifyBtn = verifyBtn;
    this.verifyBtnlay = verifyBtnlay;
    this.verifyLay = verifyLay;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Checks ids from edt_value_layout through verify_lay in order. Each failure breaks out of the
   * labeled block, so at most one missing id is ever reported, even if several are absent.
   */
  @NonNull
  public static PhoneVerifyBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.edt_value_layout;
      TextInputLayout edtValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (edtValueLayout == null) {
        // Skips the return and jumps to the error code with id set to edt_value_layout.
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
      // An incomplete footer subtree throws from here with a message naming error_txv, before any
      // phone-specific view is checked.
      ErrorMessageBinding binding_fieldUiFooter = ErrorMessageBinding.bind(fieldUiFooter);

      id = ViewIds.field_ui_header;
      View fieldUiHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiHeader == null) {
        break missingId;
      }
      // Header failures surface here too, naming desc_txv or key_txv rather than field_ui_header.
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

      id = ViewIds.phone_edt;
      TextInputEditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = ViewIds.phoneLay;
      RelativeLayout phoneLay = ViewBindings.findChildViewById(rootView, id);
      if (phoneLay == null) {
        break missingId;
      }

      id = ViewIds.phoneProgress;
      ProgressBar phoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (phoneProgress == null) {
        break missingId;
      }

      id = ViewIds.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = ViewIds.verify_btn;
      AppCompatButton verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // verifyBtnlay and verify_lay are distinct ids that differ in spelling and case; each is
      // looked up under its own resource name.
      id = ViewIds.verifyBtnlay;
      RelativeLayout verifyBtnlay = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtnlay == null) {
        break missingId;
      }

      id = ViewIds.verify_lay;
      RelativeLayout verifyLay = ViewBindings.findChildViewById(rootView, id);
      if (verifyLay == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds; a root that is not a
      // RelativeLayout raises ClassCastException instead of the missing-view message.
      return new PhoneVerifyBinding((RelativeLayout) rootView, edtValueLayout, errLay,
          binding_fieldUiFooter, binding_fieldUiHeader, fieldUiNewFieldAfter, fieldUiNewFieldBefore,
          phoneEdt, phoneLay, phoneProgress, pinView, verifyBtn, verifyBtnlay, verifyLay);
    }
    // For example, an absent phoneProgress leaves id equal to ViewIds.phoneProgress, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
