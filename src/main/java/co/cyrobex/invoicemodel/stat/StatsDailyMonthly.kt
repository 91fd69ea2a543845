/*
 * One entry pairing a string value with an optional count.
 */
package co.cyrobex.invoicemodel.stat

data class StatsDailyMonthly(var value: String? = null, var count: Int? = null)
