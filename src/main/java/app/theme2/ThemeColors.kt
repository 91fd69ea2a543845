/*
 * Holds fixed ARGB color constants, with getters for five of them; ComposeTestTheme feeds the
 * primary, secondary, tertiary and background getters into its color schemes.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

object ThemeColors {
    val primaryColor = Color(0xFFBB86FC)

    val secondaryColor = Color(0xFF6200EE)

    val tertiaryColor = Color(0xFF3700B3)

    val backgroundColor = Color(0xFF03DAC5)

    val surfaceColor = Color(0xFFF8F8FD)

    val onPrimaryColor = Color(0xFFF95E2F)

    val onSurfaceColor = Color(0xFF8F6EFD)

    fun getPrimary() = primaryColor

    fun getSecondary() = secondaryColor

    fun getTertiary() = tertiaryColor

    fun getBackground() = backgroundColor

    fun getSurface() = surfaceColor
}
