/*
 * Pairs a date string with a count; count defaults to 0, never null.
 */
package co.cyrobex.formModel.submit.stat

import java.io.Serializable

data class SubmitsStats(
    var date: String? = null,
    var count: Int = 0
): Serializable
