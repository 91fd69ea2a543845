/*
 * Picasso transformation that center-crops a bitmap to a square and paints it as an anti-aliased
 * circle. The square is used as a clamped shader source on a new bitmap of the same side length.
 */
package app.resources

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

// Crops the source to a centered square and draws it as a circle.
class CircleTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // For a 400x300 source, size is 300, x is 50 and y is 0, cutting 50 pixels from each side.
        val size = Math.min(source.width, source.height)

        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can hand back the source itself; recycling only when a new bitmap was made
        // keeps the shader's input alive.
        if (squaredBitmap != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(size, size, source.config)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP)
        paint.setShader(shader)
        paint.setAntiAlias(true)

        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)

        squaredBitmap.recycle()
        return bitmap
    }

    /**
     * Picasso folds this key into its cache key, so every instance shares cached results.
     */
    override fun key(): String {
        return "circle"
    }
}
