/*
 * Shows a field's images in a RecyclerView whose first cell is an upload button rather than a
 * picture. Clicks go to FieldImageListener: the upload cell asks to add an image to the field,
 * other cells report their position for removal, and their delete button reports the image for
 * editing. The list set through setImages supplies every row, index 0 included.
 */
package app.form.ui

import app.util.loadImage
import app.util.JsonUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.DrawableIds
import app.resources7.Layout
import app.resources7.ViewIds
import app.ui.visibility.hide
import co.cyrobex.formModel.form.CustomImage
import co.cyrobex.formModel.form.Fields
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent

class ProductImageAdapter(
    val field: Fields,
    val listener: FieldImageListener
) : RecyclerView.Adapter<ProductImageAdapter.ProductImageViewHolder>() {


    private var images = ArrayList<CustomImage>()
    var headerViewType = 0
    val imageViewType = 1

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        // images[0] is read for the upload cell too, so the list's first entry is never shown and
        // the list must be non-empty for the button to appear.
        val image = images[holder.adapterPosition]
        // the first cell is the upload button
        if (position == 0){
            holder.productImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, DrawableIds.ic_upload_img))
            holder.deleteButton.hide()
        }else {
            holder.bind(image)
        }
        holder.itemView.setOnClickListener {
            when (position){
                0 -> listener.onAddImage(field)
                else -> listener.onRemoveImage(holder.absoluteAdapterPosition)
            }
        }
        holder.deleteButton.setOnClickListener {
            // The index passed is counted without the upload cell: row 3 gives 2.
            listener.onEditImage(image, field, holder.adapterPosition - 1)
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Giving the upload cell its own view type keeps its holder, with the delete button hidden,
     * from being recycled into image rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else imageViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(Layout.layout_product_image_view, parent, false)
        return ProductImageViewHolder(view)
    }

    fun removeImage(pos: Int) {
        images.removeAt(pos)
        notifyItemRemoved(pos)
        // Rows from pos on are rebound so the positions captured in their click handlers stay
        // current.
        notifyItemRangeChanged(pos,itemCount)
    }


    class ProductImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
        var productImage: ImageView = itemView.findViewById(ViewIds.product_imv)!!
        var deleteButton: ImageView = itemView.findViewById(ViewIds.dlt_product_imv_btn)!!
        val context = itemView.context

        fun bind(item: CustomImage) {
            item.image.let { img ->
               if (URLUtil.isValidUrl(img)) JsonUtils.loadImage(img, productImage)
               else JsonUtils.loadImage(img,productImage)
            }
        }
    }

    fun setImages(list: ArrayList<CustomImage>) {
        images = list
        notifyDataSetChanged()
    }


}
