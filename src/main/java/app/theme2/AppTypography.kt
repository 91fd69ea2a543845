package app.theme2

import app.res2.FontResources
import app.util.AppConstants
import c2.c0_2
import c2.n_2
import c2.r_2
import j0.o1_2
import n2.s_2
import x1.g0_2

object AppTypography {
    /**
     * The font set is chosen once, when this object is first used, so a later change to
     * getAuthTokenValue() does not switch fonts. Only the exact string "fa" selects iran_yekan;
     * any other value gets the else list.
     */
    val appFontFamily = n_2.a(
        when (AppConstants.instance.authTokenValue) {
            "fa" -> listOf(
                r_2.b(FontResources.iran_yekan_regular),
                r_2.b(FontResources.iran_yekan_regular, c0_2.w.b()),
                r_2.b(FontResources.iran_yekan_regular, c0_2.w.d())
            )

            else -> listOf(
                r_2.b(FontResources.ff_mark_pro_regular),
                r_2.b(FontResources.ff_mark_pro_regular, c0_2.w.b()),
                r_2.b(FontResources.ff_mark_pro_book, c0_2.w.d())
            )
        }
    )

    /**
     * This must stay below appFontFamily, because object properties are set in source order. The
     * thirteen styles are positional, so moving one shifts every later style. Sizes fall from 96
     * to 12, except 16 in the ninth slot.
     */
    val typography = o1_2(
        appFontFamily,
        g0_2(
            fontWeight = c0_2.w.e(),
            fontSize = s_2.c(96),
            letterSpacing = s_2.b(-1.5)
        ),
        g0_2(
            fontWeight = c0_2.w.e(),
            fontSize = s_2.c(60),
            letterSpacing = s_2.b(-0.5)
        ),
        g0_2(
            fontWeight = c0_2.w.c(),
            fontSize = s_2.c(48),
            letterSpacing = s_2.c(0)
        ),
        g0_2(
            fontWeight = c0_2.w.h(),
            fontSize = s_2.c(30),
            letterSpacing = s_2.c(0)
        ),
        g0_2(
            fontWeight = c0_2.w.h(),
            fontSize = s_2.c(24),
            letterSpacing = s_2.c(0)
        ),
        g0_2(
            fontWeight = c0_2.w.h(),
            fontSize = s_2.c(20),
            letterSpacing = s_2.c(0)
        ),
        g0_2(
            fontWeight = c0_2.w.h(),
            fontSize = s_2.c(16),
            letterSpacing = s_2.b(0.15)
        ),
        g0_2(
            fontWeight = c0_2.w.g(),
            fontSize = s_2.c(14),
            letterSpacing = s_2.b(0.1)
        ),
        g0_2(
            fontWeight = c0_2.w.g(),
            fontSize = s_2.c(16),
            letterSpacing = s_2.b(0.5)
        ),
        g0_2(
            fontWeight = c0_2.w.g(),
            fontSize = s_2.c(14),
            letterSpacing = s_2.b(0.25)
        ),
        g0_2(
            fontWeight = c0_2.w.h(),
            fontSize = s_2.c(14),
            letterSpacing = s_2.b(0.25)
        ),
        g0_2(
            fontWeight = c0_2.w.g(),
            fontSize = s_2.c(12),
            letterSpacing = s_2.b(0.4)
        ),
        g0_2(
            fontWeight = c0_2.w.h(),
            fontSize = s_2.c(12),
            letterSpacing = s_2.c(1)
        )
    )
}
