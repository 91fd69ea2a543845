/*
 * A named colour theme whose colour fields match those of EditFormReq and Form by name.
 */
package co.cyrobex.formModel.form.theme

import java.io.Serializable

data class Theme(
    var slug: String? = null,
    var title: String? = null,
    var text_color: String? = null,
    var button_color: String? = null,
    var field_color: String? = null,
    var background_color: String? = null,
    var submit_text_color: String? = null,
    var border_color: String? = null
) : Serializable
