package app.theme2

import b1.e0_2

/**
 * These values are fixed when the object is first used. The getters return these same vals, so the
 * theme gets exactly these colors.
 */
object ThemeColors {
    val primaryColor = e0_2.c(0xFFBB86FC)

    val secondaryColor = e0_2.c(0xFF6200EE)

    val tertiaryColor = e0_2.c(0xFF3700B3)

    val backgroundColor = e0_2.c(0xFF03DAC5)

    val surfaceColor = e0_2.c(0xFFF8F8FD)

    val onPrimaryColor = e0_2.c(0xFFF95E2F)

    val onSurfaceColor = e0_2.c(0xFF8F6EFD)

    fun getPrimary() = primaryColor

    fun getSecondary() = secondaryColor

    fun getTertiary() = tertiaryColor

    fun getBackground() = backgroundColor

    fun getSurface() = surfaceColor
}
