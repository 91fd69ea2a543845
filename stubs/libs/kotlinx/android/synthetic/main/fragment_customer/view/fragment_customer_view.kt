// Stands in for the view properties that Kotlin Android Extensions (kotlinx.android.synthetic, a compiler
// plugin removed in Kotlin 1.8) made for the ids of layout fragment_customer: each one finds its view on the view.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_customer.view

import android.view.View
import android.widget.TextView
import co.cyrobex.caltenor.R

val View.cancel_btn: View get() = findViewById(R.id.cancel_btn)
val View.ok_btn: View get() = findViewById(R.id.ok_btn)
val View.dialog_fragment_title_text: TextView get() = findViewById(R.id.dialog_fragment_title_text)
val View.try_again_btn: View get() = findViewById(R.id.try_again_btn)
