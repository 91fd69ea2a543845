/*
 * Supplies images for Html-parsed text in a TextView. For each image source it returns an
 * ImageTarget drawable at once, while Glide loads the bitmap into that target on the view's
 * thread. When the bitmap, a placeholder or an error drawable arrives, the target sizes itself and
 * reassigns the TextView's text so layout picks up the new bounds. Sizing can scale by display
 * density and fit the image to the view width. View access goes through viewRef, and work is
 * skipped when it yields null.
 */
package app.res2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import app.util.isContextValid
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class HtmlImageGetter(
    private val textView: TextView,
    private val matchParentWidth: Boolean? = false,
    private val densityAware: Boolean? = false,
    private val imagesHandler: ImageCallback? = null
) : Html.ImageGetter {
    private val viewRef: WeakReference<TextView>
    private var density = 1f


    init {
        viewRef = WeakReference(textView)
        // Density stays 1 unless densityAware is true and the view's display metrics are
        // available. At a density of 2, a 100 px wide bitmap is laid out 200 px wide.
        if (densityAware != null && densityAware) {
            val view = viewRef.get()
            if (view != null) {
                val metrics = view.resources?.displayMetrics
                if (metrics != null) {
                    density = metrics.density
                }
            }
        }
    }

    interface ImageCallback {
        fun onImageRequested(uri: String?)
    }

    override fun getDrawable(source: String): Drawable {
        // The callback hears about each source before its load is scheduled.
        imagesHandler?.onImageRequested(source)
        val imageTarget = ImageTarget()
        viewRef.get()?.let {
            // Posting defers the Glide request to the view's message queue, after getDrawable has
            // already returned the target.
            it.post {
                loadImage(it, source, imageTarget)
            }
        }

        return imageTarget

    }

    companion object {

        private fun loadImage(view: TextView, source: String, imageTarget: ImageTarget) {

            val context = view.context
            // No request is made when isContextValid rejects the context, so the target keeps
            // drawing nothing.
            if (isContextValid(context)) {
                Glide
                    .with(context)
                    .asBitmap()
                    .load(source)
                    .into(imageTarget)
            }
        }

    }

    /**
     * Starts as a 1 by 1 bitmap, but it draws only the drawable last passed to applyDrawable. The
     * empty lifecycle and request methods keep no state.
     */
    inner class ImageTarget : BitmapDrawable(
        viewRef.get()?.resources, Bitmap.createBitmap(
            1, 1,
            Bitmap.Config.ARGB_8888
        )
    ),
        Target<Bitmap> {
        var drawable: Drawable? = null

        override fun onStart() {

        }

        override fun onStop() {

        }

        override fun setRequest(request: Request?) {

        }

        override fun onDestroy() {

        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val bitmapDrawable =
                BitmapDrawable(viewRef.get()?.resources, resource)
            applyDrawable(bitmapDrawable)

        }

        /**
         * SIZE_ORIGINAL asks Glide for the bitmap at full size, and scaling happens later in
         * applyDrawable.
         */
        override fun getSize(cb: SizeReadyCallback) {
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }

        /**
         * A null placeholder or error drawable is ignored, so whatever was applied before stays.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (errorDrawable != null) {
                applyDrawable(errorDrawable)
            }
        }

        override fun onLoadStarted(placeholderDrawable: Drawable?) {
            if (placeholderDrawable != null) {
                applyDrawable(placeholderDrawable)
            }
        }

        override fun removeCallback(cb: SizeReadyCallback) {

        }

        override fun getRequest(): Request? {
            return null
        }

        override fun onLoadCleared(placeholderDrawable: Drawable?) {
            if (placeholderDrawable != null) {
                applyDrawable(placeholderDrawable)
            }
        }

        // Scales the drawable to the view width when it is wider or full width is requested
        @JvmName("setDrawable1")
        fun applyDrawable(drawable: Drawable) {

            this.drawable = drawable
            val width = (drawable.intrinsicWidth * density).toInt()
            val height = (drawable.intrinsicHeight * density).toInt()
            // Falls back to 0 when the view has been released.
            val screenWidth = viewRef.get()?.measuredWidth ?: 0
            if (width > screenWidth || (matchParentWidth != null && matchParentWidth)) {
                // The integer math keeps the aspect ratio. An 800 by 600 image in a 400 px wide
                // view gives 600 * 400 / 800 = 300, so the bounds are 400 by 300.
                val ratio = height * screenWidth / width
                drawable.setBounds(0, 0, screenWidth, ratio)
                setBounds(0, 0, screenWidth, ratio)
            } else {
                drawable.setBounds(0, 0, width, height)
                setBounds(0, 0, width, height)
            }
            // Reassigning the same text makes the TextView lay out again with this drawable's new
            // bounds.
            viewRef.get()?.let {
                it.text = viewRef.get()?.text
            }
        }

        override fun draw(canvas: Canvas) {
            drawable?.apply {
                drawable?.draw(canvas)
            }
        }

    }
}
