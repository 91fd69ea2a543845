package ui.layout

import ui.modifier.Modifier
import ui.unit.IntSize

/**
 * The modifier to listen to the size change events.
 */
interface SizeChangeListener : Modifier.Element {
    /**
     * Receives the layout's size; skipping unchanged sizes is left to the implementer.
     */
    fun onSizeChanged(size: IntSize)
}
