package co.cyrobex.core.navigation

import android.app.Activity
import android.content.Intent

/**
 * Opens the screens that the CRM's sheets lead to.
 */
class AppNavigator {
    fun navigate(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }
}
