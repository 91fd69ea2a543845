package co.cyrobex.common.utils

/**
 * Settings of the app's list calls.
 */
object AppApi {
    // The page size a screen asks its lists for.
    const val PER_PAGE = 20
}
