/*
 * On each call, creates a ViewModelProvider.Factory for UserViewModel via zp.c_2.a, given the
 * scope and a zp.b_2.
 */
package co.cyrobex.caltenor.home

import app.invite.list.UserViewModel

class SettingsViewModelFactory(
    private val storeProvider: () -> zp.a_2,
    private val qualifier: kq.a_2?,
    private val parameters: Function0<*>?,
    private val scope: mq.a_2
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // The holder comes fresh from storeProvider every call. The zp.b_2 takes its b() and a()
        // results last.
        val holder = storeProvider()

        return zp.c_2.a(
            scope,
            zp.b_2(
                UserViewModel::class,
                qualifier,
                null,
                parameters,
                holder.b(),
                holder.a()
            )
        )
    }
}
