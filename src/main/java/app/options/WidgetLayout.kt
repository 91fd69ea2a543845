/*
 * Widget layouts, each with a label resource id and a slug.
 */
package app.options

import app.res2.StringRes

enum class WidgetLayout(val str: Int, val slug: String) {
    SideWidget(
        str = StringRes.side_widget,
        slug = "side-widget"
    ),
    SingleStep(
        str = StringRes.single_step,
        slug = "single_step"
    ),
    /**
     * FullWidth's slug is drawer, unlike its name, so match on slug rather than name.
     */
    FullWidth(
        str = StringRes.full_width,
        slug = "drawer"
    ),
}
