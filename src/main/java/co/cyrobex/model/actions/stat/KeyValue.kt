/*
 * One chart point, pairing a string key with a float value.
 */
package co.cyrobex.model.actions.stat

import java.io.Serializable

data class KeyValue(
        var key: String = "",
        var value: Float = 0f
) : Serializable
