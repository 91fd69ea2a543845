/*
 * Holds typed, non-null references to the views of the LayoutIds.fragment_live layout, including a
 * WebView with a ProgressBar and text-input widgets. inflate creates the view tree and delegates
 * to bind, which resolves eight children by id in order and throws on the first absent one. The
 * root is stored twice, as rootView and rootCopy, and both fields refer to the same
 * RelativeLayout.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LiveBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton insertCodeBtn;

  @NonNull
  public final TextInputEditText liveCodeEdt;

  @NonNull
  public final RelativeLayout liveCodeLay;

  @NonNull
  public final TextInputLayout liveCodeLayout;

  @NonNull
  public final TextView liveDescTxv;

  /**
   * This is the same object as rootView. bind fills it from the root rather than from a child
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout rootCopy;

  @NonNull
  public final RelativeLayout liveLay;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewLoading;

  public LiveBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton insertCodeBtn,
      @NonNull TextInputEditText liveCodeEdt, @NonNull RelativeLayout liveCodeLay,
      @NonNull TextInputLayout liveCodeLayout, @NonNull TextView liveDescTxv,
      @NonNull RelativeLayout rootCopy, @NonNull RelativeLayout liveLay,
      @NonNull WebView webview, @NonNull ProgressBar webviewLoading) {
    this.rootView = rootView;
    this.insertCodeBtn = insertCodeBtn;
    this.liveCodeEdt = liveCodeEdt;
    this.liveCodeLay = liveCodeLay;
    this.liveCodeLayout = liveCodeLayout;
    this.liveDescTxv = liveDescTxv;
    this.rootCopy = rootCopy;
    this.liveLay = liveLay;
    this.webview = webview;
    this.webviewLoading = webviewLoading;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params, but attaching is left to addView so that bind receives the
    // inflated root and not the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.insert_code_btn;
      AppCompatButton insertCodeBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (insertCodeBtn == null) {
        break missingId;
      }

      id = ViewIds.live_code_edt;
      TextInputEditText liveCodeEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (liveCodeEdt == null) {
        break missingId;
      }

      id = ViewIds.liveCodeLay;
      RelativeLayout liveCodeLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveCodeLay == null) {
        break missingId;
      }

      id = ViewIds.live_code_layout;
      TextInputLayout liveCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.live_desc_txv;
      TextView liveDescTxv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveDescTxv == null) {
        break missingId;
      }

      // This is taken from the root without a lookup, so id is not changed and no null check
      // applies. The cast runs before liveLay, webview and webview_loading are looked up. A root
      // that is not a RelativeLayout therefore throws ClassCastException even if those children
      // are missing.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = ViewIds.liveLay;
      RelativeLayout liveLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveLay == null) {
        break missingId;
      }

      id = ViewIds.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = ViewIds.webview_loading;
      ProgressBar webviewLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (webviewLoading == null) {
        break missingId;
      }

      // The first argument repeats the cast already made for rootCopy, so rootView and rootCopy
      // end up as one object.
      return new LiveBinding((RelativeLayout) rootView, insertCodeBtn, liveCodeEdt, liveCodeLay,
          liveCodeLayout, liveDescTxv, rootCopy, liveLay, webview, webviewLoading);
    }
    // For example, if every lookup through liveLay succeeds but the WebView is absent, id is
    // ViewIds.webview here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
