package co.cyrobex.caltenor.home

import androidx.lifecycle.v0_2
import kotlin.jvm.functions.Function0
import app.resources4.WorkspaceViewModel
import app.di13.b_2
import app.di13.c_2

/**
 * Builds the factory that creates [WorkspaceViewModel] in [componentScope].
 *
 * @param holderProvider Supplies the owners handed to the view model parameters
 * @param componentScope The scope in which the view model is created
 */
class ViewModelProviderFactory(
    private val holderProvider: () -> zp.a_2,
    private val extrasDefaults: kq.a_2,
    private val dependenciesProvider: Function0<*>?,
    private val componentScope: mq.a_2
) : () -> v0_2.b_2 {

    override fun invoke(): v0_2.b_2 {
        // The holder is fetched again on every invoke, not cached.
        val holder = holderProvider()
        // The third argument is always null. The holder's b() and a() fill the last two arguments,
        // in that order.
        val parameters = b_2(
            WorkspaceViewModel::class,
            extrasDefaults,
            null,
            dependenciesProvider,
            holder.b(),
            holder.a()
        )

        return c_2.a(componentScope, parameters)
    }
}
