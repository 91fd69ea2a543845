// Stands in for the view properties that Kotlin Android Extensions (kotlinx.android.synthetic, a compiler
// plugin removed in Kotlin 1.8) made for the ids of layout activity_customer_list: each one finds its view on the activity.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_customer_list

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.caltenor.R

val Activity.swipe_to_refresh: SwipeRefreshLayout get() = findViewById(R.id.swipe_to_refresh)
val Activity.customer_insert_note_btn: CircularProgressButton get() = findViewById(R.id.customer_insert_note_btn)
val Activity.customer_header_view: View get() = findViewById(R.id.customer_header_view)
val Activity.customer_toolbar: Toolbar get() = findViewById(R.id.customer_toolbar)
val Activity.customers_recyclerview: RecyclerView get() = findViewById(R.id.customers_recyclerview)
