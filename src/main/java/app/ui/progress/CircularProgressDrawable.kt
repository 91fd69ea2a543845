/*
 * Draws a stroked arc on a ProgressButton, either as a percentage or as an endless spinner. Two
 * infinite animators run together: one turns rotation through 360 degrees every 2 s, and the other
 * grows sweepAngle to 260 every 700 ms. On each repeat of the sweep the direction flips, and on
 * every second repeat the start shifts by 100 degrees. draw takes its start and sweep from
 * getArcAngles, which reads this shared state, and redraws happen by invalidating the button, not
 * the drawable.
 */
package app.ui.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import app.ui.button.ProgressButton

class CircularProgressDrawable(private val progressButton: ProgressButton, private val borderWidth: Float, @ColorInt arcColor:Int, var progressType: ProgressType = ProgressType.INDETERMINATE):Drawable(), Animatable {
    private val paint =Paint()
    private var reverse = false
    private val animatorSet = AnimatorSet()
    /**
     * Cleared on each sweep repeat; the next update with sweepAngle below 5 sets it again before
     * invalidating.
     */
    private var invalidatable: Boolean = true
    private var rotation: Float = 0f
    private var offsetAngle: Float = 0f
    private var sweepAngle: Float = 0f
    private var progress: Float = 0f


    private fun createSweepAnimator(interpolator: TimeInterpolator): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 260f).apply {
            setInterpolator(interpolator)
            duration = 700
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animator ->
                sweepAngle = animator.animatedValue as Float
                if(sweepAngle < 5){
                    invalidatable = true
                }
                if(invalidatable)
                progressButton.invalidate()
            }
            addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationRepeat(animation: Animator) {
                    advanceStartAngle()
                    invalidatable = false
                }
            })
        }
    }

    /**
     * Lazy, so it is computed from bounds on the first draw and never again. It insets each side
     * by half the stroke plus 0.5, so a borderWidth of 4 insets by 2.5.
     */
    private val fBounds: RectF by lazy {
        RectF(
            bounds.left + borderWidth/2f + .5f, bounds.top + borderWidth/2f + .5f,
            bounds.right - borderWidth/2f - .5f, bounds.bottom - borderWidth/2f - .5f
        )
    }

    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = arcColor
        }
        // Both animators share one set, so start, stop and isRunning act on them together.
        animatorSet.playTogether(
            createRotationAnimator(LinearInterpolator()),
            createSweepAnimator(AccelerateDecelerateInterpolator())
        )
    }

    override fun draw(canvas: Canvas) {
        val(startAngle, sweep) = getArcAngles()
        canvas.drawArc(
            fBounds,
            startAngle, sweep,
            false, paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }


    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun start() {
        if (isRunning) return
        animatorSet.start()
    }

    override fun stop() {
        if (!isRunning) return
        animatorSet.end()
    }

    override fun isRunning(): Boolean {
        return animatorSet.isRunning
    }

    private fun advanceStartAngle(){
        reverse = !reverse
        if(reverse)
            // This runs on every second repeat, moving the offset 0, 100, 200, 300, then 40.
            offsetAngle = (offsetAngle+100f)%360
    }

    /**
     *  Return a pair of start angle and sweep angle
     */
    private fun getArcAngles(): Pair<Float, Float> {
        return when(progressType){
            ProgressType.DETERMINATE -> {
                // -90 places the start at 12 o'clock. At 3.6 degrees per percent, a progress of 25
                // gives a 90-degree arc.
                val startAngle = -90f
                val sweep = 3.6f * progress
                Pair(startAngle, sweep)
            }
            ProgressType.INDETERMINATE -> {
                if(!reverse) {
                    // Forward phase: with rotation 0, offset 0 and sweepAngle 100, start is 100
                    // and sweep is 210; at 260 the arc shrinks to 50 degrees.
                    Pair(rotation - offsetAngle + sweepAngle, 360f - sweepAngle - 50f)

                } else {
                    // Reverse phase: the start stays at rotation minus offset while the arc grows
                    // from 50 to 310 degrees.
                    Pair(rotation - offsetAngle , sweepAngle + 50f)
                }
            }
        }
    }

    fun setProgress(value:Float){
        // The first call stops the animators and switches the mode; nothing here switches it back.
        if(progressType === ProgressType.INDETERMINATE){
            stop()
            progressType = ProgressType.DETERMINATE
        }
        // The check runs before clamping, so 150 after 100 still passes and redraws the same 100.
        if(progress==value) return

        // Clamps to 0..100, so -5 becomes 0 and 120 becomes 100.
        val v = if(value>100f) 100f else if(value<0f) 0f else value
        progress = v
        progressButton.invalidate()
    }

    /**
     * Endless rotation animator for the indeterminate arc.
     */
    private fun createRotationAnimator(interpolator: TimeInterpolator): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 360f).apply {
            setInterpolator(interpolator)
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            // This only stores the angle; redraws come from the sweep animator's listener.
            addUpdateListener { animator ->
                rotation = animator.animatedValue as Float
            }
        }
    }

}
