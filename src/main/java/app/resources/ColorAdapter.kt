/*
 * RecyclerView adapter that shows a list of hex color strings as swatches and marks one as
 * selected. Assigning collection redraws every row. Binding tints each swatch and shows a check on
 * the row matching selectedColor; a click moves the check, stores the new color and forwards it to
 * the ColorListener.
 */
package app.resources

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.formui.ColorListener
import app.ui.visibility.hide
import app.ui.visibility.show
import androidx.core.graphics.toColorInt
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.properties.Delegates
import timber.log.Timber
import org.koin.core.component.KoinComponent

class ColorAdapter(private val colorListener: ColorListener) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>(), KoinComponent {

    /**
     * Any assignment, even of an equal list, triggers a full notifyDataSetChanged.
     */
    var collection by Delegates.observable(listOf<String>()) {
        _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * Held without the leading '#', matching the entries in collection.
     */
    var selectedColor: String = "3394CC"
    private var selectedCheckView: ImageView? = null


    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {

        val item = collection[position]
        // The swatch's background is recolored in place; "3394CC" becomes "#3394CC" before
        // parsing. Backgrounds of other drawable types are left unchanged.
        val backgroundDrawable = holder.colorImage.background
        when (backgroundDrawable) {
            is ShapeDrawable -> backgroundDrawable.paint.setColor(("#" + item).toColorInt())
            is GradientDrawable -> backgroundDrawable.setColor(("#" + item).toColorInt())
            is ColorDrawable -> backgroundDrawable.setColor(("#" + item).toColorInt())
        }
        holder.colorImage.setBackground(backgroundDrawable)

        if (selectedColor != null) {
            Timber.d("onBindViewHolder $selectedColor")
            // The matching row's check view is remembered so a later click can hide it without
            // rebinding.
            if (item == selectedColor) {
                selectedCheckView = holder.checkImage
                holder.checkImage.show()
            } else {
                holder.checkImage.hide()
            }
        }

        holder.itemView.setOnClickListener { onColorClick(holder, it) }
    }

    /**
     * Hides the previously shown check, shows this row's check, then stores the color and notifies
     * the listener.
     */
    private fun onColorClick(holder: ColorViewHolder, view: View) {
        selectedCheckView?.hide()
        selectedCheckView = holder.checkImage
        holder.checkImage.show()
        // adapterPosition is read at click time, so the color reflects the row's current position
        // rather than the one at bind time.
        selectedColor = collection[holder.adapterPosition]
        colorListener.onColorSelected(collection[holder.adapterPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_color_item, parent, false)
        return ColorViewHolder(view)
    }

    class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorImage = itemView.findViewById<RoundedImageView>(R.id.color_imv)
        val checkImage = itemView.findViewById<ImageView>(R.id.color_check_imv)
    }

}
