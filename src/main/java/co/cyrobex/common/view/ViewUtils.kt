package co.cyrobex.common.view

import android.view.View
import android.widget.CompoundButton
import app.ui.visibility.hide as hideView
import app.ui.visibility.isVisible as isViewVisible
import app.ui.visibility.show as showView

/**
 * The visibility helpers of app.ui.visibility for callers that reach them through an object.
 */
object ViewUtils {

    fun hide(view: View) = view.hideView()

    fun show(view: View) = view.showView()

    fun isVisible(view: View): Boolean = view.isViewVisible()

    fun setUnchecked(button: CompoundButton) {
        button.isChecked = false
    }
}
