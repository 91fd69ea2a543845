package app.util

import android.app.Activity
import android.content.Context
import android.widget.TextView

// Small view and device helpers the screens share.

/**
 * False for an activity that is finishing or destroyed, where no image may be loaded any more.
 */
fun isContextValid(context: Context?): Boolean =
    context != null && !(context is Activity && (context.isFinishing || context.isDestroyed))

fun setTextIfNotNull(textView: TextView, text: String?) {
    if (text != null) textView.text = text
}
