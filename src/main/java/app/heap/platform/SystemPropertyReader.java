/*
 * Reads Android system properties through reflection on the hidden android.os.SystemProperties
 * class, falling back to the caller's default when the class or method cannot be reached or the
 * call fails; each such failure is logged as a warning.
 */
package app.heap.platform;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

/** Read system properties using reflection. */
public class SystemPropertyReader {
  /** Reads a string property. Returns default if no value is set. */
  public static String getString(String property, String defaultValue) {
    String value = defaultValue;
    try {
      value =
          (String)
              Class.forName("android.os.SystemProperties")
                  .getDeclaredMethod("get", String.class, String.class)
                  .invoke(null, property, defaultValue);
      // A null or empty result also yields the default, so a property set to an empty string reads
      // as unset.
      if (value == null || value.length() == 0) {
        value = defaultValue;
      }
    } catch (ClassNotFoundException
        | NoSuchMethodException
        | IllegalAccessException
        | InvocationTargetException e) {
      Log.w("Heap", "Failed to override system property: " + property, e);
    }
    return value;
  }

  /** Reads a boolean property. Returns default if no value is set. */
  public static boolean getBoolean(String property, boolean defaultValue) {
    boolean value = defaultValue;
    try {
      // The cast unboxes the returned Boolean; unlike getString, no further empty check is made
      // here.
      value =
          (boolean)
              Class.forName("android.os.SystemProperties")
                  .getDeclaredMethod("getBoolean", String.class, boolean.class)
                  .invoke(null, property, defaultValue);
    } catch (ClassNotFoundException
        | NoSuchMethodException
        | IllegalAccessException
        | InvocationTargetException e) {
      Log.w("Heap", "Failed to override system property: " + property, e);
    }
    return value;
  }
}
