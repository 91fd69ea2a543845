/*
 * Shows a row of rating icons taken from emoji enums, keeps at most one selected index and reports
 * a pick to CsatPositionListener as a 1-based number. On a click the old and new positions are
 * both re-bound with notifyItemChanged, so the old item loses its selected state and full opacity
 * while the new one gains them. When fromEdit is true no click listener is attached, so the
 * selection stays at initialSelection.
 */
package app.choice

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CsatItemBinding
import androidx.core.content.ContextCompat
import app.resources2.ColorResources
import app.resources2.FlatFaceEmoji
import app.resources2.FunnyFaceEmoji
import app.resources2.HeartEmoji
import app.resources2.IconOnlyEmoji
import app.resources2.Layouts2
import app.resources2.MonsterEmoji
import app.resources2.StarEmoji
import app.ui.visibility.hide

class CsatAdapter(
    private val items: ArrayList<out Enum<*>>,
    private val initialSelection: Int?,
    private val listener: CsatPositionListener,
    private val fromEdit: Boolean
) : RecyclerView.Adapter<CsatAdapter.CsatViewHolder>() {

    // holds current selection, 0-based, null if none yet
    private var selectedPosition: Int? = initialSelection

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CsatViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layouts2.layout_csat_item, parent, false)
        return CsatViewHolder(view)
    }

    override fun onBindViewHolder(holder: CsatViewHolder, position: Int) {
        holder.bindItem(items[holder.absoluteAdapterPosition])

        // The bound position decides the look: with selectedPosition 2, only the third item is
        // selected and fully opaque, and the rest are drawn at 0.3 alpha.
        val isSelected = selectedPosition == position
        holder.itemView.isSelected = isSelected

        val alpha = if (isSelected) 1f else 0.3f
        holder.binding.scatImg.alpha = alpha

        if (!fromEdit) {
            holder.itemView.setOnClickListener {
                val previous = selectedPosition
                // The old item is re-bound only if there was a selection, so a first tap refreshes
                // just the tapped item.
                if (previous != null && previous >= 0) {
                    notifyItemChanged(previous)
                }
                // The new index is stored before the re-bind, so onBindViewHolder already sees it
                // when drawing the tapped item.
                selectedPosition = holder.absoluteAdapterPosition
                notifyItemChanged(holder.absoluteAdapterPosition)

                // The listener gets a 1-based value, so tapping the first item reports 1.
                listener.onPositionSelected(holder.absoluteAdapterPosition + 1)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    class CsatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CsatItemBinding = CsatItemBinding.bind(itemView)

        fun bindItem(item: Enum<*>) {
            val context = binding.scatTxv.context
            // background tint: glass when unselected, button color when selected
            val colors = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_selected)
                ),
                intArrayOf(
                    ContextCompat.getColor(context, ColorResources.colorGlass),
                    ContextCompat.getColor(context, ColorResources.colorButton)
                )
            )
            // The background color follows itemView.isSelected, which onBindViewHolder sets right
            // after this call.
            itemView.backgroundTintList = colors
            // The when has no else branch, so an enum of another type leaves the text and image
            // unchanged.
            when (item) {
                is StarEmoji -> {
                    binding.scatTxv.text = item.str
                    binding.scatImg.setImageResource(item.drawable)
                }
                is FunnyFaceEmoji -> {
                    binding.scatTxv.text = item.str
                    binding.scatImg.setImageResource(item.drawable)
                }
                is FlatFaceEmoji -> {
                    binding.scatTxv.text = item.str
                    binding.scatImg.setImageResource(item.drawable)
                }
                is MonsterEmoji -> {
                    binding.scatTxv.text = item.str
                    binding.scatImg.setImageResource(item.drawable)
                }
                // these styles show only the image
                is HeartEmoji -> {
                    binding.scatTxv.text = item.str
                    binding.scatImg.setImageResource(item.drawable)
                    binding.scatTxv.hide()
                }
                is IconOnlyEmoji -> {
                    binding.scatTxv.text = item.str
                    binding.scatImg.setImageResource(item.drawable)
                    binding.scatTxv.hide()
                }
            }
        }
    }
}
