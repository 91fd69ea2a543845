/*
 * A single shared gate: suppress() sets a one-way flag that nothing here resets, and isEnabled()
 * defers to SdkState.
 */
package app.heap.platform;

import core.SdkState;

public class DefaultTrackingGate implements TrackingGate {
  public static final DefaultTrackingGate INSTANCE = new DefaultTrackingGate();

  private boolean suppressed = false;

  @Override public void suppress() {
    suppressed = true;
  }

  @Override public boolean isSuppressed() {
    return suppressed;
  }

  @Override public boolean isEnabled() {
    return SdkState.isEnabled();
  }
}
