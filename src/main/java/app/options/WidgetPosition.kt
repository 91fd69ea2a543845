/*
 * Widget positions, each with a label string resource id and a slug.
 */
package app.options

import app.res2.StringRes

enum class WidgetPosition(val str: Int, val slug: String) {
    Left(
        str = StringRes.left,
        slug = "left"
    ),
    Right(
        str = StringRes.right,
        slug = "right"
    ),
    /**
     * Slugs for the bottom positions use underscores, as in bottom_right and bottom_left.
     */
    BottomRight(
        str = StringRes.bottom_right,
        slug = "bottom_right"
    ),
    BottomLeft(
        str = StringRes.bottom_left,
        slug = "bottom_left"
    ),
}
