/*
 * Serializable wrapper holding one nullable Stat, which has no default value.
 */
package co.cyrobex.invoicemodel.stat

import java.io.Serializable

data class StatsData(
        var stats: Stat?):Serializable
