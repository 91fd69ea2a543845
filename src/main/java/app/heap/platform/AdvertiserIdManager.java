/*
 * Resolves the device's advertising identifier, trying the Play services client first and the
 * AndroidX client only when that yields null. createAdvertiserIdTask wraps both lookups in a
 * FutureTask that the caller must run and then query; nothing is fetched at construction. Each
 * lookup turns a missing library, missing provider or failed connection into null, so the task
 * gives null in those cases and whenever the manager is disabled. Some failures still escape from
 * the Play services path: a main-thread IllegalStateException, other unchecked exceptions and
 * Errors other than NoClassDefFoundError.
 */
package app.heap.platform;

import android.content.Context;
import android.util.Log;

import androidx.ads.identifier.AdvertisingIdClient;
import androidx.ads.identifier.AdvertisingIdInfo;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ads.PlayServicesAdvertisingClient;

/**
 * Fetches the advertiser ID from the Google Play service if it is available, or from AndroidX's
 * Advertising ID library as a fallback.
 */
public class AdvertiserIdManager {
  public final Context context;

  /**
   * Checked each time the task runs, so a disabled manager returns null without touching either
   * client.
   */
  public final boolean enabled;

  public AdvertiserIdManager(Context context, boolean enabled) {
    this.context = context;
    this.enabled = enabled;
  }

  /** Creates a task that resolves the advertiser ID, or null when disabled or unavailable. */
  public FutureTask<String> createAdvertiserIdTask() {
    // The task is only built here; the lookups happen on whichever thread calls run(), and get()
    // blocks until then.
    return new FutureTask<>(
        new Callable<String>() {
          @Override
          public String call() throws Exception {
            if (!enabled) {
              return null;
            }

            // AndroidX is consulted only when the Play services lookup gives null, whether from a
            // missing library, an absent Play install or a failed connection.
            String advertisingId = fetchPlayServicesAdvertiserId();
            if (advertisingId == null) {
              advertisingId = fetchAndroidXAdvertiserId();
            }

            Log.d("HeapAdvertiserIdManager", "Advertiser ID is: " + advertisingId);
            return advertisingId;
          }
        });
  }

  /**
   * Fetches the advertiser ID using AndroidX's Advertising ID library.
   */
  public final String fetchAndroidXAdvertiserId() {
    boolean providerAvailable;
    try {
      // A NoClassDefFoundError here means the AndroidX library is absent at runtime, so the lookup
      // ends with null instead of crashing.
      providerAvailable = AdvertisingIdClient.isAdvertisingIdProviderAvailable(context);
    } catch (NoClassDefFoundError e) {
      // AndroidX library doesn't exist.
      Log.i("HeapAdvertiserIdManager", "AndroidX advertising library not found.");
      return null;
    }
    if (providerAvailable) {
      try {
        ListenableFuture<AdvertisingIdInfo> advertIdFuture =
            AdvertisingIdClient.getAdvertisingIdInfo(context);
        // Blocks for at most ten seconds; a timeout, cancellation, interruption or failed lookup
        // all yield null.
        AdvertisingIdInfo idInfo = advertIdFuture.get(10, TimeUnit.SECONDS);
        return idInfo.getId();
      } catch (CancellationException | ExecutionException | InterruptedException
          | TimeoutException e) {
        Log.w("HeapAdvertiserIdManager", "Couldn't capture Advertiser ID. Future timed out.", e);
        return null;
      }
    } else {
      Log.i(
          "HeapAdvertiserIdManager",
          "Couldn't capture Advertiser ID. No Advertising ID providers found.");
    }
    return null;
  }

  /**
   * Factored out method to make sure any Advertising-lib-not-found or that Advertising ID API is
   * not available on device isn't fatal.
   *
   * @return The advertiser's GAID.
   */
  public final String fetchPlayServicesAdvertiserId() {
    String errorMessage;
    try {
      // IOException, a missing library and the two Play services exceptions give null, while
      // IllegalStateException, other Errors and unchecked exceptions are rethrown.
      return PlayServicesAdvertisingClient.getAdvertisingIdInfo(context).getId();
    } catch (IOException e) {
      Log.w(
          "HeapAdvertiserIdManager",
          "Couldn't capture Advertiser ID. Connection to Google Play services failed.",
          e);
    } catch (IllegalStateException e) {
      Log.w(
          "HeapAdvertiserIdManager",
          "Couldn't capture Advertiser ID. Method called on the main thread.",
          e);
      throw e;
    } catch (NoClassDefFoundError e) {
      // Advertising ID library doesn't exist.
      errorMessage = "Play services advertising library not found.";
      Log.i("HeapAdvertiserIdManager", errorMessage);
    } catch (Error e) {
      // Reached only for Errors other than NoClassDefFoundError, which must be caught first
      // because it is a subclass of Error.
      throw e;
    } catch (Throwable e) {
      // The Play services exception types are matched by name, so this check still runs when those
      // classes cannot be loaded; isInstanceOfClass then returns false.
      if (isInstanceOfClass("com.google.android.gms.common.GooglePlayServicesRepairableException",
          e)) {
        Log.w(
            "HeapAdvertiserIdManager",
            "Couldn't capture Advertiser ID. Connection to Google Play services failed.",
            e);
      } else if (isInstanceOfClass("com.google.android.gms.common.GooglePlayServicesNotAvailableException",
          e)) {
        errorMessage =
            "Couldn't capture Advertiser ID. Google Play not installed on device.";
        Log.i("HeapAdvertiserIdManager", errorMessage);
      } else {
        // Remaining unchecked exceptions propagate, while any other checked throwable gives null.
        if (e instanceof RuntimeException) {
          throw (RuntimeException) e;
        }
        return null;
      }
    }
    return null;
  }

  public final boolean isInstanceOfClass(String className, Throwable e) {
    try {
      // True when e is an instance of the named class or a subclass; a name that cannot be loaded
      // counts as no match.
      return Class.forName(className).isAssignableFrom(e.getClass());
    } catch (ClassNotFoundException ignore) {
      return false;
    }
  }
}
