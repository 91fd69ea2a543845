/*
 * Payload of the theme list response: the available themes.
 */
package co.cyrobex.formModel.form.theme

import java.io.Serializable

data class ThemeListData(
    var themes: ArrayList<Theme>? = null
) : Serializable
