/*
 * Holds references to a TextView plus a TextInputLayout and its TextInputEditText in a
 * RelativeLayout root. bind resolves all three by id, or throws NullPointerException naming the
 * first missing one.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class VideoLinkBinding {

  public final RelativeLayout rootView;

  public final TextView videoDesc;

  public final TextInputEditText videoLinkEdt;

  public final TextInputLayout videoLinkLayout;

  public VideoLinkBinding(RelativeLayout rootView, TextView videoDesc,
      TextInputEditText videoLinkEdt, TextInputLayout videoLinkLayout) {
    this.rootView = rootView;
    this.videoDesc = videoDesc;
    this.videoLinkEdt = videoLinkEdt;
    this.videoLinkLayout = videoLinkLayout;
  }

  /**
   * Looks up video_desc, then the edit text, then its layout, and stops at the first null result.
   */
  public static VideoLinkBinding bind(View rootView) {
     int id;
    missingId: {
      id = ViewIds.video_desc;
      TextView videoDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoDesc == null) {
        break missingId;
      }

      id = ViewIds.video_link_edt;
      TextInputEditText videoLinkEdt = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkEdt == null) {
        break missingId;
      }

      id = ViewIds.video_link_layout;
      TextInputLayout videoLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkLayout == null) {
        break missingId;
      }

      return new VideoLinkBinding((RelativeLayout) rootView, videoDesc, videoLinkEdt,
          videoLinkLayout);
    }
    // id still holds the failed lookup, so getResourceName yields the name of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
