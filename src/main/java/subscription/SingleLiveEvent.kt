/*
 * A MutableLiveData that hands each value set on it to an observer at most once. setValue raises a
 * pending flag, and each wrapped observer clears it with compareAndSet before it delivers. So only
 * the first observer to run gets the value, and a new observer only receives a replay if that
 * value is still undelivered.
 */
package subscription

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(
            owner,
            Observer { t: T? ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        )
    }

    @MainThread
    override fun setValue(t: T?) {
        // Raised before super.setValue so the dispatch it causes finds the flag set. postValue
        // reaches this method too, because it ends up calling setValue on the main thread.
        pending.set(true)
        super.setValue(t)
    }

    companion object
}

private fun MutableLiveData<*>.h() = hasActiveObservers()
