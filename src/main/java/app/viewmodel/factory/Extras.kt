/*
 * Abstract keyed lookup; the Empty singleton returns null for every key.
 */
package app.viewmodel.factory

abstract class Extras {
    internal val storage = mutableMapOf<Key<*>, Any?>()

    abstract fun <T> get(key: Key<T>):T?

    interface Key<T>

    object Empty : Extras() {
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }
}
