package appbar

/**
 * Lets a screen of the sign-in flow show or hide its host's bar.
 */
interface AppbarListener {
    fun setVisible(isVisible: Boolean)
}
