package app.heap.platform;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Provides {@link DisplayMetrics} for a given context.
 */
public interface DisplayMetricsProvider {
  /**
   * Returns the display metrics for the given context.
   *
   * @param context the Android context
   * @return the display metrics
   */
  DisplayMetrics getDisplayMetrics(Context context);
}
