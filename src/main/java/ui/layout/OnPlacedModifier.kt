package ui.layout

import ui.modifier.Modifier

/**
 * A modifier element that is given the coordinates of its layout.
 */
interface OnPlacedModifier : Modifier.Element {
    /**
     * Called with the [coordinates] of the layout.
     */
    fun onPlaced(coordinates: Coordinates)
}
