/*
 * Supplies the common base of fragments: each subclass returns its view model, and the shared
 * helpers offer alert dialogs and clickable links inside a TextView's text. The dialogs are built
 * on the activity passed in, not taken from the fragment.
 */
package co.cyrobex.common.base

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.base.BaseViewModel
import app.res2.CancelConfirmationCallback
import app.util.JsonUtils
import org.koin.core.component.KoinComponent

/**
 * Base of the app's fragments: each names its view model, and gets the shared helpers and dialogs.
 */
abstract class BaseFragment : Fragment(), KoinComponent {

    /**
     * Each subclass returns the view model its screen uses.
     */
    abstract fun getBaseViewModel(): BaseViewModel

    val activityHelper: JsonUtils get() = JsonUtils

    /**
     * A message with one button that closes it.
     */
    fun showMessageDialog(okText: String, cancelText: String, message: String?, activity: Activity) {
        // The button has no listener, so tapping it only dismisses the dialog.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(okText, null)
            .show()
    }

    fun showConfirmDialog(
        activity: Activity,
        title: String,
        yes: String,
        cancel: String,
        btnCallback: CancelConfirmationCallback
    ) {
        // Only the positive button calls onConfirm. The negative button has no listener and just
        // closes the dialog.
        AlertDialog.Builder(activity)
            .setMessage(title)
            .setPositiveButton(yes) { _, _ -> btnCallback.onConfirm() }
            .setNegativeButton(cancel, null)
            .show()
    }

    /**
     * Makes each given part of the text a link that runs its listener.
     */
    fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        val spannable = SpannableString(textView.text)
        for ((part, listener) in links) {
            // indexOf finds only the first occurrence. For example, in "Terms and Terms", the part
            // "Terms" links only the span from 0 to 5.
            val start = textView.text.toString().indexOf(part)
            // A part that is not in the text is skipped.
            if (start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onClick(widget)
            }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, a ClickableSpan does not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the spans on the text that is set.
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
