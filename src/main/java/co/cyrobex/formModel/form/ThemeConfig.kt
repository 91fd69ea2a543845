package co.cyrobex.formModel.form

import java.io.Serializable

/**
 * Look of a form beyond its colours, and where an embedded widget shows it.
 */
data class ThemeConfig(
    var background_shadow: Any? = null,
    var background_type: String? = null,
    var widget_settings: WidgetSettings? = null
) : Serializable {
    data class WidgetSettings(
        var type: String? = null,
        var position: String? = null,
        var once_per_user: Boolean? = null
    ) : Serializable
}
