/*
 * Groups a business's summary totals with its chart series, both optional.
 */
package co.cyrobex.model.actions.stat

import java.io.Serializable

data class BusinessStat(
        var stats: Stats? = null,
        var charts: Chart? = null
) : Serializable
