// Stands in for the view properties that Kotlin Android Extensions (kotlinx.android.synthetic, a compiler
// plugin removed in Kotlin 1.8) made for the ids of layout activity_add_tag: each one finds its view on the activity.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_add_tag

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import co.cyrobex.caltenor.R

val Activity.tag_color_recycler: RecyclerView get() = findViewById(R.id.tag_color_recycler)
val Activity.selected_field_recycler: RecyclerView get() = findViewById(R.id.selected_field_recycler)
val Activity.add_tag_edt: TextInputEditText get() = findViewById(R.id.add_tag_edt)
val Activity.add_tag_btns: View get() = findViewById(R.id.add_tag_btns)
val Activity.add_tag_edt_layout: TextInputLayout get() = findViewById(R.id.add_tag_edt_layout)
val Activity.customer_note_layout: TextInputLayout get() = findViewById(R.id.customer_note_layout)
val Activity.customer_note_edt: TextInputEditText get() = findViewById(R.id.customer_note_edt)
val Activity.select_field_btn: View get() = findViewById(R.id.select_field_btn)
