/*
 * Visibility listener whose show and hide callbacks both do nothing.
 */
package co.cyrobex.caltenor.home

import app.listener.VisibilityListener
class VisibilityListenerNoOp : VisibilityListener {
    override fun onShow() {
    }

    override fun onHide() {
    }
}
