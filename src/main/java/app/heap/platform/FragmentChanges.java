package app.heap.platform;

import com.heapanalytics.android.internal.EventProtos$FragmentInfo;

import java.util.Set;

/**
 * Describes the Fragments added to and removed from an Activity.
 */
public class FragmentChanges {
  private final Set<EventProtos$FragmentInfo> added;
  private final Set<EventProtos$FragmentInfo> removed;

  /**
   * The given sets are stored as passed, without copying, so later changes to them show through
   * the getters.
   */
  public FragmentChanges(Set<EventProtos$FragmentInfo> added, Set<EventProtos$FragmentInfo> removed) {
    this.added = added;
    this.removed = removed;
  }

  /** The Fragments that were added. */
  public Set<EventProtos$FragmentInfo> getAdded() {
    return added;
  }

  /** The Fragments that were removed. */
  public Set<EventProtos$FragmentInfo> getRemoved() {
    return removed;
  }
}
