package app.heap.platform;

import java.util.Map;
import java.util.WeakHashMap;

/** Tracks how the user navigates through the pages of a paged component. */
public class PageScrollTracker {

  // One tracker per paged component; entries go away together with the component.
  public static final Map<Object, PageScrollTracker> trackers = new WeakHashMap<>();

  private Object currentState = null;
  private int currentPosition = 0;
  private Object previousState = null;
  /**
   * This stays -1 until the first recordPosition call shifts the old current position into it.
   */
  private int previousPosition = -1;
  private boolean pendingSettle = false;
  private boolean dragging = false;
  private boolean idle = true;

  /**
   * The first tracker registered for a key is kept, and later ones are ignored.
   */
  public static void register(Object key, PageScrollTracker instance) {
    if (!trackers.containsKey(key)) {
      trackers.put(key, instance);
    }
  }

  public static PageScrollTracker forView(Object key) {
    return trackers.get(key);
  }

  public Object getCurrentState() {
    return currentState;
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  public Object getPreviousState() {
    return previousState;
  }

  public int getPreviousPosition() {
    return previousPosition;
  }

  public boolean isDragging() {
    return dragging;
  }

  /** Records a scroll state change given the int value of a ScrollState. */
  public void onStateChanged(int stateValue) {
    // An unknown value throws from ScrollState.valueOf. IDLE changes nothing here.
    switch (ScrollState.valueOf(stateValue)) {
      case DRAGGING:
        dragging = true;
        break;
      case SETTLING:
        pendingSettle = true;
        break;
      default: // ignore.
    }
  }

  /** Indicate that the settling has been completed. The position is not used. */
  public void onSettled(int position) {
    // Only a SETTLING state seen earlier lets this mark the tracker idle.
    if (!pendingSettle) {
      return;
    }
    pendingSettle = false;
    idle = true;
  }

  public boolean isIdle() {
    return idle;
  }

  public void recordPosition(int position, Object state) {
    previousPosition = currentPosition;
    previousState = currentState;
    currentPosition = position;
    currentState = state;

    // A new position clears both idle and dragging until the next settle or drag.
    idle = false;
    dragging = false;
  }
}
