/*
 * Holds the four counter views of the reports layout and fills them from the view model's stats.
 * Either setter calls bind, which starts observing only when both the view model and the lifecycle
 * owner are set. The order of assignment therefore does not matter; the second assignment starts
 * the observation. Each emission rewrites all four counters.
 */
package app.core.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.core.main.reports.HomeViewModel
import co.cyrobex.caltenor.R

/**
 * The views of reports: once it has its view model and lifecycle owner, it shows the business's
 * totals (customers, orders, responses, paid amount) whenever the view model has loaded them.
 */
class ReportsBinding private constructor(val root: View) {
    private val customers: TextView = root.findViewById(R.id.customers_count_txv)
    private val orders: TextView = root.findViewById(R.id.orders_count_txv)
    private val submits: TextView = root.findViewById(R.id.submits_count_txv)
    private val transactions: TextView = root.findViewById(R.id.transactions_amount_txv)

    /**
     * Setting this alone, with no owner yet, binds nothing.
     */
    var viewModel: HomeViewModel? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * Assigning null here stores it, and bind then returns without observing.
     */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * This needs both values to be set; with either one null it does nothing.
     */
    private fun bind() {
        val model = viewModel ?: return
        val owner = lifecycleOwner ?: return
        model.statsData().observe(owner) { data ->
            val stats = data.business?.stats
            // A missing business or stats object, or a null count, shows "0" rather than an empty
            // field.
            customers.text = stats?.customers_count ?: "0"
            orders.text = stats?.orders_count ?: "0"
            submits.text = stats?.submits_count ?: "0"
            transactions.text = stats?.transactions_amount ?: "0"
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ReportsBinding(inflater.inflate(R.layout.reports, parent, attachToParent))
    }
}
