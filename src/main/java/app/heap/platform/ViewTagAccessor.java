/*
 * Reads and writes keyed tags on a View; DefaultTagAccessor forwards directly to View.
 */
package app.heap.platform;

import android.view.View;

public interface ViewTagAccessor {
  void setTag(View v, int key, Object tag);

  Object getTag(View v, int key);
}
