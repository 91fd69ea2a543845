// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): events are written to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) { Log.i("FirebaseAnalytics", "event $name $params") }

    fun setUserProperty(name: String, value: String?) { Log.i("FirebaseAnalytics", "user property $name=$value") }

    companion object {
        private val instance = FirebaseAnalytics()

        /**
         * Ignores the context, which the library uses for setup.
         */
        @JvmStatic fun getInstance(context: Context) = instance
    }
}
