/*
 * Wraps an inflated layout_csat_item view in typed references to its image and text. inflate
 * builds the view and passes it to bind. bind checks that both children exist, looking up the
 * image first and then the text. A missing child ends in a NullPointerException that carries the
 * child's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_csat_item.
 */
public final class CsatItemBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView scatImg;
  @NonNull public final TextView scatTxv;

  private CsatItemBinding(@NonNull LinearLayout root, @NonNull ImageView scatImg, @NonNull TextView scatTxv) {
    this.root = root;
    this.scatImg = scatImg;
    this.scatTxv = scatTxv;
  }

  @NonNull public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CsatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout's root instead of the parent;
    // the root still gets the parent's layout parameters.
    View root = inflater.inflate(R.layout.layout_csat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsatItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found, for example scat_txv when only the image exists.
    missingId: {
      id = ViewIds.scat_img;
      ImageView scatImg = ViewBindings.findChildViewById(rootView, id);
      if (scatImg == null) {
        break missingId;
      }

      id = ViewIds.scat_txv;
      TextView scatTxv = ViewBindings.findChildViewById(rootView, id);
      if (scatTxv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so it must be the layout's root.
      return new CsatItemBinding((LinearLayout) rootView, scatImg, scatTxv);
    }
    // getResourceName turns the int id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
