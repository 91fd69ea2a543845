/*
 * Holds typed references to the views of the template preview layout. inflate builds the layout
 * without attaching it, adds it to the parent only when asked, then passes it to bind. bind finds
 * each required child by id and fails fast, naming the first one missing. bind can also wrap a
 * view inflated elsewhere.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import app.resources.IdRes;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the template preview: the template's page in a web view, its progress bar, and the back and
 * use-this-template buttons.
 */
public final class ActivityTemplatePreviewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, so bind on a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatButton copyButton;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  public ActivityTemplatePreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton, @NonNull AppCompatButton copyButton, @NonNull ProgressBar webProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.copyButton = copyButton;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and addView does the
    // attaching. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplatePreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = IdRes.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.copy_button;
      AppCompatButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = IdRes.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = IdRes.webview;
      // findChildViewById casts to the assigned type unchecked, so a view with this id of another
      // type throws ClassCastException here.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTemplatePreviewBinding((RelativeLayout) rootView, backButton, copyButton, webProgress, webView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
