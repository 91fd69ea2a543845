package app.base.forms.ui.list

import android.graphics.drawable.Drawable
import app.formui.FormActionHandler

/**
 * The form actions' listener under the older sheet's names: closing the actions, an action done and
 * its message are FormActionHandler's refresh, reloadForms and setToggleState.
 */
interface FormActionListener : FormActionHandler {
    fun closeActions()
    fun onActionCompleted()
    fun showMessage(string: String, drawable: Drawable)

    override fun refresh() = closeActions()
    override fun reloadForms() = onActionCompleted()
    override fun setToggleState(state: String, drawable: Drawable) = showMessage(state, drawable)
}
