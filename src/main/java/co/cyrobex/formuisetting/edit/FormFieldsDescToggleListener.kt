package co.cyrobex.formuisetting.edit

import android.widget.LinearLayout
import visibility.hide
import visibility.show
import listener.VisibilityListener

/**
 * Passes VisibilityListener callbacks straight to the layout and keeps no state of its own.
 */
class FormFieldsDescToggleListener(private val layout: LinearLayout):
    VisibilityListener {
    override fun onShow() {
        layout.show()
    }

    override fun onHide() {
        layout.hide()
    }
}
