/*
 * Holds one message batch together with a timestamp; both fields are public and mutable, so the
 * getters return whatever was last assigned.
 */
package app.heap.platform;

import com.heapanalytics.android.internal.EventProtos$MessageBatch;

/** Pairs a message batch with its timestamp. */
public class EventBatchRecord {
  public EventProtos$MessageBatch batch;
  public long timestamp;

  public EventBatchRecord(EventProtos$MessageBatch batch, long timestamp) {
    this.batch = batch;
    this.timestamp = timestamp;
  }

  public EventProtos$MessageBatch getBatch() {
    return this.batch;
  }

  public long getTimestamp() {
    return this.timestamp;
  }
}
