/*
 * Serializable holder pairing a nullable description with a nullable required value.
 */
package co.cyrobex.cdpModel.field

import java.io.Serializable

data class SettingsField(
    var description: String? = null,
    var required: String? = null
): Serializable
