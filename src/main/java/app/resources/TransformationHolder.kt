package app.resources

import lo.e0_2
import tm.c_2

/**
 * One shared instance, built on first access and reused by every caller.
 */
object TransformationHolder {
    val transformation: e0_2 = c_2()
            .f(1F)
            .i(30F)
            .j(false)
            .g()
}
