// Stand-in for Spotlight (com.takusemba:spotlight, not served): a plain tutorial overlay that shows each target's
// overlay view over the activity, one after the other.
package com.takusemba.spotlight

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.takusemba.spotlight.shape.Shape

interface OnTargetListener {
    fun onStarted()
    fun onEnded()
}

interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}

class Target private constructor(val anchor: View?, val shape: Shape?, val overlay: View?, val listener: OnTargetListener?) {
    class Builder {
        private var anchor: View? = null
        private var shape: Shape? = null
        private var overlay: View? = null
        private var listener: OnTargetListener? = null
        fun setAnchor(view: View) = apply { anchor = view }
        fun setShape(shape: Shape) = apply { this.shape = shape }
        fun setOverlay(view: View) = apply { overlay = view }
        fun setOnTargetListener(listener: OnTargetListener) = apply { this.listener = listener }
        fun build() = Target(anchor, shape, overlay, listener)
    }
}

class Spotlight private constructor(private val activity: Activity, private val targets: List<Target>,
                                    private val backgroundColor: Int, private val listener: OnSpotlightListener?) {
    private val container = FrameLayout(activity).apply { setBackgroundColor(backgroundColor) }
    private var index = -1

    fun start() {
        (activity.window.decorView as ViewGroup).addView(container, FrameLayout.LayoutParams(-1, -1))
        listener?.onStarted()
        next()
    }

    fun next() {
        if (index >= 0) targets[index].listener?.onEnded()
        container.removeAllViews()
        index++
        if (index >= targets.size) return finish()
        val target = targets[index]
        // Only the overlay view is shown; anchor and shape are never read, so no spot is cut
        // around the anchor as the library draws it.
        target.overlay?.let { (it.parent as? ViewGroup)?.removeView(it); container.addView(it) }
        target.listener?.onStarted()
    }

    fun finish() {
        if (index in targets.indices) targets[index].listener?.onEnded()
        index = targets.size
        (container.parent as? ViewGroup)?.removeView(container)
        listener?.onEnded()
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var color = Color.argb(0xcc, 0, 0, 0)
        private var listener: OnSpotlightListener? = null
        fun setTargets(targets: List<Target>) = apply { this.targets = targets }
        fun setBackgroundColor(color: Int) = apply { this.color = color }
        fun setOnSpotlightListener(listener: OnSpotlightListener) = apply { this.listener = listener }
        fun build() = Spotlight(activity, targets, color, listener)
    }
}
