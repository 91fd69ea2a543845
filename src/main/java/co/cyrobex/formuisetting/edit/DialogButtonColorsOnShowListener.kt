/*
 * Styles an AlertDialog's buttons when it appears: the positive button turns light red and takes
 * its label from the activity's string resource upgarde, while the negative button is first
 * colored gray and then hidden.
 */
package co.cyrobex.formuisetting.edit

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.resources7.StringResources
import app.ui.visibility.hide
class DialogButtonColorsOnShowListener(
    private val dialog: AlertDialog,
    private val activity: EditViewFormActivity
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {

        // Each lookup throws IllegalArgumentException with its message if getButton returns null,
        // so the dialog must be built with both a positive and a negative button.
        requireNotNull(dialog.getButton(DialogInterface.BUTTON_POSITIVE)) {
            "The dialog has no positive button or has not been shown yet."
        }.setTextColor(activity.resources.getColor(android.R.color.holo_red_light))
        requireNotNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)) {
            "The dialog has no negative button or has not been shown yet."
        }.setTextColor(activity.resources.getColor(android.R.color.darker_gray))

        requireNotNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)) {
            "The dialog has no negative button or has not been shown yet."
        }.hide()
        requireNotNull(dialog.getButton(DialogInterface.BUTTON_POSITIVE)) {
            "The dialog has no positive button or has not been shown yet."
        }.setText(activity.getString(StringResources.upgarde))
    }
}
