/*
 * Binding for layout_share_detail. inflate creates the tree and passes its root to bind, which
 * looks up the nine required children in order. bind returns them in one holder, or throws a
 * NullPointerException naming the first one absent. rootView is the layout root; actWid, though
 * also a LinearLayout, is a separate child found by its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import app.resources.IdRes;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the detail sheet of one way to use a form: its code, label and copy button, with the views the
 * sheet grows and shrinks when it expands or collapses.
 */
public final class ShareDetailBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found among the root's descendants by act_wid; it is not the root itself.
   */
  @NonNull
  public final LinearLayout actWid;

  /**
   * expandedSheet and collapsedSheet are both held at once; the binding itself shows or hides
   * neither.
   */
  @NonNull
  public final RelativeLayout expandedSheet;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout collapsedSheet;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton copyButton;

  public ShareDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actWid, @NonNull RelativeLayout expandedSheet, @NonNull ImageButton closeButton, @NonNull RelativeLayout collapsedSheet, @NonNull ImageButton dismissButton, @NonNull TextView labelText, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull AppCompatButton copyButton) {
    this.rootView = rootView;
    this.actWid = actWid;
    this.expandedSheet = expandedSheet;
    this.closeButton = closeButton;
    this.collapsedSheet = collapsedSheet;
    this.dismissButton = dismissButton;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.copyButton = copyButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params aren't applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so that root is the layout's own root. With attachToParent true, the
    // parent must not be null.
    View root = inflater.inflate(LayoutIds.layout_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the block early and falls through to the throw, with id still naming the
    // lookup that failed.
    missingId: {
      id = IdRes.act_wid;
      // The lookup casts to the declared type, so a view of another class under this id throws
      // ClassCastException.
      LinearLayout actWid = ViewBindings.findChildViewById(rootView, id);
      if (actWid == null) {
        break missingId;
      }

      id = IdRes.expanded_sheet;
      RelativeLayout expandedSheet = ViewBindings.findChildViewById(rootView, id);
      if (expandedSheet == null) {
        break missingId;
      }

      id = IdRes.close_btn;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = IdRes.collapsed_sheet;
      RelativeLayout collapsedSheet = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSheet == null) {
        break missingId;
      }

      id = IdRes.dismiss_btn;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = IdRes.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = IdRes.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.copy_button;
      AppCompatButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ShareDetailBinding((LinearLayout) rootView, actWid, expandedSheet, closeButton, collapsedSheet, dismissButton, labelText, subtitleText, titleText, copyButton);
    }
    // getResourceName gives a full name of the form package:id/name, e.g. ending in id/copy_button
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
