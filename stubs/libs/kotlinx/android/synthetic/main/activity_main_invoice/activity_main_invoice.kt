// Stands in for the view properties that the Kotlin Android Extensions compiler plugin generated
// for layout activity_main_invoice (kotlinx.android.synthetic; the plugin is gone from Kotlin 2): each is the
// view of that id, looked up in the activity's views.
package kotlinx.android.synthetic.main.activity_main_invoice

import android.app.Activity
import co.cyrobex.caltenor.R

val Activity.network_lay: android.widget.LinearLayout get() = requireViewById(R.id.network_lay)
val Activity.bar: com.google.android.material.bottomappbar.BottomAppBar get() = requireViewById(R.id.bar)
val Activity.fab: com.google.android.material.floatingactionbutton.FloatingActionButton get() = requireViewById(R.id.fab)
