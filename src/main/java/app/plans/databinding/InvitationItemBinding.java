/*
 * Binds a single invitation row, whose root is a RelativeLayout, exposing its delete button and
 * its title, email/phone and status text views. inflate builds the row under an optional parent
 * and passes the root to bind. bind resolves each child by id and either returns a complete
 * binding or throws NullPointerException naming the first absent id. The getters at the end return
 * three of these views under screen names.
 */
package app.plans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.LayoutRes;
import app.resources4.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class InvitationItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final TextView emailPhone;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  public InvitationItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton delete,
      @NonNull TextView emailPhone, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.emailPhone = emailPhone;
    this.status = status;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the call yields the row's own root for bind; a non-null parent
    // still supplies LayoutParams. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(LayoutRes.layout_invitations_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its resource name.
    int id;
    // Lookups stop at the first gap. If delete and status are both absent, the message names
    // delete, because id is never advanced to status.
    missingId: {
      id = ResourceIds.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = ResourceIds.email_phone;
      TextView emailPhone = ViewBindings.findChildViewById(rootView, id);
      if (emailPhone == null) {
        break missingId;
      }

      id = ResourceIds.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new InvitationItemBinding((RelativeLayout) rootView, delete, emailPhone, status,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the screens give these views.
  public ImageButton getDeleteButton() { return delete; }
  public TextView getTitleText() { return title; }
  public TextView getEmailPhoneText() { return emailPhone; }
}
