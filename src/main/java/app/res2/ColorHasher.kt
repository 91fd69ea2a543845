package app.res2

import androidx.compose.ui.graphics.Color

/**
 * A steady colour for a name, so each business keeps the same placeholder colour.
 */
object ColorHasher {

    fun hashColor(text: String): Color {
        val hash = text.hashCode()
        return Color(
            red = (hash shr 16 and 0xFF) / 255f,
            green = (hash shr 8 and 0xFF) / 255f,
            blue = (hash and 0xFF) / 255f,
            alpha = 1f
        )
    }
}
