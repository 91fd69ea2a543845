package app.saveable

/**
 * Creates a Saver object from save and restore functions.
 */
fun <Original, Saveable : Any> saverOf(
    saveValue: SaverScope.(value: Original) -> Saveable?,
    restoreValue: (Saveable) -> Original?
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    override fun SaverScope.save(value: Original): Saveable? = saveValue(value)
    override fun restore(value: Saveable): Original? = restoreValue(value)
}

/**
 * Both directions return the value unchanged, so this one instance serves every type through
 * autoSaver's unchecked cast.
 */
internal val identitySaver: Saver<Any?, Any> = saverOf({ it }, { it })

/**
 * Returns the shared identity saver cast to the requested type.
 */
fun <T> autoSaver(): Saver<T, Any> =
    @Suppress("UNCHECKED_CAST")
    (identitySaver as Saver<T, Any>)
