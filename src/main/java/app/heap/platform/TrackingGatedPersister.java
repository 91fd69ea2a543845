/*
 * Drops events while tracking is disabled and otherwise forwards them, along with close calls, to
 * the delegate; tracking starts enabled and is toggled by tracking events.
 */
package app.heap.platform;

import com.heapanalytics.android.internal.EventProtos$Message;

import core.Persister;
import core.TrackingEvent;
import core.TrackingListener;

/** Forwards events only while tracking is enabled. */
public class TrackingGatedPersister implements Persister, TrackingListener {
  public Persister delegate;
  /**
   * Volatile so a change made in onTrackingEvent, which takes no lock, is seen by persist.
   */
  public volatile boolean trackingEnabled = true;

  public TrackingGatedPersister(Persister delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onTrackingEvent(TrackingEvent event) {
    switch (event.getType()) {
      case TRACKING_ENABLED:
        trackingEnabled = true;
        break;
      case TRACKING_DISABLED:
        trackingEnabled = false;
        break;
      // Other event types leave the current state unchanged.
      default:
        // Don't care.
        break;
    }
  }

  @Override
  public synchronized void close(boolean isFlush) {
    if (delegate != null) {
      delegate.close(isFlush);
    }
  }

  @Override
  public synchronized void persist(EventProtos$Message message) {
    if (!trackingEnabled) {
      return;
    }
    delegate.persist(message);
  }
}
