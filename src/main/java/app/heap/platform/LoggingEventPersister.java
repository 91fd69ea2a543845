/*
 * Logs each event at debug level, then passes persist and close calls unchanged to the delegate;
 * with a null delegate the event is only logged and close does nothing.
 */
package app.heap.platform;

import android.util.Log;

import com.heapanalytics.android.internal.EventProtos$Message;

import core.Persister;

/** Forwards events to a delegate after logging. */
public class LoggingEventPersister implements Persister {
  public final String tag = "HeapPersist";
  public final Persister delegate;

  public LoggingEventPersister(Persister delegate) {
    this.delegate = delegate;
  }

  @Override
  public void persist(EventProtos$Message message) {
    Log.d(tag, "Saw event: " + message);
    if (delegate != null) {
      delegate.persist(message);
    }
  }

  @Override
  public void close(boolean isFlush) {
    if (delegate != null) {
      delegate.close(isFlush);
    }
  }
}
