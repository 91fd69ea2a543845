// Stands in for the view properties that the Kotlin Android Extensions compiler plugin generated
// for layout activity_create_buyable (kotlinx.android.synthetic; the plugin is gone from Kotlin 2): each is the
// view of that id, looked up in the activity's views.
package kotlinx.android.synthetic.main.activity_create_buyable

import android.app.Activity
import co.cyrobex.caltenor.R

val Activity.buyable_close_btn: android.widget.ImageButton get() = requireViewById(R.id.buyable_close_btn)
val Activity.buyable_unit_price_edt: android.widget.EditText get() = requireViewById(R.id.buyable_unit_price_edt)
