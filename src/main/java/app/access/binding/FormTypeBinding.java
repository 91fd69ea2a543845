/*
 * Binds the LayoutIds.fragment_form_type layout into one object with a final, non-null field for
 * each of six required children and the root. inflate builds the view tree and passes it to bind.
 * Callers that already hold a tree can call bind directly. bind looks up the children by id, casts
 * each to its widget type and passes them to the constructor. If any lookup returns null it
 * throws, so a returned binding is never partly filled.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FormTypeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final RelativeLayout multiBtn;

  @NonNull
  public final ImageView newImv;

  @NonNull
  public final RelativeLayout singleBtn;

  @NonNull
  public final ImageView tempImv;

  @NonNull
  public final RelativeLayout widgetBtn;

  public FormTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imv,
      @NonNull RelativeLayout multiBtn, @NonNull ImageView newImv,
      @NonNull RelativeLayout singleBtn, @NonNull ImageView tempImv,
      @NonNull RelativeLayout widgetBtn) {
    this.rootView = rootView;
    this.imv = imv;
    this.multiBtn = multiBtn;
    this.newImv = newImv;
    this.singleBtn = singleBtn;
    this.tempImv = tempImv;
    this.widgetBtn = widgetBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but false keeps the inflater
    // from attaching. When attaching, the inflater would return the parent rather than the new
    // root, so attaching is done by hand below. When attachToParent is true, parent must not be
    // null or addView fails.
    View root = inflater.inflate(LayoutIds.fragment_form_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.imv;
      ImageView imv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = ViewIds.multiBtn;
      RelativeLayout multiBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (multiBtn == null) {
        break missingId;
      }

      id = ViewIds.newimv;
      ImageView newImv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newImv == null) {
        break missingId;
      }

      id = ViewIds.singleBtn;
      RelativeLayout singleBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (singleBtn == null) {
        break missingId;
      }

      id = ViewIds.tempimv;
      ImageView tempImv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tempImv == null) {
        break missingId;
      }

      id = ViewIds.widgetBtn;
      RelativeLayout widgetBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetBtn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type fails this cast with a
      // ClassCastException, even after all six children were found.
      return new FormTypeBinding((LinearLayout) rootView, imv, multiBtn, newImv, singleBtn, tempImv,
          widgetBtn);
    }
    // This line is reached only through a break, so id holds the lookup that failed. For example,
    // if imv and multiBtn are found but newImv is not, id is ViewIds.newimv and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
