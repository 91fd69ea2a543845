package app.heap.platform;

import android.content.Context;
import android.content.pm.PackageManager;

/** Checks the package manager for the ARC device-management feature. */
public class ArcFeatureChecker implements ArcDetector {
  @Override
  public boolean isArcDevice(Context context) {
    boolean isArc = false;
    PackageManager pm = context.getPackageManager();
    // Only the presence of this system feature counts; no version or other check is made.
    if (pm.hasSystemFeature("org.chromium.arc.device_management")) {
      isArc = true;
    }
    return isArc;
  }
}
