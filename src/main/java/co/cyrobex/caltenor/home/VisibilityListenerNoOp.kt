package co.cyrobex.caltenor.home

import listener.VisibilityListener

/**
 * Ignores every visibility change, for callers that must supply a listener.
 */
class VisibilityListenerNoOp : VisibilityListener {
    override fun onVisibilityChanged(visible: Boolean) {
    }
}
