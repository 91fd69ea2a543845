/*
 * Inflates member_item or wraps an inflated one, finds its image and name views by id once and
 * keeps them as fields; bind fails at once with the name of the first missing view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.cyrobex.caltenor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of layout member_item (one member of the active business in
 * the user dialog).
 */
public final class MemberItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainItemImage;

  @NonNull
  public final TextView nameText;

  private MemberItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainItemImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.mainItemImage = mainItemImage;
    this.nameText = nameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row itself, which bind needs; the row is
    // then added to the parent only when asked.
    View root = inflater.inflate(R.layout.member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block falls through to the throw with id still set to the view that
    // was not found, such as name_text when only the image exists.
    missingId: {
      id = R.id.main_item_image;
      ImageView mainItemImage = ViewBindings.findChildViewById(rootView, id);
      if (mainItemImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be member_item's LinearLayout, or the cast fails.
      return new MemberItemBinding((LinearLayout) rootView, mainItemImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
