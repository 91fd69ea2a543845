/*
 * Callback that receives the Theme tapped in ThemeAdapter.
 */
package app.formui.settings

import co.cyrobex.formModel.form.theme.Theme

interface ThemeListener { fun onThemeSelected(theme : Theme) }
