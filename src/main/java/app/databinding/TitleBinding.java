/*
 * Wraps an existing RelativeLayout root and finds the TextView with id title_text beneath it;
 * there is no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.IdRes;
import androidx.viewbinding.ViewBindings;

public final class TitleBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Always the same object as rootLayout, because bind passes the root for both arguments.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  public TitleBinding(@NonNull RelativeLayout rootLayout,@NonNull RelativeLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }


  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {


    // The root is cast first, so a root of another type fails with a ClassCastException before the
    // title_text lookup runs.
    RelativeLayout rootLayout = (RelativeLayout) rootView;


      int id = IdRes.title_text;
      // Assigning the result casts it, so a view with this id that is not a TextView throws a
      // ClassCastException instead of the missing-view error.
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    return new TitleBinding(rootLayout, rootLayout,idTextView);
  }


}
