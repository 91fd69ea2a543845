package co.cyrobex.common

import timber.log.Timber

/**
 * Debug logging for the whole app, written through Timber; nothing is printed until a tree is
 * planted.
 */
object Logger {

    fun log(message: Any?) {
        Timber.d(message.toString())
    }

    fun debug(message: Any?) {
        Timber.d(message.toString())
    }

    fun info(message: Any?) {
        Timber.i(message.toString())
    }

    fun error(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }
}
