/*
 * Queues each persisted message onto a single background thread that passes it to the storage
 * object, and starts the given worker when constructed. close stops accepting messages, waits for
 * queued ones to finish, shuts the worker down, then calls storage.b when flushing and storage.c
 * in every case. Messages persisted after close are dropped without error.
 */
package app.heap.platform;

import android.util.Log;

import com.heapanalytics.android.internal.EventProtos$Message;
import com.heapanalytics.android.internal.i_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import core.Persister;
import core.Worker;
import core.WorkerThreadFactory;

public class SqlitePersister implements Persister {
  public final i_2 storage;
  public final Worker worker;
  public final ExecutorService executor;

  public SqlitePersister(i_2 storage, Worker worker) {
    this.storage = storage;
    this.worker = worker;
    this.executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory());
    worker.start();
  }

  @Override
  public void persist(EventProtos$Message message) {
    Runnable task =
        new Runnable() {
          @Override
          public void run() {
            storage.a(message);
          }
        };

    // Checking isShutdown and submitting under the same lock that shutdown takes keeps execute
    // from being called on a shut-down executor, which would throw RejectedExecutionException.
    synchronized (executor) {
      if (!executor.isShutdown()) {
        executor.execute(task);
      }
    }
  }

  @Override
  public synchronized void close(boolean isFlush) {
    Log.d("HeapSQLitePersist", "Flushing events to storage and closing.");

    // First, stop the writer thread and wait for pending storage writes.
    synchronized (executor) {
      executor.shutdown();
    }

    try {
      // Waits up to 100000 seconds so every queued task finishes before the worker and storage are
      // shut down; an interrupt skips ahead to closing anyway.
      executor.awaitTermination(100000, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Log.d("HeapSQLitePersist", "Executor interrupted prior to termination: " + e);
    }

    // Stop the worker.
    worker.shutdown();

    // Flush storage if requested.
    if (isFlush) {
      storage.b();
    }

    // Close the storage.
    storage.c();

    Log.d("HeapSQLitePersist", "Finished closing.");
  }
}
