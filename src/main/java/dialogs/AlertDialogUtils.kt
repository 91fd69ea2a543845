package dialogs

import androidx.appcompat.app.AlertDialog

/**
 * Fills in the parts of an alert dialog that the screens build the same way.
 */
object AlertDialogUtils {
    fun setMessage(builder: AlertDialog.Builder, message: String?) {
        builder.setMessage(message)
    }
}
