/*
 * Finds the app's BuildConfig class by reading its package name from a string resource and loading
 * that package's BuildConfig by name.
 */
package app.heap.platform;

import android.content.Context;

import core.HeapException;

/** Use reflection to find app's build config. */
public class ReflectiveBuildConfigLocator implements BuildConfigLocator {
  /** Find and load the build config package name string via reflection. */
  @Override
  public Class<?> locate(Context context) throws HeapException {
    String stringIdName = "com.heapanalytics.android.buildConfigPkgName";
    int packageIdResourceId =
        context
            .getResources()
            .getIdentifier(stringIdName, "string", context.getPackageName());
    // getIdentifier returns 0 when no string resource of that name exists in the app's package.
    if (packageIdResourceId == 0) {
      throw new HeapException(
          "Heap was not configured properly. Check logcat for Heap build warnings and resolution steps. (Build Config resource ID = 0.)");
    }
    String buildConfigPkgName = context.getResources().getString(packageIdResourceId);
    try {
      // For a resource value of com.example.app this loads com.example.app.BuildConfig; a missing
      // class becomes a HeapException.
      return Class.forName(buildConfigPkgName + ".BuildConfig");
    } catch (ClassNotFoundException e) {
      throw new HeapException(e);
    }
  }
}
