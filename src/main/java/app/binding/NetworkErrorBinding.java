/*
 * Binds an inflated network-error view, collecting its image, message text and retry button from
 * beneath the root into one holder. bind checks each required child in turn, in the order image,
 * text, button, and stops at the first one absent, throwing a NullPointerException whose message
 * carries that id's resource name. Only when all three exist is the root cast to LinearLayout and
 * the holder built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import app.res2.IdRes;

import androidx.viewbinding.ViewBindings;

public final class NetworkErrorBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView netImage;

  @NonNull
  public final TextView netText;

  @NonNull
  public final AppCompatButton tryAgain;

  public NetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView netImage, @NonNull TextView netText,
      @NonNull AppCompatButton tryAgain) {
    this.rootView = rootView;
    this.netImage = netImage;
    this.netText = netText;
    this.tryAgain = tryAgain;
  }

  @NonNull
	public static NetworkErrorBinding bind(@NonNull View rootView) {
		// Holds the id of the view that was not found, used only to build the error message.
		int id;

		ImageView netImage;
		TextView netText;
		AppCompatButton tryAgain;

		// The assignment inside the condition both stores the found view and tests it; a view of
		// the wrong class makes the cast throw ClassCastException instead.
		if ((netImage = (ImageView) ViewBindings.findChildViewById(rootView, IdRes.netimv)) == null) {
			id = IdRes.netimv;
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}

		if ((netText = (TextView) ViewBindings.findChildViewById(rootView, IdRes.nettxt)) == null) {
			id = IdRes.nettxt;
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}

		if ((tryAgain = (AppCompatButton) ViewBindings.findChildViewById(rootView, IdRes.try_again_btn)) == null) {
			id = IdRes.try_again_btn;

			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}

		return new NetworkErrorBinding((LinearLayout) rootView, netImage, netText, tryAgain);

	}
}
