/*
 * Wraps the app's own OnTabChangeListener. Each tab change is forwarded to it first, then passed
 * to tracker through handleTabChanged.
 */
package app.heap.platform;

import android.widget.TabHost;

import com.heapanalytics.android.internal.e_2;

import core.CrashReporter;
import core.SdkState;

public class TabChangeListener implements TabHost.OnTabChangeListener {
  private final TabHost tabHost;
  private final TrackingGate gate;
  private final TabHost.OnTabChangeListener delegate;
  private final e_2 tracker;

  public TabChangeListener(
      TabHost tabHost,
      TabHost.OnTabChangeListener delegate,
      e_2 tracker,
      TrackingGate gate) {
    this.tabHost = tabHost;
    this.delegate = delegate;
    this.tracker = tracker;
    this.gate = gate;
  }

  public final void handleTabChanged(String tabId) {
    if (gate.isEnabled()) {
      return;
    }
    tracker.j(tabHost, tabId);
  }

  @Override public void onTabChanged(String tabId) {
    // The delegate call sits outside the try, so exceptions from the app's listener propagate as
    // usual.
    if (delegate != null) {
      delegate.onTabChanged(tabId);
    }

    try {
      handleTabChanged(tabId);
    } catch (Throwable t) {
      // ThreadDeath is rethrown so that a thread being stopped still stops; every other Throwable
      // is reported and logged and never reaches the app.
      if (t instanceof ThreadDeath) {
        throw (ThreadDeath) t;
      }
      CrashReporter.report(t);
      SdkState.logError(t);
    }
  }
}
