/*
 * Gives typed access to the views of a RelativeLayout form item for a file entry: layouts, two
 * TextViews for the file and key text, a description TextView, an ImageButton, and nested header
 * and footer bindings. The static bind method finds eleven views directly under the root view and
 * binds the header and footer subtrees through their own bind methods. It builds the object only
 * after all of them succeed. When a view is absent it throws NullPointerException with that view's
 * resource name. The references are final and fixed at construction.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FileFieldBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Found directly from the root view by desc_txv, the same id FieldHeaderBinding looks up inside
   * the header, so which view this ends up holding depends on where the layout places views with
   * that id.
   */
  @NonNull
  public final TextView descTxv;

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
  public final RelativeLayout fileBtn;

  @NonNull
  public final RelativeLayout fileDataLay;

  @NonNull
  public final RelativeLayout fileLay;

  @NonNull
  public final TextView fileTxv;

  /**
   * Found by key_txv, which the header binding also uses; it is kept separately from
   * fieldUiHeader.keyTxv and may or may not be the same view, depending on the layout.
   */
  @NonNull
  public final TextView keyTxv;

  @NonNull
  public final ImageButton removeFileBtn;

  /**
   * Stores thirteen references in the order given, with no checks; bind is the method that
   * confirms each one exists.
   */
  public FileFieldBinding(@NonNull RelativeLayout root, @NonNull TextView descTxv,
      @NonNull RelativeLayout errLay, @NonNull ErrorMessageBinding fieldUiFooter,
      @NonNull FieldHeaderBinding fieldUiHeader, @NonNull RelativeLayout fieldUiNewFieldAfter,
      @NonNull RelativeLayout fieldUiNewFieldBefore, @NonNull RelativeLayout fileBtn,
      @NonNull RelativeLayout fileDataLay, @NonNull RelativeLayout fileLay,
      @NonNull TextView fileTxv, @NonNull TextView keyTxv, @NonNull ImageButton removeFileBtn) {
    this.root = root;
    this.descTxv = descTxv;
    this.errLay = errLay;
    this.fieldUiFooter = fieldUiFooter;
    this.fieldUiHeader = fieldUiHeader;
    this.fieldUiNewFieldAfter = fieldUiNewFieldAfter;
    this.fieldUiNewFieldBefore = fieldUiNewFieldBefore;
    this.fileBtn = fileBtn;
    this.fileDataLay = fileDataLay;
    this.fileLay = fileLay;
    this.fileTxv = fileTxv;
    this.keyTxv = keyTxv;
    this.removeFileBtn = removeFileBtn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Walks the ids in a fixed order from desc_txv to remove_file_btn and breaks out at the first
   * miss. Ids later in the order are not checked once an earlier one fails.
   */
  @NonNull
  public static FileFieldBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.desc_txv;
      TextView descTxv = ViewBindings.findChildViewById(rootView, id);
      if (descTxv == null) {
        // Leaves the labeled block with id still equal to desc_txv, so the error code names that
        // id.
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
      // The footer's own bind may throw first, naming error_txv, if the footer subtree is
      // incomplete.
      ErrorMessageBinding binding_fieldUiFooter = ErrorMessageBinding.bind(fieldUiFooter);

      id = ViewIds.field_ui_header;
      View fieldUiHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiHeader == null) {
        break missingId;
      }
      // The header bind checks desc_txv and key_txv inside the header only, separately from the
      // root-level lookups of those ids here.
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

      id = ViewIds.file_btn;
      RelativeLayout fileBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileBtn == null) {
        break missingId;
      }

      id = ViewIds.file_data_lay;
      RelativeLayout fileDataLay = ViewBindings.findChildViewById(rootView, id);
      if (fileDataLay == null) {
        break missingId;
      }

      id = ViewIds.fileLay;
      RelativeLayout fileLay = ViewBindings.findChildViewById(rootView, id);
      if (fileLay == null) {
        break missingId;
      }

      id = ViewIds.file_txv;
      TextView fileTxv = ViewBindings.findChildViewById(rootView, id);
      if (fileTxv == null) {
        break missingId;
      }

      id = ViewIds.key_txv;
      TextView keyTxv = ViewBindings.findChildViewById(rootView, id);
      if (keyTxv == null) {
        break missingId;
      }

      id = ViewIds.remove_file_btn;
      ImageButton removeFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeFileBtn == null) {
        break missingId;
      }

      // rootView is cast only after all eleven lookups pass; a root that is not a RelativeLayout
      // fails with ClassCastException.
      return new FileFieldBinding((RelativeLayout) rootView, descTxv, errLay, binding_fieldUiFooter,
          binding_fieldUiHeader, fieldUiNewFieldAfter, fieldUiNewFieldBefore, fileBtn, fileDataLay,
          fileLay, fileTxv, keyTxv, removeFileBtn);
    }
    // For example, an absent remove_file_btn leaves id equal to ViewIds.remove_file_btn, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
