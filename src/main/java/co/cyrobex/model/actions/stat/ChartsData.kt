/*
 * Holds one optional list of key/value points for each of four metrics: customers, orders, submits
 * and transaction amounts.
 */
package co.cyrobex.model.actions.stat

import java.io.Serializable

data class ChartsData(
        var customers_count: ArrayList<KeyValue>? = null,
        var orders_count: ArrayList<KeyValue>? = null,
        var submits_count: ArrayList<KeyValue>? = null,
        var transactions_amount: ArrayList<KeyValue>? = null
) : Serializable
