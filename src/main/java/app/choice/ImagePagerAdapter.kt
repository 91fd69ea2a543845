/*
 * Pages through a product field's pictures, one ImageView per page. Each view is built in
 * instantiateItem, added to the container and removed again in destroyItem.
 */
package app.choice

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.util.JsonUtils
import co.cyrobex.formModel.form.Image

/**
 * The pictures of a product field, one page each.
 */
class ImagePagerAdapter(private val images: ArrayList<Image>) : PagerAdapter() {
    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so a page matches its view
     * only when the two are the same object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The picture at this position goes through JsonUtils.loadImage into the new view before
        // the view is added.
        JsonUtils.loadImage(images[position].image, imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
