/*
 * Wraps an inflated layout_ui_signature_item view in typed references to its seven required
 * children. These include a SignaturePad drawing surface, its save and clear buttons, and an error
 * layout. inflate creates the view and passes it to bind. bind searches for the children in
 * declaration order and stops at the first one missing. In that case it throws with that child's
 * resource name; otherwise it builds the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import com.github.gcacace.signaturepad.views.SignaturePad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_ui_signature_item.
 */
public final class SignatureBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final RelativeLayout fieldUiNewFieldAfter;
  @NonNull public final RelativeLayout fieldUiNewFieldBefore;
  @NonNull public final RelativeLayout signatureLay;
  @NonNull public final SignaturePad signaturePad;
  @NonNull public final AppCompatButton saveButton;
  @NonNull public final AppCompatButton clearButton;
  @NonNull public final RelativeLayout errLay;

  /**
   * Private and reached only from bind once all seven lookups returned non-null views, so no field
   * of a built binding is null.
   */
  private SignatureBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout fieldUiNewFieldAfter, @NonNull RelativeLayout fieldUiNewFieldBefore, @NonNull RelativeLayout signatureLay, @NonNull SignaturePad signaturePad, @NonNull AppCompatButton saveButton, @NonNull AppCompatButton clearButton, @NonNull RelativeLayout errLay) {
    this.root = root;
    this.fieldUiNewFieldAfter = fieldUiNewFieldAfter;
    this.fieldUiNewFieldBefore = fieldUiNewFieldBefore;
    this.signatureLay = signatureLay;
    this.signaturePad = signaturePad;
    this.saveButton = saveButton;
    this.clearButton = clearButton;
    this.errLay = errLay;
  }

  @NonNull public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToParent false returns the layout root rather than the parent, which is
    // what bind must receive; addView then attaches it if requested.
    View root = inflater.inflate(R.layout.layout_ui_signature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup means a break leaves id on the failed one: with
    // signature_pad present but saveButton absent, the message names saveButton.
    missingId: {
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

      id = ViewIds.signatureLay;
      RelativeLayout signatureLay = ViewBindings.findChildViewById(rootView, id);
      if (signatureLay == null) {
        break missingId;
      }

      id = ViewIds.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = ViewIds.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.clearButton;
      AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.err_lay;
      RelativeLayout errLay = ViewBindings.findChildViewById(rootView, id);
      if (errLay == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so it must be the layout's root view.
      return new SignatureBinding((RelativeLayout) rootView, fieldUiNewFieldAfter, fieldUiNewFieldBefore, signatureLay, signaturePad, saveButton, clearButton, errLay);
    }
    // getResourceName gives the failed id's package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
