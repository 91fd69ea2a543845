/*
 * Shows or hides the wrapped layout when the visibility listener fires, using the project's show
 * and hide extensions.
 */
package co.cyrobex.formuisetting.setting

import android.widget.LinearLayout
import app.listener.VisibilityListener
import app.ui.visibility.hide
import app.ui.visibility.show

internal class FormSettingDescVisibility(private val layout: LinearLayout) : VisibilityListener {
  override fun onShow() {
    layout.show()
  }

  override fun onHide() {
    layout.hide()
  }
}
