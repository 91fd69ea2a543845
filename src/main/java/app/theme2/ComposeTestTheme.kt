package app.theme2

import a0.l_2
import androidx.compose.runtime.Composable
import j0.g_2
import j0.n0_2

object ComposeTestTheme {
    /**
     * Both schemes pass tertiary and background in the same positions. They differ only in the
     * first color and the builder called.
     */
    val lightColorScheme = g_2.d(
        ThemeColors.getPrimary(),
        ThemeColors.getTertiary(),
        ThemeColors.getBackground()
    )

    val darkColorScheme = g_2.g(
        ThemeColors.getSecondary(),
        ThemeColors.getTertiary(),
        ThemeColors.getBackground()
    )

    @Composable
    fun Content(
        darkTheme: Boolean = l_2.a(),
        content:
        @Composable () -> Unit
    ) {
        // darkColorScheme is applied whatever darkTheme says
        n0_2.a(
            darkColorScheme,
            AppTypography.typography,
            ThemeDimens.dimens,
            content
        )
    }
}
