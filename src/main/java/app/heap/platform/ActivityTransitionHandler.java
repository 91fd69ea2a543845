package app.heap.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import core.ListenerLookup;
import core.MessageDispatch;
import core.MessageListener;
import core.TrackingEvent;
import core.TrackingListener;

/**
 * Handle messages about activity lifecycle events in order to translate them to app foregrounding
 * and backgrounding events and to transitions between activities.
 */
public class ActivityTransitionHandler implements MessageListener, TrackingListener {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * This counts activities started and not yet stopped. Going from 0 to 1 means foregrounded, and
   * back to 0 means backgrounded.
   */
  private int startedActivityCount = 0;
  private String currentActivityName = null;
  private boolean transitionInProgress = false;
  private boolean pendingForeground = false;
  // Whether a configuration change has started and the next activity start belongs to it.
  private boolean configurationChanging = false;

  private void clearPendingForeground() {
    this.pendingForeground = false;
  }

  @Override
  public void onMessage(TrackingEvent message) {
    Log.d(
        "HeapActivityTransitionHandler", "Received message: " + message.getType().name());
    Activity activity = (Activity) message.getActivity();
    switch (message.getType()) {
      case INIT_COMPLETED:
        // When the initialization completes while an activity is known, track APP_FOREGROUNDED.
        if (currentActivityName != null) {
          // This marks the next activity start as already reported, so it does not send a second
          // APP_FOREGROUNDED.
          pendingForeground = true;

          send(TrackingEvent.of(TrackingEvent.Type.APP_FOREGROUNDED)
              .withName(currentActivityName));
          // Clear the pendingForeground boolean later on the main thread.
          mainHandler.post(
              new Runnable() {
                @Override
                public void run() {
                  clearPendingForeground();
                }
              });
        }
        break;

      case CONFIGURATION_CHANGE_STARTED:
        configurationChanging = true;
        break;

      case ACTIVITY_CREATED:
        currentActivityName = activity.getLocalClassName();
        break;

      case ACTIVITY_STARTED:
        currentActivityName = activity.getLocalClassName();
        // A start that follows a configuration change, or an init-time foreground, is counted but
        // sends no event.
        boolean shouldDebounceStartEvent =
            configurationChanging || pendingForeground;
        // Both flags only apply to this one activity start.
        configurationChanging = false;
        pendingForeground = false;

        if (!shouldDebounceStartEvent) {
          if (startedActivityCount == 0) {
            // No activity was started before: the app has been foregrounded.
            send(TrackingEvent.of(TrackingEvent.Type.APP_FOREGROUNDED)
                .withName(currentActivityName));
          } else {
            // We are launching an Activity but are already foregrounded.
            send(TrackingEvent.of(TrackingEvent.Type.ACTIVITY_TRANSITION_STARTED));
            transitionInProgress = true;
          }
        }
        // The count is incremented even when the event is debounced, so the matching stop keeps it
        // balanced.
        startedActivityCount++;
        break;

      case ACTIVITY_STOPPED:
        startedActivityCount--;
        if (startedActivityCount == 0) {
          // If the last activity stops during a configuration change, no backgrounding is sent.
          // The flag stays set for the restarting activity's start.
          if (!configurationChanging) {
            // We were foregrounded and are now fully backgrounded.
            send(TrackingEvent.of(TrackingEvent.Type.APP_BACKGROUNDED));
          }
        } else if (transitionInProgress) {
          // Sent when the previous activity stops, using the name of the activity that started.
          send(TrackingEvent.of(TrackingEvent.Type.ACTIVITY_TRANSITION_COMPLETED)
              .withName(currentActivityName));
          transitionInProgress = false;
        }
        break;

      default:
        Log.d("HeapActivityTransitionHandler",
              "Ignoring MessagePayload: " + message.getType().name());
    }
  }

  @Override
  public void send(TrackingEvent message) {
    MessageDispatch.dispatch(this, message);
  }

  @Override
  public TrackingListener listenerFor(TrackingEvent.Type type) {
    return ListenerLookup.lookup(this, type);
  }
}
