package app.util

import android.app.Activity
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

    /** Starts the analytics session of the app id a screen names. */
    fun start(activity: Activity, appId: String) {
        AppsFlyerLib.getInstance().start(activity, appId)
    }

    /** The signed-in user's properties (name, e-mail, plan...) for the events that follow. */
    fun setUserProperties(properties: Map<String, String>) {
        properties.forEach { (name, value) -> FirebaseAnalytics.getInstance(context).setUserProperty(name, value) }
    }
}
