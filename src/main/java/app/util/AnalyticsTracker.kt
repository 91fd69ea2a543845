package app.util

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the app's events to AppsFlyer and Firebase Analytics.
 */
class AnalyticsTracker(private val context: Context) {

    fun logAppsFlyerEvent(event: String) {
        AppsFlyerLib.getInstance().logEvent(context, event, null)
    }

    fun logFirebaseEvent(event: String) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null)
    }
}
