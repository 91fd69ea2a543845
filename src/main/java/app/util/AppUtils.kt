package app.util

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.widget.TextView
import java.util.Locale

// Small view and device helpers the screens share.

/**
 * False for an activity that is finishing or destroyed, where no image may be loaded any more.
 */
fun isContextValid(context: Context?): Boolean =
    context != null && !(context is Activity && (context.isFinishing || context.isDestroyed))

fun getSmallPaddingPx(context: Context): Int = (8 * context.resources.displayMetrics.density).toInt()

fun getXSmallPaddingPx(context: Context): Int = (4 * context.resources.displayMetrics.density).toInt()

fun setTextIfNotNull(textView: TextView, text: String?) {
    if (text != null) textView.text = text
}

object CountryUtils {
    /**
     * The upper-case country code of the SIM or network, else of the device's locale.
     */
    fun getCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
        return code.uppercase(Locale.ROOT)
    }
}
