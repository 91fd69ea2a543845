package co.cyrobex.common

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.res2.CancelConfirmationCallback
import app.util.AnalyticsTracker
import app.util.JsonUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base of the app's activities: the shared helpers, Koin, analytics, messages on the screen's root
 * view, field errors and the confirm dialog.
 */
open class BaseAppCompatActivity : AppCompatActivity(), KoinComponent {

    private val analyticsTracker: AnalyticsTracker by inject()

    private var rootLayout: View? = null

    val activityHelper: JsonUtils get() = JsonUtils

    fun dependencyGraph(): Koin = getKoin()

    fun analytics(): AnalyticsTracker = analyticsTracker

    /**
     * The view messages are shown on; the content view until a screen sets its own.
     */
    fun setupRootLayout(root: View) {
        rootLayout = root
    }

    fun rootView(): View = rootLayout ?: findViewById<View>(android.R.id.content)!!

    fun displayMessage(message: String?) {
        Snackbar.make(rootView(), message ?: "", Snackbar.LENGTH_LONG).show()
    }

    /**
     * Shows the general_errors of a server reply, when there are any.
     */
    fun showGeneralErrors(errors: JSONArray?) {
        val message = JsonUtils.joinErrors(errors)
        if (message.isNotEmpty()) displayMessage(message)
    }

    /**
     * Shows the form error the server gave for a key that has no field of its own; nothing when
     * there is none.
     */
    fun showKeyError(formErrors: JSONObject?, key: String) {
        JsonUtils.getString(formErrors, key)?.let { displayMessage(it) }
    }

    fun showFieldErrors(formErrors: JSONObject?, key: String) = showKeyError(formErrors, key)

    fun dismissSnackbar(view: View) = JsonUtils.dismissSnackbar(view)

    fun showFieldError(layout: TextInputLayout, editText: EditText, message: String?) {
        layout.error = message
        editText.requestFocus()
    }

    /**
     * Shows the form error the server gave for key on its field; nothing when there is none.
     */
    /**
     * Shows the form error the server gave for key as a message, for a field with no text input.
     */
    fun showFieldError(formErrors: JSONObject?, key: String) {
        JsonUtils.getString(formErrors, key)?.let { displayMessage(it) }
    }

    fun showFieldError(formErrors: JSONObject?, key: String, layout: TextInputLayout, editText: EditText) {
        JsonUtils.getString(formErrors, key)?.let { showFieldError(layout, editText, it) }
    }

    fun showConfirmDialog(
        message: String,
        okText: String,
        cancelText: String,
        callback: CancelConfirmationCallback
    ) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(okText) { _, _ -> callback.onConfirm() }
            .setNegativeButton(cancelText, null)
            .show()
    }
}
