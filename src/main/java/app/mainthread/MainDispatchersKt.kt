package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatcher for the main looper, or null if it could not be created.
 */
@JvmField
val Main: MainDispatcher? = try {
    // Any Throwable, including reflection failures in createHandler, leaves Main null; callers
    // must check it.
    HandlerMainDispatcher(createHandler(Looper.getMainLooper(), true))
} catch (e: Throwable) {
    null
}

/**
 * Creates a [Handler] for [looper]; when [async] is set, an asynchronous one where the platform allows it.
 */
@Suppress("DEPRECATION")
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) {
        return Handler(looper)
    }

    // API 28+ exposes createAsync as a static method, called here by reflection.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
    }

    // Below API 28, tries the three-argument constructor with async set to true. Only
    // NoSuchMethodException falls back; other reflection errors propagate.
    return try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        ).newInstance(looper, null, true)
    } catch (_: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async constructor.
        Handler(looper)
    }
}

/**
 * Wraps this [Handler] in a [MainDispatcher] with an optional [name].
 */
@JvmName("from")
@JvmOverloads
fun Handler.asCoroutineDispatcher(name: String? = null): MainDispatcher =
    HandlerMainDispatcher(this, name)
