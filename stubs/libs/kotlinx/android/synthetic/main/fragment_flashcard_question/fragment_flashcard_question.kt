// Stands in for the view properties that Kotlin Android Extensions (kotlinx.android.synthetic, a compiler
// plugin removed in Kotlin 1.8) made for the ids of layout fragment_flashcard_question: each one finds its view on the fragment's view.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_flashcard_question

import android.widget.TextView
import androidx.fragment.app.Fragment
import co.cyrobex.caltenor.R

val Fragment.xtv: TextView get() = requireView().findViewById(R.id.xtv)
