/*
 * Holds a FormThemeService given at construction and exposes no members.
 */
package app.theme

import co.cyrobex.formRemote.theme.FormThemeService

class ThemeRepository(
    private val service: FormThemeService,
)
