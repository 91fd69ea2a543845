package app.util

import android.content.Context
import co.cyrobex.common.Logger

/**
 * Stand-in for the analytics services (AppsFlyer and Firebase Analytics): every event is written
 * to the log and sent nowhere.
 */
class AnalyticsTracker(private val context: Context) {

    fun logAppsFlyerEvent(event: String) {
        Logger.log("AppsFlyer event $event")
    }

    fun logFirebaseEvent(event: String) {
        Logger.log("Firebase event $event")
    }

    fun trackEvent(event: String) {
        Logger.log("event $event")
    }

    fun trackPurchase(event: String) {
        Logger.log("purchase $event")
    }
}
