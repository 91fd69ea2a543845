package ui.layout

import ui.unit.LayoutDirection

/**
 * Information about a measured layout: its size, layout direction, state,
 * placeables and coordinates.
 */
interface MeasureResult {

  fun isValid(): Boolean

  /**
   * Width and height of the measured layout, reported separately as whole numbers.
   */
  val width: Int

  val height: Int

  fun isPlaced(): Boolean

  val layoutDirection: LayoutDirection

  /**
   * The placeables of this layout.
   */
  fun getPlaceables(): List<Placeable>

  fun getCoordinates(): Coordinates
}
