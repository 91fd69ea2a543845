/*
 * Forwards keyed tag reads and writes straight to the View's own tag storage; the shared INSTANCE
 * holds no state.
 */
package app.heap.platform;

import android.view.View;

public class DefaultTagAccessor implements ViewTagAccessor {
  public static final ViewTagAccessor INSTANCE = new DefaultTagAccessor();

  @Override public void setTag(View v, int key, Object tag) {
    // View.setTag(int, Object) throws IllegalArgumentException when key is not an application
    // resource id.
    v.setTag(key, tag);
  }

  @Override public Object getTag(View v, int key) {
    return v.getTag(key);
  }
}
