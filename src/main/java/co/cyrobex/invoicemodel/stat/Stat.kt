/*
 * Collects four nullable lists of value and count entries plus optional general stats, all
 * defaulting to null.
 */
package co.cyrobex.invoicemodel.stat

import java.util.ArrayList

data class Stat(var stats_daily:ArrayList<StatsDailyMonthly>? = null, var stats_monthly:ArrayList<StatsDailyMonthly>? = null, var payments_daily:ArrayList<StatsDailyMonthly>? = null, var payments_monthly:ArrayList<StatsDailyMonthly>? = null, var general_stats:GeneralStats? = null)
