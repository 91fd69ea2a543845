/*
 * Holds daily and monthly chart series sets, either of which may be absent.
 */
package co.cyrobex.model.actions.stat

import java.io.Serializable

data class Chart(
        var daily: ChartsData? = null,
        var monthly: ChartsData? = null
) : Serializable
