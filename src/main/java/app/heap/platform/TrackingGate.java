/*
 * Flags that tracking listeners query before recording anything.
 */
package app.heap.platform;

public interface TrackingGate {
  void suppress();

  boolean isSuppressed();

  boolean isEnabled();
}
