package app.saveable

import app.runtime.compositionLocalOf

/**
 * Null when no registry has been provided.
 */
@Suppress("RemoveExplicitTypeArguments")
val defaultRegistry = compositionLocalOf<SaveableStateRegistry?> { null }

/**
 * Creates a [SaveableStateRegistry] holding the restored values.
 *
 * @param restoredValues The restored saved value map or null
 * @param canBeSaved A callback to verify that what you are trying to save is actually saveable
 */
fun createRegistry(
    restoredValues: Map<String, List<Any?>>?,
    canBeSaved: (Any) -> Boolean
): SaveableStateRegistry {
    // The registry copies the restored map, so consuming values leaves restoredValues unchanged.
    return SaveableRegistry(restoredValues, canBeSaved)
}
