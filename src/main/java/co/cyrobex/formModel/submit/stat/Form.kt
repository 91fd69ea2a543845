/*
 * Holds nullable Stats and a slug string; both default to null.
 */
package co.cyrobex.formModel.submit.stat

import java.io.Serializable

data class Form (
    var stats: Stats? = null,
    var slug: String? = null
): Serializable
