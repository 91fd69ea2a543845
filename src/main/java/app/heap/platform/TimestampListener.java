/*
 * Callback interface that receives a timestamp as a long value.
 */
package app.heap.platform;

public interface TimestampListener {
  public void onTimestamp(long timestamp);
}
