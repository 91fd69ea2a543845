/*
 * Inflates business_item or wraps an inflated one, looks up its four child views by id once and
 * keeps them as fields, so a row's views are read without further lookups; a missing view fails at
 * bind time rather than later.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.cyrobex.caltenor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of layout business_item (one row of the drawer's business
 * list).
 */
public final class BusinessItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView initialText;

  @NonNull
  public final ImageView mainItemImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View v;

  private BusinessItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView initialText,
      @NonNull ImageView mainItemImage, @NonNull TextView titleText, @NonNull View v) {
    this.rootView = rootView;
    this.initialText = initialText;
    this.mainItemImage = mainItemImage;
    this.titleText = titleText;
    this.v = v;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params but returns the root
    // itself, where true would return the parent, so bind always gets the row.
    View root = inflater.inflate(R.layout.business_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails the exception names exactly
    // that view; for example, it names initial_text when the first view is absent.
    int id;
    missingId: {
      id = R.id.initial_text;
      TextView initialText = ViewBindings.findChildViewById(rootView, id);
      if (initialText == null) {
        break missingId;
      }

      id = R.id.main_item_image;
      ImageView mainItemImage = ViewBindings.findChildViewById(rootView, id);
      if (mainItemImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The root must be the RelativeLayout of business_item; any other root type fails this cast.
      return new BusinessItemBinding((RelativeLayout) rootView, initialText, mainItemImage,
          titleText, v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
