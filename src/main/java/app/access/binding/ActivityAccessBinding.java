package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.IdRes;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the access screen of a form or folder: its root (messages are shown on it) and the progress
 * wheel; the invite row and the people list are bound by NewUserBinding on the same root.
 */
public final class ActivityAccessBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAccess;

  @NonNull
  public final ProgressBar progressWheel;

  public ActivityAccessBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityAccess, @NonNull ProgressBar progressWheel) {
    this.rootView = rootView;
    this.activityAccess = activityAccess;
    this.progressWheel = progressWheel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = IdRes.activity_access;
      RelativeLayout activityAccess = ViewBindings.findChildViewById(rootView, id);
      if (activityAccess == null) {
        break missingId;
      }

      id = IdRes.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new ActivityAccessBinding((RelativeLayout) rootView, activityAccess, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
