/*
 * Decides, from a context, whether the app runs on an ARC device.
 */
package app.heap.platform;

import android.content.Context;

public interface ArcDetector {
  public boolean isArcDevice(Context context);
}
