/*
 * Passes the host activity to a_2.c.a, plus the same activity as e_2 when it is one, else null.
 */
package co.cyrobex.caltenor.home

import androidx.activity.ComponentActivity
import app.compat.e_2
import app.di13.a_2

class ActivityScopeFactory(
    private val hostActivity: ComponentActivity
) : () -> a_2 {
    override fun invoke(): a_2 {
        val scopeFactory = a_2.c
        val componentOwner = hostActivity as? e_2
        return scopeFactory.a(hostActivity, componentOwner)
    }
}
