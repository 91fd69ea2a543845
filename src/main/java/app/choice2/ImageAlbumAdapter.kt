/*
 * Shows a list of CustomImage entries, each row loading its image string through
 * JsonUtils.loadImage into one ImageView. The list is replaced wholesale by setImages, which
 * redraws every row.
 */
package app.choice2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.util.JsonUtils
import co.cyrobex.formModel.form.CustomImage
import org.koin.core.component.KoinComponent
class ImageAlbumAdapter : RecyclerView.Adapter<ImageAlbumAdapter.ImageViewHolder>() {
        private var images = ArrayList<CustomImage>()
        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val image = images[holder.adapterPosition]
            holder.bindImage(image)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.layout_product_image_album_view,parent,false)
            return ImageViewHolder(root)
        }

        /**
         * Keeps the caller's list object rather than a copy, so later changes the caller makes
         * appear only after another notify.
         */
        fun setImages(list: ArrayList<CustomImage>) {
            this.images = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return images.size
        }


    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
        private var product_imv = itemView.findViewById<ImageView>( R.id.product_imv)!!
        private val context: Context = itemView.context
        fun bindImage(item: CustomImage) {
            val image = item.image
            // Both branches make the same call, so a URL and any other string are handed over
            // identically.
            if (URLUtil.isValidUrl(image)) JsonUtils.loadImage(image, product_imv) else {
                JsonUtils.loadImage(image, product_imv)
            }

        }
    }



}
