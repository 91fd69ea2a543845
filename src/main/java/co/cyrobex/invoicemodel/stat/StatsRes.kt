/*
 * Serializable stats response of status and data; toStatsRes copies the fields into a new
 * instance, and empty() uses status 0.
 */
package co.cyrobex.invoicemodel.stat

import java.io.Serializable

data class StatsRes(
    var status: Int? = null,
    var data: StatsData? = null
) : Serializable {

    fun toStatsRes(): StatsRes {
        return StatsRes(
            status, data
        )
    }

    companion object {
        fun empty(): StatsRes {
            return StatsRes(0, null)
        }
    }
}
