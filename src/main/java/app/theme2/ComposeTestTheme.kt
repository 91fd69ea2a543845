/*
 * Wraps content in MaterialTheme with the app's colors, typography and shapes, picking the dark or
 * light palette from the system setting unless a caller passes darkTheme.
 */
package app.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

object ComposeTestTheme {
    /**
     * lightColors takes primary, primaryVariant and secondary by position, so the tertiary color
     * fills primaryVariant and the background color fills secondary.
     */
    val lightColorScheme = lightColors(
        ThemeColors.getPrimary(),
        ThemeColors.getTertiary(),
        ThemeColors.getBackground()
    )

    /**
     * Uses the same slots as the light scheme, except that primary comes from secondaryColor.
     */
    val darkColorScheme = darkColors(
        ThemeColors.getSecondary(),
        ThemeColors.getTertiary(),
        ThemeColors.getBackground()
    )

    // Screens call the theme itself: ComposeTestTheme { ... }
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = Content(content = content)

    @Composable
    fun Content(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content:
        @Composable () -> Unit
    ) {
        // darkColorScheme is applied when darkTheme is set, lightColorScheme otherwise
        MaterialTheme(
            if (darkTheme) darkColorScheme else lightColorScheme,
            AppTypography.typography,
            ThemeDimens.dimens,
            content
        )
    }
}
