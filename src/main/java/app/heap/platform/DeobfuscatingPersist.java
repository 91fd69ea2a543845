package app.heap.platform;

import android.util.Log;

import com.heapanalytics.android.internal.EventProtos$Message;
import com.heapanalytics.android.internal.r_2;

import core.NamedThreadFactory;
import core.Persister;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * A persister that maps obfuscated class names in events back to their original names, using the
 * bundled class mapping file, before handing the events to its delegate. Runs all work on a
 * background thread.
 *
 * <p>Each non-empty line of the mapping file has the form {@code original -> obfuscated} followed
 * by one trailing character, which is dropped.
 */
public class DeobfuscatingPersist implements Persister {
  private static final String TAG = "HeapDeobfuscatingPersist";
  private final Persister delegate;
  private final r_2 eventMapper = new r_2();
  private final ExecutorService executor;

  private Map<String, String> classMappings = new HashMap<>();

  public DeobfuscatingPersist(final Persister delegate) {
    this.delegate = delegate;
    // A single worker thread runs tasks in the order they were submitted, so the map load finishes
    // before any persist task reads classMappings.
    executor = Executors.newSingleThreadExecutor(new NamedThreadFactory());
    // Initialize classmap.
    executor.execute(new Runnable() {
      @Override public void run() {
        InputStream mappings = getClass().getResourceAsStream(
            "/com/heapanalytics/android/internal/heap_class_mappings.txt");
        if (mappings == null) {
          Log.w(TAG, "Class mapping file not found. Obfuscated Java classes will not be deobfuscated.");
          return;
        }
        try (
          InputStreamReader streamReader = new InputStreamReader(mappings);
          final BufferedReader reader = new BufferedReader(streamReader)
        ) {
          for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            if (line.length() > 0) {
              // The last character is dropped before splitting on "->". For example, "a.B -> c:"
              // becomes "a.B" and "c" after trimming.
              String[] splitLine = line.substring(0, line.length() - 1).split("->");
              final String origCls = splitLine[0].trim();
              final String obfuscatedCls = splitLine[1].trim();
              classMappings.put(obfuscatedCls, origCls);
            }
          }
        } catch (IOException e) {
          Log.e(TAG, "error generating class map: ", e);
          // After a read error no new persist tasks are accepted. Tasks already queued still run
          // against whatever part of the map was loaded.
          executor.shutdown();
        }
      }
    });
  }

  @Override
  public synchronized void close(boolean deleteOnClose) {
    Log.d(TAG, "Flushing events to storage and closing.");
    // Shutting down under the executor lock means persist cannot pass its isShutdown check and
    // then submit after shutdown.
    synchronized (executor) {
      executor.shutdown();
    }
    try {
      // Queued events reach the delegate before the delegate is closed.
      executor.awaitTermination(100000, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Log.d(TAG, "Executor interrupted prior to termination: " + e);
    }
    this.delegate.close(deleteOnClose);
    Log.d(TAG, "Finished closing.");
  }

  @Override
  public void persist(final EventProtos$Message event) {
    final Runnable task = new Runnable() {
      @Override public void run() {
        EventProtos$Message deobfuscatedEvent = eventMapper.a(event, classMappings);
        delegate.persist(deobfuscatedEvent);
      }
    };
    // Don't submit work after executor has shutdown.
    synchronized (executor) {
      if (!executor.isShutdown()) {
        executor.execute(task);
      }
    }
  }
}
