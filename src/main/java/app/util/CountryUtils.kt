package app.util

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The user's country as a two-letter code: the SIM's country, else the locale's.
 */
object CountryUtils {
    fun getCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = telephony?.simCountryIso
        return if (!sim.isNullOrEmpty()) sim.uppercase() else context.resources.configuration.locales[0].country
    }
}
