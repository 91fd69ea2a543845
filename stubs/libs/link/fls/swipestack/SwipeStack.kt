// Stands in for SwipeStack (link.fls:swipestack, JitPack only): a stack of cards from an adapter, the
// top one shown; a sideways swipe puts it away and shows the next.
package link.fls.swipestack

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Adapter
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeStack @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var adapter: Adapter? = null
    private var top = 0
    private var downX = 0f

    /** Index of the card on top. */
    val currentPosition: Int get() = top

    fun setAdapter(adapter: Adapter) {
        this.adapter = adapter
        resetStack()
    }

    /** Puts every card back, the first on top. */
    fun resetStack() {
        top = 0
        showTop()
    }

    fun swipeTopViewToLeft() = swipeTop()

    fun swipeTopViewToRight() = swipeTop()

    private fun swipeTop() {
        val count = adapter?.count ?: 0
        if (top < count) top++
        showTop()
    }

    private fun showTop() {
        val a = adapter
        val old = getChildAt(0)
        removeAllViews()
        if (a != null && top < a.count) addView(a.getView(top, old, this))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        return ev.actionMasked == MotionEvent.ACTION_MOVE && abs(ev.x - downX) > width / 8f
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_UP -> if (abs(ev.x - downX) > width / 4f) swipeTop()
        }
        return true
    }
}
