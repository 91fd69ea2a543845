package co.cyrobex.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * A carousel pager: with the animation on, the pages beside the current one are drawn smaller and,
 * with fading on, paler by the fade factor.
 */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var animationEnabled = false
    private var fadeEnabled = false
    private var fadeFactor = 0.5f

    init {
        setPageTransformer(false) { page, position -> transform(page, position) }
    }

    fun setAnimationEnabled(enabled: Boolean) { animationEnabled = enabled }

    fun setFadeEnabled(enabled: Boolean) { fadeEnabled = enabled }

    fun setFadeFactor(factor: Float) { fadeFactor = factor }

    private fun transform(page: View, position: Float) {
        val offset = abs(position).coerceAtMost(1f)
        val scale = if (animationEnabled) 1f - 0.1f * offset else 1f
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = if (fadeEnabled) 1f - fadeFactor * offset else 1f
    }
}
