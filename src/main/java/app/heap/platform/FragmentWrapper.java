package app.heap.platform;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.heapanalytics.android.internal.EventProtos$FragmentInfo;
import com.heapanalytics.android.internal.b_2;
import com.heapanalytics.android.internal.y_2;

public abstract class FragmentWrapper {
  public static FragmentWrapper ofSupportFragment(Fragment fragment) {
    return new b_2(fragment);
  }

  public static FragmentWrapper ofFragment(Fragment fragment) {
    return new y_2(fragment);
  }

  /** Tag identifying the wrapped fragment; used for equality. */
  public abstract Object getTag();

  public abstract EventProtos$FragmentInfo getFragmentInfo();

  /**
   * Whether the Fragment is visible to the user.
   */
  public abstract boolean isVisible();

  public abstract View getView();

  /**
   * Whether the Fragment is attached to an {@link Activity} and also has a {@link View} hierarchy.
   */
  public abstract boolean isAttached();

  public abstract Activity getActivity();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FragmentWrapper)) {
      return false;
    }
    // Tags are compared by identity. Two wrappers are equal only when they hold the same tag
    // object, even if separate tags are equal().
    return getTag() == ((FragmentWrapper) o).getTag();
  }

  @Override
  public final int hashCode() {
    Object tag = getTag();
    // A null tag hashes to 0. Wrappers with the identical tag share one hash code, which keeps
    // hashCode consistent with equals.
    return tag != null ? tag.hashCode() : 0;
  }
}
