package dialogs

import androidx.appcompat.app.AlertDialog

/**
 * Dialog helpers shared by the screens.
 */
object AlertDialogUtils {

    fun setMessage(builder: AlertDialog.Builder, message: String?) {
        builder.setMessage(message)
    }
}
