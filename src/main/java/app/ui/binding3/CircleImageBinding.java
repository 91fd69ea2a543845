/*
 * Gives typed access to a layout that consists of a single CircleImageView, with both fields
 * pointing at that one view.
 */
package app.ui.binding3;

import android.view.View;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleImageBinding {

  public final CircleImageView rootView;

  public final CircleImageView themeTitleImv;

  public CircleImageBinding(CircleImageView rootView, CircleImageView imageView) {
    this.rootView = rootView;
    this.themeTitleImv = imageView;
  }

  public static CircleImageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because the root is the image. A root of any other type fails
    // this cast with ClassCastException.
    CircleImageView imageView = (CircleImageView) rootView;

    return new CircleImageBinding((CircleImageView) rootView, imageView);
  }

}
