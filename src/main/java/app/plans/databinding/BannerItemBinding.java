/*
 * Wraps an already inflated banner row whose root is a LinearLayout, keeping direct references to
 * its rounded image and its three text views so callers skip repeated lookups. The static bind
 * method resolves each child by resource id in a fixed order. It either returns a fully populated
 * instance or throws NullPointerException. The getters at the end return the same text views under
 * the names the screens use.
 */
package app.plans.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;

import app.resources4.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class BannerItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView banner;

  @NonNull
  public final TextView desctxv;

  @NonNull
  public final TextView pricetxv;

  @NonNull
  public final TextView titletxv;

  public BannerItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView banner,
      @NonNull TextView desctxv, @NonNull TextView pricetxv, @NonNull TextView titletxv) {
    this.rootView = rootView;
    this.banner = banner;
    this.desctxv = desctxv;
    this.pricetxv = pricetxv;
    this.titletxv = titletxv;
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its resource name.
    int id;
    // The lookups run in the order written, so the first absent child decides the message. If
    // desctxv and titletxv are both missing, id still holds ResourceIds.desctxv when the block is
    // left, and only that name is reported.
    missingId: {
      id = ResourceIds.banner;
      RoundedImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ResourceIds.desctxv;
      TextView desctxv = ViewBindings.findChildViewById(rootView, id);
      if (desctxv == null) {
        break missingId;
      }

      id = ResourceIds.pricetxv;
      TextView pricetxv = ViewBindings.findChildViewById(rootView, id);
      if (pricetxv == null) {
        break missingId;
      }

      id = ResourceIds.titletxv;
      TextView titletxv = ViewBindings.findChildViewById(rootView, id);
      if (titletxv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails here with
      // ClassCastException even when all four children were found.
      return new BannerItemBinding((LinearLayout) rootView, banner, desctxv, pricetxv, titletxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the screens give these views.
  public TextView getPriceText() { return pricetxv; }
  public TextView getTitleText() { return titletxv; }
  public TextView getDescText() { return desctxv; }
}
