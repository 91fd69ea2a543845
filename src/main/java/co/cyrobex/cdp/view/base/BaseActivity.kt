/*
 * Base screen that hides the soft keyboard on every touch, locks itself to portrait and gives
 * subclasses shared helpers. The helpers cover loading buttons, server form errors, progress bars,
 * required-field hints and opening the field and tag screens. Loading buttons are stopped and
 * activities opened through activityHelper. Messages go out through displayMessage. A subclass
 * that calls this onCreate gets activity_base as its content first and then replaces it with its
 * own setContentView.
 */
package co.cyrobex.cdp.view.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.core.view.children
import app.ui.visibility.hide

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import co.cyrobex.cdp.view.customers.field.fieldCreate.CreateFieldActivity
import co.cyrobex.cdp.view.customers.field.fieldSelect.SelectFieldActivity
import co.cyrobex.cdp.view.customers.tags.tagCreate.CreateTagActivity
import co.cyrobex.cdpModel.field.Field
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.common.BaseAppCompatActivity

import com.google.android.material.textfield.TextInputLayout
import org.json.JSONObject

import app.modules.main.R
import timber.log.Timber

open class BaseActivity : BaseAppCompatActivity() {
    /**
     * Runs for each touch event, down, move and up alike, before any child view sees it. The
     * keyboard is closed for the focused view's window, and the event is still dispatched as
     * usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }


    fun startButtonLoading(btn: CircularProgressButton) {
        btn.startAnimation()
    }

    fun stopButtonLoading(btn: CircularProgressButton) = activityHelper.stopLoading(btn)

    /**
     * Shows the form error the server gave for key (one that has no input of its own) as a message.
     */
    fun showFieldErrorMessage(formErrors: JSONObject?, key: String) {
        // When activityHelper finds no text for key, the null result skips showMessage and nothing
        // is shown.
        activityHelper.getString(formErrors, key)?.let { showMessage(it) }
    }

    /**
     * A request of the screen has answered: the progress bars under root are hidden.
     */
    fun updateLayoutState(root: View) {
        // Walks the view tree depth first: a ProgressBar is hidden, a ViewGroup has each child
        // visited, and any other view is left as is. For example, a layout holding a FrameLayout
        // that wraps a ProgressBar ends with that bar hidden.
        if (root is ProgressBar) root.hide() else if (root is ViewGroup) root.children.forEach { updateLayoutState(it) }
    }

    /**
     * Appends " *" to the current hint and colours only those two characters red. A hint of "Name"
     * has length 4, so the span covers 4 to 6. Calling this twice on one input adds a second
     * asterisk.
     */
    fun TextInputLayout.markRequiredInRed() {
        val builder = SpannableStringBuilder()
        builder.append(hint)
        val start = builder.length
        val color = ForegroundColorSpan(Color.RED)
        builder.append(" *")
        builder.setSpan(color, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The builder is copied into a SpannedString so the hint keeps the red span as fixed text.
        hint = SpannedString(builder)
    }

    fun openCreateField(field: Field?) {
        val startIntent = Intent(this, CreateFieldActivity::class.java)
        startIntent.putExtra("field", field)
        activityHelper.openActivity(this, startIntent)
    }

    fun openCreateTag(tag: Tag?) {
        val startIntent = Intent(this, CreateTagActivity::class.java)
        startIntent.putExtra("tag", tag)
        // The tag screen's answer comes back through onActivityResult with request code 204.
        startActivityForResult(startIntent, 204)
    }

    /**
     * The parameter named resultCode is passed to startActivityForResult as the request code, so
     * the caller matches the answer in onActivityResult by this value.
     */
    fun openSelectField(fields: ArrayList<Field>?, resultCode: Int) {
        val startIntent = Intent(this, SelectFieldActivity::class.java)
        startIntent.putExtra("fields", fields)
        startActivityForResult(startIntent, resultCode)
    }


    fun acknowledgeString(str: String) {}

    fun showMessage(msg: String) {
        displayMessage(msg)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Timber.d("base back")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // Set after the content view, so every screen built on this class is held in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()

    }

}
