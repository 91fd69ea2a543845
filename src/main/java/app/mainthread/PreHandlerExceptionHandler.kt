/*
 * Supplies a coroutine exception handler that, only on API 26 and 27, finds Thread's
 * uncaught-exception pre-handler by reflection and forwards the exception to it. The reflective
 * lookup runs lazily on first use. Its result is cached for later calls, including a failed
 * lookup.
 */
package app.mainthread

import android.os.Build

import kotlinx.coroutines.CoroutineExceptionHandler

import java.lang.reflect.Method
import java.lang.reflect.Modifier

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineExceptionHandler] that passes exceptions to the thread's uncaught exception
 * pre-handler on API 26 and 27.
 */
internal class PreHandlerExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Holds this instance as a sentinel meaning "not yet looked up", so a cached null (getter
     * absent, not public static, or reflection threw) is not retried; concurrent first calls may
     * each run the lookup and store the same result.
     */
    @Volatile
    private var _preHandler: Any? = this // uninitialized
    val preHandler: Method?
        get() {
            val value = _preHandler
            if (value !== this) return value as Method?
            // only a public static getter is used
            val result = try {
                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    .takeIf { Modifier.isPublic(it.modifiers) }
                    ?.takeIf { Modifier.isStatic(it.modifiers) }
            } catch (t: Throwable) {
                null
            }
            _preHandler = result
            return result
        }

    /**
     * On other API levels, or when the getter is absent or returns something that is not an
     * UncaughtExceptionHandler, nothing happens with the exception.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
