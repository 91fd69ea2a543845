package app.heap.platform;

import android.content.Context;

import core.HeapException;

/** Locates the app's BuildConfig class. */
public interface BuildConfigLocator {
  /**
   * Implementations throw HeapException when the app's BuildConfig class cannot be found.
   */
  public Class<?> locate(Context context) throws HeapException;
}
