/*
 * Summary totals for the same four metrics as the chart series, stored as nullable strings.
 */
package co.cyrobex.model.actions.stat

import java.io.Serializable

data class Stats(var customers_count: String? = null, var orders_count: String? = null,var submits_count: String? = null,var transactions_amount: String? = null) : Serializable
