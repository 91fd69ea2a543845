package app.res2

import android.app.Activity
import android.util.Log

/**
 * Stands in for the interstitial ad service (an ad network's SDK): it shows no ad and says so in
 * the log. One ad is offered per session; clearSession (logout) starts a new one.
 */
class ApiService {
    private var shownIn: String? = null

    fun show(activity: Activity, appId: String) {
        if (shownIn != null) return
        shownIn = activity.javaClass.simpleName
        Log.i("ApiService", "interstitial ad ($appId) on $shownIn: none shown, ads are a stand-in here")
    }

    fun clearSession() {
        shownIn = null
    }
}
