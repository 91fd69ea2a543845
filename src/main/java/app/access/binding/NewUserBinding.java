/*
 * Gives typed, non-null references to seven required children of an already inflated view tree,
 * one of them a CircularProgressButton from the loading-button library. bind is the only factory
 * here, so the caller supplies the root, which must be a RelativeLayout. The root is read back
 * through the public rootView field. bind checks each child in a fixed order, casts it, and stops
 * with a NullPointerException at the first one absent.
 */
package app.access.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class NewUserBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final Spinner fileTypeSpinner;

  @NonNull
  public final TextInputEditText newUserEdt;

  @NonNull
  public final TextInputLayout newUserLayout;

  @NonNull
  public final RecyclerView profileMainRecyclerView;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final CircularProgressButton sendNewUsersBtn;

  public NewUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView errorImg,
      @NonNull Spinner fileTypeSpinner, @NonNull TextInputEditText newUserEdt,
      @NonNull TextInputLayout newUserLayout, @NonNull RecyclerView profileMainRecyclerView,
      @NonNull RelativeLayout rel, @NonNull CircularProgressButton sendNewUsersBtn) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.fileTypeSpinner = fileTypeSpinner;
    this.newUserEdt = newUserEdt;
    this.newUserLayout = newUserLayout;
    this.profileMainRecyclerView = profileMainRecyclerView;
    this.rel = rel;
    this.sendNewUsersBtn = sendNewUsersBtn;
  }

  @NonNull
  public static NewUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.error_img;
      ImageView errorImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = ViewIds.file_type_spinner;
      Spinner fileTypeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (fileTypeSpinner == null) {
        break missingId;
      }

      id = ViewIds.new_user_edt;
      TextInputEditText newUserEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (newUserEdt == null) {
        break missingId;
      }

      id = ViewIds.new_user_layout;
      TextInputLayout newUserLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (newUserLayout == null) {
        break missingId;
      }

      id = ViewIds.profile_main_recycler_view;
      RecyclerView profileMainRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (profileMainRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.rel;
      RelativeLayout rel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = ViewIds.send_new_users_btn;
      // The cast assumes the view with this id is a CircularProgressButton. A view of another
      // class fails here with ClassCastException rather than the missing-view exception.
      CircularProgressButton sendNewUsersBtn =
          (CircularProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (sendNewUsersBtn == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws after all seven
      // lookups succeeded.
      return new NewUserBinding((RelativeLayout) rootView, errorImg, fileTypeSpinner, newUserEdt,
          newUserLayout, profileMainRecyclerView, rel, sendNewUsersBtn);
    }
    // For example, if error_img and file_type_spinner are found but new_user_edt is not, id is
    // ViewIds.new_user_edt here. The resulting message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
