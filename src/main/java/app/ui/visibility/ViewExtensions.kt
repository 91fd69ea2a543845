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

// The same helpers for callers that hand the view in as an argument.
@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("isViewVisible")
fun isVisible(view: View): Boolean = view.isVisible()
