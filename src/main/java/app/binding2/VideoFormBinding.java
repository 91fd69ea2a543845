/*
 * Binds the views of a video field: a TouchyWebView inside a vlay container, plus the shared
 * header, footer, error area and before/after views. bind resolves seven ids in order, wrapping
 * header and footer in their nested binding classes. It returns a full binding, or throws naming
 * the first id that produced no view.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import co.cyrobex.formfields.adapter.TouchyWebView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class VideoFormBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final RelativeLayout errLay;

  public final ErrorMessageBinding footer;

  public final FieldHeaderBinding header;

  @NonNull public final RelativeLayout newFieldAfter;

  @NonNull public final RelativeLayout newFieldBefore;

  /**
   * Typed as TouchyWebView, so the view under videoview must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull public final TouchyWebView videoView;

  @NonNull public final RelativeLayout vLay;

  public VideoFormBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout errLay,
      ErrorMessageBinding footer, FieldHeaderBinding header, @NonNull RelativeLayout newFieldAfter,
      @NonNull RelativeLayout newFieldBefore, @NonNull TouchyWebView videoView,
      @NonNull RelativeLayout vLay) {
    this.rootView = rootView;
    this.errLay = errLay;
    this.footer = footer;
    this.header = header;
    this.newFieldAfter = newFieldAfter;
    this.newFieldBefore = newFieldBefore;
    this.videoView = videoView;
    this.vLay = vLay;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break here reaches the throw with id set to the failing lookup. If vlay is missing, the
    // message names vlay after the other six lookups succeeded.
    missingId: {
      id = ViewIds.err_lay;
      RelativeLayout errLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errLay == null) {
        break missingId;
      }

      id = ViewIds.field_ui_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Created before the header is looked up; an exception from the nested bind escapes without
      // reaching the throw below.
      ErrorMessageBinding binding_footer = ErrorMessageBinding.bind(footer);

      id = ViewIds.field_ui_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FieldHeaderBinding binding_header = FieldHeaderBinding.bind(header);

      id = ViewIds.field_ui_new_field_after;
      RelativeLayout newFieldAfter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (newFieldAfter == null) {
        break missingId;
      }

      id = ViewIds.field_ui_new_field_before;
      RelativeLayout newFieldBefore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (newFieldBefore == null) {
        break missingId;
      }

      id = ViewIds.videoview;
      TouchyWebView videoView = (TouchyWebView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = ViewIds.vlay;
      RelativeLayout vLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vLay == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the root cast requires a RelativeLayout.
      return new VideoFormBinding((RelativeLayout) rootView, errLay, binding_footer, binding_header,
          newFieldAfter, newFieldBefore, videoView, vLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
