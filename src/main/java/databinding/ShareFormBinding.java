/*
 * Binding for activity_share_form. inflate creates the tree and hands its root to bind, which
 * looks up the eight required children in order, from act_wid to usage_list. bind returns one
 * holder or throws a NullPointerException naming the first missing id. rootView is the layout
 * root, and actWid is a separate RelativeLayout child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import app.resources.IdRes;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the share page of a form: the link with its copy, settings and social buttons, and the list of
 * ways to use the form. actWid is the root the messages are shown on.
 */
public final class ShareFormBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up below the root by act_wid, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout actWid;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageButton copyBtn;

  @NonNull
  public final ImageButton settingsBtn;

  /**
   * Three social share buttons, each its own required view.
   */
  @NonNull
  public final ImageButton shareFormLinkedinBtn;

  @NonNull
  public final ImageButton shareFormFacebookBtn;

  @NonNull
  public final ImageButton shareFormTwitterBtn;

  /**
   * The binding only finds this list; no adapter is set here.
   */
  @NonNull
  public final RecyclerView usageList;

  public ShareFormBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actWid, @NonNull TextView linkText, @NonNull ImageButton copyBtn, @NonNull ImageButton settingsBtn, @NonNull ImageButton shareFormLinkedinBtn, @NonNull ImageButton shareFormFacebookBtn, @NonNull ImageButton shareFormTwitterBtn, @NonNull RecyclerView usageList) {
    this.rootView = rootView;
    this.actWid = actWid;
    this.linkText = linkText;
    this.copyBtn = copyBtn;
    this.settingsBtn = settingsBtn;
    this.shareFormLinkedinBtn = shareFormLinkedinBtn;
    this.shareFormFacebookBtn = shareFormFacebookBtn;
    this.shareFormTwitterBtn = shareFormTwitterBtn;
    this.usageList = usageList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the root's XML layout params wait until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Kept unattached so that bind gets the layout's own root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activity_share_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break jumps past the return to the throw, and id then holds the lookup that failed, e.g.
    // share_form_twitter_btn if only that view is missing.
    missingId: {
      id = IdRes.act_wid;
      // A view of another class under this id throws ClassCastException on this assignment.
      RelativeLayout actWid = ViewBindings.findChildViewById(rootView, id);
      if (actWid == null) {
        break missingId;
      }

      id = IdRes.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = IdRes.copy_btn;
      ImageButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = IdRes.settings_btn;
      ImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = IdRes.share_form_linkedin_btn;
      ImageButton shareFormLinkedinBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFormLinkedinBtn == null) {
        break missingId;
      }

      id = IdRes.share_form_facebook_btn;
      ImageButton shareFormFacebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFormFacebookBtn == null) {
        break missingId;
      }

      id = IdRes.share_form_twitter_btn;
      ImageButton shareFormTwitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFormTwitterBtn == null) {
        break missingId;
      }

      id = IdRes.usage_list;
      RecyclerView usageList = ViewBindings.findChildViewById(rootView, id);
      if (usageList == null) {
        break missingId;
      }

      // The cast needs activity_share_form's root to be a RelativeLayout.
      return new ShareFormBinding((RelativeLayout) rootView, actWid, linkText, copyBtn, settingsBtn, shareFormLinkedinBtn, shareFormFacebookBtn, shareFormTwitterBtn, usageList);
    }
    // The full resource name, package:id/entry, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
