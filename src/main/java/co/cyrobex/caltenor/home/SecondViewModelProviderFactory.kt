package co.cyrobex.caltenor.home

import androidx.lifecycle.v0_2
import kotlin.jvm.functions.Function0
import app.form.viewmodel.MessageViewModel
import app.di13.b_2
import app.di13.c_2

/**
 * Builds the factory that creates [MessageViewModel] in [scopeProvider].
 *
 * @param holderProvider Supplies the owners handed to the view model parameters
 * @param scopeProvider The scope in which the view model is created
 */
class SecondViewModelProviderFactory(
    private val holderProvider: () -> zp.a_2,
    private val creationDefaults: kq.a_2,
    private val dependenciesResolver: Function0<*>?,
    private val scopeProvider: mq.a_2
) : () -> v0_2.b_2 {

    override fun invoke(): v0_2.b_2 {
        // The holder is fetched again on every invoke, not cached.
        val holder = holderProvider()
        // The third argument is always null. The holder's b() and a() fill the last two arguments,
        // in that order.
        val config = b_2(
            MessageViewModel::class,
            creationDefaults,
            null,
            dependenciesResolver,
            holder.b(),
            holder.a()
        )

        return c_2.a(scopeProvider, config)
    }
}
