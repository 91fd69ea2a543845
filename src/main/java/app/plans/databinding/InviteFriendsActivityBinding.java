/*
 * Binds the invite screen, whose root is a NestedScrollView holding a RecyclerView of invitations,
 * three TextInputLayout and TextInputEditText pairs, a loading ProgressBar and a
 * CircularProgressButton. The one-argument inflate delegates to the three-argument one with no
 * parent, and that overload inflates and then calls bind. bind resolves all nine children by id in
 * a fixed order and either returns a complete binding or throws NullPointerException naming the
 * first absent id. Two of the edit fields are also returned by getters under screen names.
 */
package app.plans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.LayoutRes;
import app.resources4.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class InviteFriendsActivityBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView invitationsRv;

  @NonNull
  public final TextInputEditText inviteEmailEdt;

  @NonNull
  public final TextInputLayout inviteEmailLayout;

  @NonNull
  public final TextInputEditText inviteNameEdt;

  @NonNull
  public final TextInputLayout inviteNameLayout;

  @NonNull
  public final TextInputEditText invitePhoneNumberEdt;

  @NonNull
  public final TextInputLayout invitePhoneNumberLayout;

  @NonNull
  public final ProgressBar inviteloading;

  @NonNull
  public final CircularProgressButton sendBtn;

  /**
   * Keeps the references as passed with no checks; only bind ensures they are all present.
   */
  public InviteFriendsActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView invitationsRv, @NonNull TextInputEditText inviteEmailEdt,
      @NonNull TextInputLayout inviteEmailLayout, @NonNull TextInputEditText inviteNameEdt,
      @NonNull TextInputLayout inviteNameLayout, @NonNull TextInputEditText invitePhoneNumberEdt,
      @NonNull TextInputLayout invitePhoneNumberLayout, @NonNull ProgressBar inviteloading,
      @NonNull CircularProgressButton sendBtn) {
    this.rootView = rootView;
    this.invitationsRv = invitationsRv;
    this.inviteEmailEdt = inviteEmailEdt;
    this.inviteEmailLayout = inviteEmailLayout;
    this.inviteNameEdt = inviteNameEdt;
    this.inviteNameLayout = inviteNameLayout;
    this.invitePhoneNumberEdt = invitePhoneNumberEdt;
    this.invitePhoneNumberLayout = invitePhoneNumberLayout;
    this.inviteloading = inviteloading;
    this.sendBtn = sendBtn;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must attach getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the NestedScrollView root itself, which bind casts.
    // A non-null parent still shapes its LayoutParams. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutRes.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsActivityBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its resource name.
    int id;
    // Each edit field is looked up before its enclosing layout. If invite_name_edt and
    // invite_name_layout are both missing, the break comes at invite_name_edt, and only that id
    // appears in the message.
    missingId: {
      id = ResourceIds.invitations_rv;
      RecyclerView invitationsRv = ViewBindings.findChildViewById(rootView, id);
      if (invitationsRv == null) {
        break missingId;
      }

      id = ResourceIds.invite_email_edt;
      // The element type is inferred from the assignment. If a view with this id exists but is not
      // a TextInputEditText, the implicit cast throws ClassCastException instead of the
      // missing-view message.
      TextInputEditText inviteEmailEdt = ViewBindings.findChildViewById(rootView, id);
      if (inviteEmailEdt == null) {
        break missingId;
      }

      id = ResourceIds.invite_email_layout;
      TextInputLayout inviteEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteEmailLayout == null) {
        break missingId;
      }

      id = ResourceIds.invite_name_edt;
      TextInputEditText inviteNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (inviteNameEdt == null) {
        break missingId;
      }

      id = ResourceIds.invite_name_layout;
      TextInputLayout inviteNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteNameLayout == null) {
        break missingId;
      }

      id = ResourceIds.invite_phone_number_edt;
      TextInputEditText invitePhoneNumberEdt = ViewBindings.findChildViewById(rootView, id);
      if (invitePhoneNumberEdt == null) {
        break missingId;
      }

      id = ResourceIds.invite_phone_number_layout;
      TextInputLayout invitePhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitePhoneNumberLayout == null) {
        break missingId;
      }

      id = ResourceIds.inviteloading;
      ProgressBar inviteloading = ViewBindings.findChildViewById(rootView, id);
      if (inviteloading == null) {
        break missingId;
      }

      id = ResourceIds.send_btn;
      CircularProgressButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new InviteFriendsActivityBinding((NestedScrollView) rootView, invitationsRv,
          inviteEmailEdt, inviteEmailLayout, inviteNameEdt, inviteNameLayout, invitePhoneNumberEdt,
          invitePhoneNumberLayout, inviteloading, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the screens give these views.
  public TextInputEditText getInviteEmailEdit() { return inviteEmailEdt; }
  public TextInputEditText getInviteNameEdit() { return inviteNameEdt; }
}
