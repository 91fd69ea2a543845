/*
 * Shows a list of tags in a RecyclerView, each row as a title and a colored card, and reports taps
 * to a TagClickListener. Assigning collection replaces the whole list and triggers a full refresh.
 * Each view holder binds one tag, resolves the tag's color string with a fallback, and sets a
 * click handler for that tag.
 */
package app.tags

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.resources5.ColorRes
import app.resources5.LayoutRes
import app.resources5.ResourceIds
import app.util.JsonUtils
import co.cyrobex.formModel.form.tags.Tag
import org.koin.core.component.KoinComponent
import kotlin.properties.Delegates

class TagAdapter(
        private var listener: TagClickListener

) : RecyclerView.Adapter<TagAdapter.TagViewHolder>(), KoinComponent {
    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged. Changing a mutable list
     * in place would not, because only the property setter is observed.
     */
    internal var collection: List<Tag> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
            TagViewHolder(
                    LayoutInflater.from(parent.context).inflate(LayoutRes.layout_tag_item, parent, false)
            )

    override fun getItemCount(): Int = collection.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // The position indexes collection directly, so it must be within 0 until collection.size.
        holder.bind(collection[position], listener)
    }


    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
        private var titleView: TextView = itemView.findViewById(ResourceIds.tag_title_txv)
        private var colorCard: CardView = itemView.findViewById(ResourceIds.tag_color_card)

        fun bind(tag: Tag, listener: TagClickListener) {
            titleView.text = tag.title
            // A color with no '#' gets one prefixed, so "ff0000" parses as "#ff0000". A null
            // color, or one parseColor throws on, uses colorCaltenorSecond.
            val color = try {
                tag.color?.let { JsonUtils.parseColor(if (it.startsWith("#")) it else "#$it") }
                        ?: ContextCompat.getColor(colorCard.context, ColorRes.colorCaltenorSecond)
            } catch (ex: Exception) {
                ContextCompat.getColor(colorCard.context, ColorRes.colorCaltenorSecond)
            }
            colorCard.setCardBackgroundColor(color)

            // The handler is replaced on every bind, so a recycled holder reports the tag it
            // currently shows rather than one it showed earlier.
            itemView.setOnClickListener {
                listener.onTagClicked(tag)
            }

        }
    }
}
