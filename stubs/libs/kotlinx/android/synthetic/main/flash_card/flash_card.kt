// Stands in for the view properties that Kotlin Android Extensions (kotlinx.android.synthetic, a compiler
// plugin removed in Kotlin 1.8) made for the ids of layout flash_card: each one finds its view on the activity.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.flash_card

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import co.cyrobex.caltenor.R
import link.fls.swipestack.SwipeStack

val Activity.swipeStack: SwipeStack get() = findViewById(R.id.swipeStack)
val Activity.flashcard_pager: ViewPager get() = findViewById(R.id.flashcard_pager)
