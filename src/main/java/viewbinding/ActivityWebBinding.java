/*
 * Binds the activity_web layout's progress bar and web view to final fields, either by inflating
 * that layout or by binding an existing root, and fails with the missing id's name when either
 * view is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.cyrobex.caltenor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityWebBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  /**
   * Callers reach the root through the public rootView field; the constructor only stores the
   * three references.
   */
  public ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar webProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // web_progress is checked before webview, so if both are absent the message names
      // web_progress.
      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a RelativeLayout then
      // fails with ClassCastException.
      return new ActivityWebBinding((RelativeLayout) rootView, webProgress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
