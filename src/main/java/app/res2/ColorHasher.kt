package app.res2

import androidx.compose.ui.graphics.Color

/**
 * A stable colour for a text (a business slug): the same text always gives the same hue, so a
 * business without a logo keeps its colour.
 */
object ColorHasher {
    fun hashColor(text: String): Color =
        Color.hsv(((text.hashCode() and 0x7fffffff) % 360).toFloat(), 0.55f, 0.75f)
}
