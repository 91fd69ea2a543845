// Stands in for the view properties that the Kotlin Android Extensions compiler plugin generated
// for layout activity_edit_invoice (kotlinx.android.synthetic; the plugin is gone from Kotlin 2): each is the
// view of that id, looked up in the activity's views.
package kotlinx.android.synthetic.main.activity_edit_invoice

import android.app.Activity
import co.cyrobex.caltenor.R

val Activity.invoice_close_btn: android.widget.ImageButton get() = requireViewById(R.id.invoice_close_btn)
val Activity.invoice_date_edt: android.widget.EditText get() = requireViewById(R.id.invoice_date_edt)
val Activity.invoice_deadline_edt: android.widget.EditText get() = requireViewById(R.id.invoice_deadline_edt)
val Activity.buyers_spinner: android.widget.Spinner get() = requireViewById(R.id.buyers_spinner)
val Activity.add_buyer_btn: android.widget.Button get() = requireViewById(R.id.add_buyer_btn)
val Activity.invoice_discount_edt: android.widget.EditText get() = requireViewById(R.id.invoice_discount_edt)
val Activity.buyables_spinner: android.widget.Spinner get() = requireViewById(R.id.buyables_spinner)
val Activity.add_new_item: android.widget.Button get() = requireViewById(R.id.add_new_item)
val Activity.invoice_items_recycler: androidx.recyclerview.widget.RecyclerView get() = requireViewById(R.id.invoice_items_recycler)
val Activity.total_edt: android.widget.EditText get() = requireViewById(R.id.total_edt)
val Activity.editItemLay: android.view.View get() = requireViewById(R.id.editItemLay)
val Activity.buyable_close_btn: android.widget.ImageButton get() = requireViewById(R.id.buyable_close_btn)
val Activity.buyable_unit_price_edt: android.widget.EditText get() = requireViewById(R.id.buyable_unit_price_edt)
val Activity.buyable_total_edt: android.widget.EditText get() = requireViewById(R.id.buyable_total_edt)
