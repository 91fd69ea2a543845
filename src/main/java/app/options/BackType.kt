/*
 * Back types, each pairing a label string resource id with a slug string resource id.
 */
package app.options

import app.res2.StringRes

enum class BackType(
    val str: Int,
    val slug: Int,
) {
    FULL_PAGE(
        str = StringRes.full_page,
        slug = StringRes.full_page_slug,
    ),
    COVER(
        str = StringRes.back_type_cover,
        slug = StringRes.back_type_cover_slug,
    )
}
