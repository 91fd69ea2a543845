/*
 * Shows a row of rating icons, one per name in collection, and tracks which one is selected. The
 * selected position starts from the constructor value and drives each row's isSelected state,
 * which the per-icon ColorStateList turns into the button color or light gray. A tap redraws the
 * old and new selected rows and passes the tapped name to the ImagePickListener; assigning
 * collection redraws everything.
 */
package app.form.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.choice2.ImagePickListener
import app.resources2.ColorResources
import app.resources2.Layouts2
import app.resources2.ViewIds
import kotlin.properties.Delegates
import ui.rating.RatingIcon
import androidx.core.content.ContextCompat

class FaceAdapter(
    private val listener: ImagePickListener,
    private val selectedItem: Int?
) : RecyclerView.Adapter<FaceAdapter.FaceViewHolder>() {

    /**
     * Null or a negative value means no row is selected; a negative value is never redrawn on tap.
     */
    private var selectedPosition = selectedItem

    override fun onBindViewHolder(holder: FaceViewHolder, position: Int) {
        val faceItem = collection[holder.adapterPosition]

        holder.bind(faceItem, listener)
        holder.itemView.isSelected = selectedPosition == position
        holder.itemView.setOnClickListener {
            // The previous row is redrawn first so it loses its selected state, then the tapped
            // row is stored and redrawn as selected; going from 2 to 4 rebinds rows 2 and 4.
            selectedPosition?.let { itemPos ->
                if (itemPos >= 0) notifyItemChanged(itemPos)
            }
            //store selected position
            selectedPosition = holder.absoluteAdapterPosition
            notifyItemChanged(holder.absoluteAdapterPosition)
            listener.onImagePicked(faceItem)
        }

    }

    override fun getItemCount(): Int {
        return collection.size
    }

    /**
     * Any assignment, even of an equal list, triggers a full redraw; the selected position is kept
     * as a plain index.
     */
    internal var collection: List<String> by Delegates.observable(emptyList<String>()) { prop, old, new ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layouts2.layout_csat_icon_view, parent, false)
        return FaceViewHolder(view)
    }

    class FaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var faceImage: ImageView = itemView.findViewById(ViewIds.csat_icon_imv)!!

        fun bind(items: String, listener: ImagePickListener) {
            faceImage.apply {
                // Only the background tint changes: the unselected state maps to light gray and
                // the selected state to the button color.
                val fetchColor = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected)
                    ),
                    intArrayOf(
                        ContextCompat.getColor(context, ColorResources.colorLightGray),
                        ContextCompat.getColor(context, ColorResources.colorButton)
                    )
                )
                this.backgroundTintList = fetchColor
                // The icon is picked by matching the string to a RatingIcon name; unmatched
                // strings set no image.
                when (items) {
                    RatingIcon.flat_face.name -> faceImage.setImageResource(RatingIcon.flat_face.drawable)
                    RatingIcon.funny_face.name -> faceImage.setImageResource(RatingIcon.funny_face.drawable)
                    RatingIcon.outlined.name -> faceImage.setImageResource(RatingIcon.outlined.drawable)
                    RatingIcon.heart.name -> faceImage.setImageResource(RatingIcon.heart.drawable)
                    RatingIcon.monster.name -> faceImage.setImageResource(RatingIcon.monster.drawable)
                    RatingIcon.star.name -> faceImage.setImageResource(RatingIcon.star.drawable)
                    else -> {}
                }
            }
        }
    }
}
