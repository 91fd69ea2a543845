/*
 * Gives the widget page its own names for view-model, spotlight, snackbar, inset and JSON calls.
 * Each forwards to one existing call.
 */
package co.cyrobex.form.view.form.widget

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.core.form.ui.viewmodel.getFailure
import app.core.form.ui.viewmodel.loadInitialData
import app.util.JsonUtils
import co.cyrobex.form.feature.form.viewmodel.FormViewModel
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Target
import org.json.JSONObject

/** The widget page's names for what it calls under other names. */
internal fun FormViewModel.load() = loadInitialData()

/**
 * Returns the view model's failure state, as getFailure gives it.
 */
internal val FormViewModel.state get() = getFailure()

/** Hears the spotlight appear and go. */
interface SpotlightListener {
    fun onShow()
    fun onDismiss()
}

/**
 * Adapts the library's start and end callbacks to SpotlightListener's onShow and onDismiss.
 */
internal fun JsonUtils.showSpotlights(activity: Activity, targets: List<Target>, listener: SpotlightListener) =
    startSpotlight(activity, targets, object : OnSpotlightListener {
        override fun onStarted() = listener.onShow()
        override fun onEnded() = listener.onDismiss()
    })

internal fun JsonUtils.createSpotlight(activity: Activity, view: View, title: String, description: String, radius: Int) =
    createViewTarget(activity, view, title, description, radius)

internal fun showSnackbar(view: View, message: String?) = JsonUtils.showSnackbar(view, message)

/** Pads the view by the system bars. */
internal fun applyWindowInsets(view: View) = ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
    insets.getInsets(WindowInsetsCompat.Type.systemBars()).let { v.setPadding(it.left, it.top, it.right, it.bottom) }
    // Returns the insets unconsumed, so child views still receive them.
    insets
}

/**
 * A null object gives false instead of throwing.
 */
internal fun JSONObject?.has(name: String) = this?.has(name) == true

/**
 * A null object throws NullPointerException; otherwise JSONObject's own getJSONArray runs and
 * throws JSONException when the key is missing or does not hold an array.
 */
internal fun JSONObject?.getJSONArray(name: String) = this!!.getJSONArray(name)
