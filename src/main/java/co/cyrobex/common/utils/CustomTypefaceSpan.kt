/*
 * A TypefaceSpan that applies a fixed Typeface for both drawing and measuring. It fakes bold or
 * italic when the text's current typeface had that style and the new one lacks it.
 */
package co.cyrobex.common.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, newType: Typeface) : TypefaceSpan(family) {
    private val typeface: Typeface = newType

    private fun applyTypeface(paint: Paint, tf: Typeface) {
        val oldStyle: Int = paint.typeface?.style ?: 0
        // Styles the new typeface lacks; e.g. old BOLD_ITALIC (3) with new ITALIC (2) gives 3 and
        // not 2 = 1, so only fake bold.
        val fakeStyle = oldStyle and tf.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fakeStyle and Typeface.ITALIC != 0) {
            // The skew stands in for the missing italic style.
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
