/*
 * Returns a_2.c.a for the owner activity, passing the activity again when it is an e_2 and null
 * otherwise.
 */
package co.cyrobex.caltenor.home

import androidx.activity.ComponentActivity
import app.compat.e_2
import app.di13.a_2

class ActivityScopeResolver(private val ownerActivity: ComponentActivity) :
    () -> a_2 {
    override fun invoke(): a_2 {
        return a_2.c.a(
            ownerActivity,
            if (ownerActivity is e_2) ownerActivity else null
        )
    }
}
