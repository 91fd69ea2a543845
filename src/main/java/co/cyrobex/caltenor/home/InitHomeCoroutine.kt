/*
 * Starts the home screen by handling intent extras before observing view models.
 */
package co.cyrobex.caltenor.home

class InitHomeCoroutine(private val activity: NewHomeActivity) {
    fun run() {
        activity.callHandleIntentExtras()
        activity.callObserveViewModels()
    }
}
