package app.listener

/**
 * Told when a tutorial step's description is shown and when it is hidden again.
 */
interface VisibilityListener {
    fun onShow()
    fun onHide()
}
