/*
 * Holds non-null references to the RelativeLayout root, a ProgressBar and a WebView of the
 * LayoutIds.activity_web layout. The one-argument inflate forwards with no parent and no
 * attaching. The three-argument form inflates and delegates to bind, which resolves both children
 * or throws naming the first one missing.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class WebBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  public WebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar webProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent. Because false is passed,
    // the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.web_progress;
      ProgressBar webProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = ViewIds.webview;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both children were found by this point. The root must still be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new WebBinding((RelativeLayout) rootView, webProgress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
