package app.viewutil

import android.animation.Animator
import android.view.View

/**
 * Helper function to end and cancel an animator, removing its listeners.
 */
fun Animator.cancelAnimator() {
    // Listeners still hear the end; they are removed before cancel so no cancel callback reaches
    // them.
    end()
    removeAllListeners()
    cancel()
}

/**
 * Helper function to quickly set the view height.
 */
fun View.setViewHeight(height: Int) {
    val params = layoutParams
    params.height = height
    // layoutParams must already be non-null; reassigning them makes the view apply the change.
    layoutParams = params
}

/**
 * Helper function to quickly set the view width.
 */
fun View.setViewWidth(width: Int) {
    val params = layoutParams
    params.width = width
    layoutParams = params
}
