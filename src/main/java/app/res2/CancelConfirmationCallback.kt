package app.res2

/**
 * Called when the user confirms a confirm dialog; cancelling only closes it.
 */
fun interface CancelConfirmationCallback {
    fun onConfirm()
}
