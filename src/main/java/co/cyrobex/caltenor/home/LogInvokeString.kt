/*
 * Takes a string and ignores it. The companion exposes one shared instance.
 */
package co.cyrobex.caltenor.home

class LogInvokeString : (String) -> Unit {
    override fun invoke(message: String) {
    }

    companion object {
        val instance = LogInvokeString()
    }
}
