package app.heap.platform;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.heapanalytics.android.internal.n_2;

/** Dispatches fragment state changes to the listener on the main thread. */
public class FragmentStateDispatcher {
  private final n_2 listener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public FragmentStateDispatcher(n_2 listener) {
    this.listener = listener;
  }

  /**
   * Notifies the listener that the fragment has been added.
   */
  public void dispatchAdded(final FragmentWrapper fragment, boolean attached) {
    // The attached flag is not passed on. The listener call is only posted to the main looper.
    mainHandler.post(
        new Runnable() {
          @Override
          public void run() {
            listener.f(fragment);
          }
        });
  }

  /**
   * Notifies the listener once the fragment's view is attached to a window.
   *
   * @see android.view.View.OnAttachStateChangeListener#onViewAttachedToWindow(View)
   */
  public void dispatchWhenAttached(final FragmentWrapper fragment) {
    final View targetView = fragment.getView();
    // Without a view there is no attach to wait for, so the listener is not called.
    if (targetView == null) {
      return;
    }

    // A window token means the view is already attached, so no attach callback would come. The
    // listener is posted at once instead.
    if (targetView.getWindowToken() != null) {
      mainHandler.post(
          new Runnable() {
            @Override
            public void run() {
              listener.g(fragment);
            }
          }
      );
    } else {
      targetView.addOnAttachStateChangeListener(
        new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {
            try {
              listener.g(fragment);
            } finally {
              // This is a one-shot callback. It is removed even if the listener throws, so later
              // re-attaches do not notify again.
              targetView.removeOnAttachStateChangeListener(this);
            }
          }

          @Override
          public void onViewDetachedFromWindow(View v) {
          }
        }
      );
    }
  }

  /** Notifies the listener that the fragment has been removed. */
  public void dispatchRemoved(final FragmentWrapper fragment) {
    mainHandler.post(
        new Runnable() {
          @Override
          public void run() {
            listener.h(fragment);
          }
        });
  }

  /**
   * The visible flag is not passed on. The listener receives only the fragment.
   */
  public void dispatchVisibility(final FragmentWrapper fragment, boolean visible) {
    mainHandler.post(
        new Runnable() {
          @Override
          public void run() {
            listener.i(fragment);
          }
        });
  }
}
