package co.cyrobex.caltenor.home

import androidx.activity.ComponentActivity

class HomeActivityStoreProvider(
    private val activity: ComponentActivity
) : Function0<zp.a_2> {
    /**
     * Calls the builder again on every invocation; this class caches no result.
     */
    override fun invoke(): zp.a_2 {
        // The activity is passed as saved-state owner only when it implements that type.
        val owner = activity as? u4.e_2
        return zp.a_2.c.a(activity, owner)
    }
}
