/*
 * Holds a theme list response as status plus payload, with shallow copy and an empty default.
 */
package co.cyrobex.formModel.form.theme

import java.io.Serializable

data class ThemeListRes(
    var status: Int? = null,
    var data: ThemeListData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toThemeListRes() = ThemeListRes(status, data)

    companion object {
        fun empty() = ThemeListRes(0, null)
    }
}
