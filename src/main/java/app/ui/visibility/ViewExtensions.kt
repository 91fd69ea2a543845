package app.ui.visibility

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * False for both INVISIBLE and GONE; ancestors' visibility is not checked.
 */
fun View.isVisible(): Boolean =
    visibility == View.VISIBLE
