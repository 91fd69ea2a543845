/*
 * Binds the layout_user layout, whose root is a CardView, to typed fields: a header, an image,
 * name and email texts, a RecyclerView and three text buttons. inflate builds the layout without
 * attaching, adds it to parent only on request, and hands the root to bind. bind finds each id in
 * order, throws with the name of the first missing one, and casts the root to CardView last.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.cyrobex.caltenor.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

/**
 * user_email, user_header and user_imv are also bound by ActivityHomeBinding. Each binding looks
 * only under the root it was given, so two bindings never share a reference unless one root
 * contains the other.
 */
public final class LayoutUserBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView apidocBtn;

  @NonNull
  public final RecyclerView membersRv;

  @NonNull
  public final TextView settingBtn;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final RelativeLayout userHeader;

  @NonNull
  public final ShapeableImageView userImv;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView webdashboardBtn;

  public LayoutUserBinding(@NonNull CardView rootView, @NonNull TextView apidocBtn,
      @NonNull RecyclerView membersRv, @NonNull TextView settingBtn, @NonNull TextView userEmail,
      @NonNull RelativeLayout userHeader, @NonNull ShapeableImageView userImv,
      @NonNull TextView userName, @NonNull TextView webdashboardBtn) {
    this.rootView = rootView;
    this.apidocBtn = apidocBtn;
    this.membersRv = membersRv;
    this.settingBtn = settingBtn;
    this.userEmail = userEmail;
    this.userHeader = userHeader;
    this.userImv = userImv;
    this.userName = userName;
    this.webdashboardBtn = webdashboardBtn;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root rather than parent, while
    // parent, if given, still supplies its layout params. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apidoc_btn;
      TextView apidocBtn = ViewBindings.findChildViewById(rootView, id);
      if (apidocBtn == null) {
        break missingId;
      }

      // Bound as a RecyclerView only; this binding configures nothing on it, so any adapter or
      // other setup is the caller's job.
      id = R.id.members_rv;
      RecyclerView membersRv = ViewBindings.findChildViewById(rootView, id);
      if (membersRv == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      TextView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_header;
      RelativeLayout userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_imv;
      ShapeableImageView userImv = ViewBindings.findChildViewById(rootView, id);
      if (userImv == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.webdashboard_btn;
      TextView webdashboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (webdashboardBtn == null) {
        break missingId;
      }

      // The CardView cast comes after every lookup, so a root of another type passes the
      // missing-view checks and then fails with ClassCastException.
      return new LayoutUserBinding((CardView) rootView, apidocBtn, membersRv, settingBtn, userEmail,
          userHeader, userImv, userName, webdashboardBtn);
    }
    // For example, a layout without webdashboard_btn passes the first seven lookups, and the
    // message ends in id/webdashboard_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
