/*
 * Restyles an AlertDialog once it appears: the positive button gets red text, the negative gray,
 * both are relabelled from the yes and no strings, and on API 26 and later both buttons and the
 * message use the bundled font. Every button lookup throws if the button is missing, so the dialog
 * must have both buttons.
 */
package co.cyrobex.caltenor.home

import android.content.DialogInterface
import android.os.Build
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.cyrobex.caltenor.R

class DialogButtonStyler(
    private val dialog: AlertDialog,
    private val activity: NewHomeActivity
) : DialogInterface.OnShowListener {

    /**
     * Runs from the show callback because getButton returns null until the dialog has been shown.
     */
    override fun onShow(dialog: DialogInterface?) {
        // Styles the dialog this listener was created for
        val alertDialog = this.dialog

        // Set positive button text color to red
        val positiveBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
        positiveBtn.setTextColor(activity.resources.getColor(android.R.color.holo_red_light))

        // Load custom font when API level >= O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Resources.getFont exists only from API 26, hence the version check; older devices
            // keep the default typeface.
            val iranYekan = activity.resources.getFont(R.font.iran_yekan_regular)

            val positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
            positive.setTypeface(iranYekan)

            val negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?: throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
            negative.setTypeface(iranYekan)

            // A safe call skips the font when the dialog has no message view.
            alertDialog.findViewById<TextView>(android.R.id.message)?.typeface = iranYekan
        }

        // Set negative button text color to gray
        val negativeBtn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            ?: throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
        negativeBtn.setTextColor(activity.resources.getColor(android.R.color.darker_gray))

        // Set button labels using localized strings
        val noBtn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            ?: throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
        // Setting the labels here replaces whatever texts the dialog builder gave the buttons.
        noBtn.setText(R.string.no)

        val yesBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
        yesBtn.setText(R.string.yes)
    }
}
