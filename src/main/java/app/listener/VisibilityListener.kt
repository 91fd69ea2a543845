package app.listener

/**
 * Told when a toggled section is shown or hidden.
 */
interface VisibilityListener {
    fun onShow()

    fun onHide()
}
