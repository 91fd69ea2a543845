/*
 * Binds the six text-input widgets of one layout, the height, link and width inputs, each an edit
 * field with its TextInputLayout, to final fields. The static bind method looks them up under
 * rootView in that order. When all six are found, it builds the binding with rootView cast to
 * RelativeLayout. Otherwise it throws a NullPointerException naming the first id that was not
 * found.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources7.res;
import androidx.viewbinding.ViewBindings;

public final class EmbedSizeBinding {
  public final RelativeLayout rootView;

  public final TextInputEditText embedHeightEdt;

  public final TextInputLayout embedHeightLayout;

  public final TextInputEditText embedLinkEdt;

  public final TextInputLayout embedLinkLayout;

  public final TextInputEditText embedWidthEdt;

  public final TextInputLayout embedWidthLayout;

  /**
   * Stores the views without checks. TextInputEditText and TextInputLayout arguments alternate, so
   * swapping two arguments of the same type still compiles but misbinds the widgets.
   */
  public EmbedSizeBinding(RelativeLayout rootView,
      TextInputEditText embedHeightEdt, TextInputLayout embedHeightLayout,
      TextInputEditText embedLinkEdt, TextInputLayout embedLinkLayout,
      TextInputEditText embedWidthEdt, TextInputLayout embedWidthLayout) {
    this.rootView = rootView;
    this.embedHeightEdt = embedHeightEdt;
    this.embedHeightLayout = embedHeightLayout;
    this.embedLinkEdt = embedLinkEdt;
    this.embedLinkLayout = embedLinkLayout;
    this.embedWidthEdt = embedWidthEdt;
    this.embedWidthLayout = embedWidthLayout;
  }

  public static EmbedSizeBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out of this block with id set to that lookup's resource and skips the
    // return below.
    missingId: {
      id = res.embed_height_edt;
      TextInputEditText embedHeightEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (embedHeightEdt == null) {
        break missingId;
      }

      id = res.embed_height_layout;
      TextInputLayout embedHeightLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (embedHeightLayout == null) {
        break missingId;
      }

      id = res.embed_link_edt;
      TextInputEditText embedLinkEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (embedLinkEdt == null) {
        break missingId;
      }

      id = res.embed_link_layout;
      TextInputLayout embedLinkLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (embedLinkLayout == null) {
        break missingId;
      }

      id = res.embed_width_edt;
      TextInputEditText embedWidthEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (embedWidthEdt == null) {
        break missingId;
      }

      id = res.embed_width_layout;
      TextInputLayout embedWidthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (embedWidthLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all six child
      // lookups have succeeded.
      return new EmbedSizeBinding((RelativeLayout) rootView, embedHeightEdt, embedHeightLayout,
          embedLinkEdt, embedLinkLayout, embedWidthEdt, embedWidthLayout);
    }
    // For example, if embed_width_edt is absent, the four earlier lookups succeed and the message
    // names embed_width_edt, while embed_width_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
