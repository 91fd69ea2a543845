/*
 * Forwards visibility callbacks to a single layout: onShow shows it, onHide hides it, with no
 * state kept.
 */
package co.cyrobex.formuisetting.edit

import android.widget.LinearLayout
import app.ui.visibility.hide
import app.ui.visibility.show
import app.listener.VisibilityListener
class SaveFormDescToggleListener(private val layout: LinearLayout):
    VisibilityListener {
    override fun onShow() {
        layout.show()
    }

    override fun onHide() {
        layout.hide()
    }
}
