// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): events are written to the log.
package com.appsflyer

import android.content.Context
import android.util.Log

class AppsFlyerLib private constructor() {
    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        Log.i("AppsFlyer", "event $eventName $eventValues")
    }

    fun start(context: Context, devKey: String?) {
        Log.i("AppsFlyer", "start $devKey")
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic fun getInstance() = instance
    }
}
