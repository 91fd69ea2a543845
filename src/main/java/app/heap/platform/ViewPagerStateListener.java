/*
 * Feeds a ViewPager's scroll-state changes and page selections into the PageScrollTracker
 * registered for that pager. Each listener callback wraps its handler so that failures are
 * reported and logged, not thrown into the pager.
 */
package app.heap.platform;

import androidx.viewpager.widget.ViewPager;

import core.CrashReporter;
import core.SdkState;

public class ViewPagerStateListener implements ViewPager.OnPageChangeListener {
  private final ViewPager pager;
  private final TrackingGate gate;

  public ViewPagerStateListener(ViewPager pager, TrackingGate gate) {
    this.pager = pager;
    this.gate = gate;
    // A tracker already registered for this pager is kept, so this listener and others on the same
    // pager update one shared tracker.
    PageScrollTracker.register(pager, new PageScrollTracker());
  }

  public final void handleScrollState(int stateValue) {
    if (gate.isEnabled()) {
      return;
    }

    PageScrollTracker scrollStateTracker = PageScrollTracker.forView(pager);
    // An unknown state code makes ScrollState.valueOf throw, which onPageScrollStateChanged
    // catches.
    scrollStateTracker.onStateChanged(stateValue);
  }

  public final void handlePageSelected(int position) {
    if (gate.isEnabled()) {
      return;
    }

    PageScrollTracker scrollStateTracker = PageScrollTracker.forView(pager);
    // onSettled returns early unless a SETTLING state came first.
    scrollStateTracker.onSettled(position);
  }

  /** Unused. */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    try {
      handlePageSelected(position);
    } catch (Throwable t) {
      // ThreadDeath is rethrown; other throwables are reported and logged.
      if (t instanceof ThreadDeath) {
        throw (ThreadDeath) t;
      }
      CrashReporter.report(t);
      SdkState.logError(t);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    try {
      handleScrollState(state);
    } catch (Throwable t) {
      if (t instanceof ThreadDeath) {
        throw (ThreadDeath) t;
      }
      CrashReporter.report(t);
      SdkState.logError(t);
    }
  }
}
