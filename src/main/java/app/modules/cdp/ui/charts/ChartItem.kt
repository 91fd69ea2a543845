package app.modules.cdp.ui.charts

import co.cyrobex.model.actions.stat.KeyValue

/**
 * A stat card (title and value) or a chart (title, the daily series pHandler and the monthly
 * series sHandler) of the CRM home.
 */
data class ChartItem(
    val title: String,
    val totalValue: String,
    val pHandler: ArrayList<KeyValue>?,
    val sHandler: ArrayList<KeyValue>?
)
