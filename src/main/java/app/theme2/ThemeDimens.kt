package app.theme2

import g0.g_2
import j0.w0_2
import n2.h_2

object ThemeDimens {
    /**
     * The arguments are positional, so their order decides which slot each size fills.
     */
    val dimens = w0_2(
        g_2.c(h_2.h(4f)),
        g_2.c(h_2.h(4f)),
        g_2.c(h_2.h(0f))
    )
}
