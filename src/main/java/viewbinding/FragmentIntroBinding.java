/*
 * Binds the fragment_intro layout, an image and two text views under a LinearLayout root, to typed
 * fields. inflate always inflates with attachToRoot false and attaches by hand only when asked,
 * then hands the root to bind. bind looks up each id, throws naming the first one missing, and
 * uses the root itself as rootLayout.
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

public final class FragmentIntroBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tutorialDesc;

  @NonNull
  public final TextView tutorialTitle;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * bind passes the same LinearLayout as rootView and rootLayout, so both fields name one view.
   */
  public FragmentIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tutorialDesc, @NonNull TextView tutorialTitle,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tutorialDesc = tutorialDesc;
    this.tutorialTitle = tutorialTitle;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent for addView; with false, the view comes back
   * detached and the caller decides where it goes.
   */
  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The ids are tutorail_desc and tutorail_title as written in the layout. Only these lookups
      // tie them to the fields, so renaming a field needs no layout change.
      id = R.id.tutorail_desc;
      TextView tutorialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tutorialDesc == null) {
        break missingId;
      }

      id = R.id.tutorail_title;
      TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // Used directly, with no lookup, because findChildViewById never returns the root. The cast
      // makes a root that is not a LinearLayout fail here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentIntroBinding((LinearLayout) rootView, imageView, tutorialDesc,
          tutorialTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
