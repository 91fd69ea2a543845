/*
 * Runs a self-rescheduling upload loop on the given Handler's thread. start() posts the task after
 * intervalMillis, and each run reads from eventStore, sends a request through sender when the
 * batch is non-empty, then posts itself again while running is set. shutdown() clears the flag,
 * drops any pending run and quits the handler's Looper, after which posts to that handler are not
 * run.
 */
package app.heap.platform;

import android.os.Handler;
import android.util.Log;

import com.heapanalytics.__shaded__.com.google.protobuf.Empty;
import com.heapanalytics.android.internal.EventProtos$MessageBatch;
import com.heapanalytics.android.internal.i_2;

import core.HeapException;
import core.HttpClient;
import core.HttpRequest;
import core.LooperUtils;
import core.Worker;

import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Periodically reads a batch of stored events and sends it, removing the batch once the server
 * accepted it.
 */
public class PeriodicUploader implements Worker {
  /**
   * Default delay between runs: 15 seconds, or 15000 ms.
   */
  public static final long INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(15);

  /**
   * Checked before every reschedule; shutdown sets it false so that a run already in progress ends
   * the loop instead of posting again.
   */
  private final AtomicBoolean running = new AtomicBoolean(false);
  private final Handler handler;
  private final i_2 eventStore;
  private final HttpClient sender;

  private volatile long intervalMillis = INTERVAL_MILLIS;

  public PeriodicUploader(Handler handler, i_2 eventStore, HttpClient sender) {
    this.handler = handler;
    this.eventStore = eventStore;
    this.sender = sender;
  }

  @Override
  public void shutdown() {
    running.set(false);
    handler.removeCallbacks(uploadTask);
    LooperUtils.quit(handler.getLooper());
  }

  @Override
  public void start() {
    running.set(true);
    handler.postDelayed(uploadTask, intervalMillis);
  }

  private final Runnable uploadTask = new Runnable() {
    @Override
    public void run() {
      final EventBatchRecord batch;
      try {
        batch = eventStore.g();
      } catch (HeapException e) {
        Log.e("HeapHandlerNetDispatch", "Error reading events: " + e);
        // A read failure skips sending for this cycle but keeps the loop alive while running is
        // set.
        if (running.get()) {
          handler.postDelayed(this, intervalMillis);
        }
        return;
      }

      if (batch.getBatch().K() > 0) {
        final HttpRequest<EventProtos$MessageBatch, Empty> req = new HttpRequest<>(
            batch.getBatch(),
            new HttpRequest.ResponseCallback<Empty>() {
              @Override
              public void onResponse(int statusCode, URL u, Empty response, Exception e) {
                // Only a 2xx status passes the batch to eventStore.d; a non-2xx status without an
                // exception, and a request that failed with an exception, are only logged.
                if (statusCode >= 200 && statusCode < 300) {
                  Log.d("HeapHandlerNetDispatch",
                        "Successfully sent a batch. Received " + Integer.toString(statusCode)
                        + " response from " + u);
                  eventStore.d(batch);
                } else if (e == null) {
                  Log.w(
                      "Heap",
                      "Received " + Integer.toString(statusCode) + " response from " + u);
                } else {
                  Log.w("Heap", "Batch request failed due to following exception: ", e);
                }
              }
            });
        sender.send(req);
      }

      // This reschedule does not depend on the outcome of the send above.
      if (running.get()) {
        handler.postDelayed(this, intervalMillis);
      }
    }
  };
}
