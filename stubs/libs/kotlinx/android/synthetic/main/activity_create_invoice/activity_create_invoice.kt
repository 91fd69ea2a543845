// Stands in for the view properties that the Kotlin Android Extensions compiler plugin generated
// for layout activity_create_invoice (kotlinx.android.synthetic; the plugin is gone from Kotlin 2): each is the
// view of that id, looked up in the activity's views.
package kotlinx.android.synthetic.main.activity_create_invoice

import android.app.Activity
import co.cyrobex.caltenor.R

/**
 * requireViewById needs API 28 and throws IllegalArgumentException when the id names no view in
 * the activity, whereas the plugin's properties worked on older APIs and gave null for a missing
 * view.
 */
val Activity.company_close_btn: android.widget.ImageButton get() = requireViewById(R.id.company_close_btn)
val Activity.chat_recyclerview: androidx.recyclerview.widget.RecyclerView get() = requireViewById(R.id.chat_recyclerview)
val Activity.msg_loading: android.widget.ProgressBar get() = requireViewById(R.id.msg_loading)
val Activity.buyer_lay: android.widget.LinearLayout get() = requireViewById(R.id.buyer_lay)
val Activity.create_invoice_buyers_spinner: android.widget.Spinner get() = requireViewById(R.id.create_invoice_buyers_spinner)
val Activity.buyable_lay: android.widget.LinearLayout get() = requireViewById(R.id.buyable_lay)
val Activity.create_invoice_buyables_spinner: android.widget.Spinner get() = requireViewById(R.id.create_invoice_buyables_spinner)
val Activity.chat_btns_lay: android.widget.LinearLayout get() = requireViewById(R.id.chat_btns_lay)
val Activity.yes_btn: android.widget.Button get() = requireViewById(R.id.yes_btn)
val Activity.no_btn: android.widget.Button get() = requireViewById(R.id.no_btn)
val Activity.skip_btn: android.widget.Button get() = requireViewById(R.id.skip_btn)
val Activity.date_btn: android.widget.Button get() = requireViewById(R.id.date_btn)
val Activity.edt_lay: android.widget.LinearLayout get() = requireViewById(R.id.edt_lay)
val Activity.chat_edt: android.widget.EditText get() = requireViewById(R.id.chat_edt)
val Activity.send_btn: android.widget.Button get() = requireViewById(R.id.send_btn)
val Activity.cong_btns_lay: android.widget.LinearLayout get() = requireViewById(R.id.cong_btns_lay)
val Activity.open_invoice_btn: android.widget.Button get() = requireViewById(R.id.open_invoice_btn)
val Activity.send_invoice_btn: android.widget.Button get() = requireViewById(R.id.send_invoice_btn)
val Activity.copy_invoice_url_btn: android.widget.Button get() = requireViewById(R.id.copy_invoice_url_btn)
