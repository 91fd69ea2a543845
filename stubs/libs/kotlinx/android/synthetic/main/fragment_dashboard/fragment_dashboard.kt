// Stands in for the view properties that the Kotlin Android Extensions compiler plugin generated
// for layout fragment_dashboard (kotlinx.android.synthetic; the plugin is gone from Kotlin 2): each is the
// view of that id, looked up in the fragment's views.
package kotlinx.android.synthetic.main.fragment_dashboard

import androidx.fragment.app.Fragment
import co.cyrobex.caltenor.R

/**
 * requireView throws IllegalStateException when the fragment has no view, and requireViewById (API
 * 28) throws IllegalArgumentException for an id it lacks. In both cases the plugin's properties
 * gave null.
 */
val Fragment.company_holder_imv: android.widget.ImageView get() = requireView().requireViewById(R.id.company_holder_imv)
val Fragment.company_name_imv: android.widget.ImageView get() = requireView().requireViewById(R.id.company_name_imv)
val Fragment.company_name_txt: android.widget.TextView get() = requireView().requireViewById(R.id.company_name_txt)
val Fragment.invoice_company_btn: android.widget.Button get() = requireView().requireViewById(R.id.invoice_company_btn)
val Fragment.issued_invoice_number_txt: android.widget.TextView get() = requireView().requireViewById(R.id.issued_invoice_number_txt)
val Fragment.paid_invoice_number_txt: android.widget.TextView get() = requireView().requireViewById(R.id.paid_invoice_number_txt)
val Fragment.income_number_txt: android.widget.TextView get() = requireView().requireViewById(R.id.income_number_txt)
val Fragment.balance_txt: android.widget.TextView get() = requireView().requireViewById(R.id.balance_txt)
val Fragment.order_count_daily: android.widget.Button get() = requireView().requireViewById(R.id.order_count_daily)
val Fragment.order_count_monthly: android.widget.Button get() = requireView().requireViewById(R.id.order_count_monthly)
val Fragment.stat_line_chart: com.github.mikephil.charting.charts.LineChart get() = requireView().requireViewById(R.id.stat_line_chart)
val Fragment.payment_daily: android.widget.Button get() = requireView().requireViewById(R.id.payment_daily)
val Fragment.payment_monthly: android.widget.Button get() = requireView().requireViewById(R.id.payment_monthly)
val Fragment.payment_line_chart: com.github.mikephil.charting.charts.LineChart get() = requireView().requireViewById(R.id.payment_line_chart)
