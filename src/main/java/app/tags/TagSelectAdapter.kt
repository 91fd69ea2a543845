/*
 * Shows tags as checkable rows and reports each checkbox change to a TagCheckListener. Assigning
 * collection triggers a full refresh. Binding sets each checkbox from selectAll and then forces it
 * checked if customerTags holds a tag with the same slug. The checked-change listener is attached
 * only after bind has written the checkbox state, and it is removed when the row is recycled.
 */
package app.tags

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import co.cyrobex.common.Logger
import app.resources5.ColorRes
import app.resources5.LayoutRes
import app.resources5.ResourceIds
import app.util.JsonUtils
import co.cyrobex.formModel.form.tags.Tag
import org.koin.core.component.KoinComponent
import kotlin.properties.Delegates

class TagSelectAdapter(
        private val listener: TagCheckListener

) : RecyclerView.Adapter<TagSelectAdapter.TagSelectViewHolder>(), KoinComponent {
    internal var collection: List<Tag> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * When true, every row starts checked. When false, only rows matching customerTags are
     * checked. Changing this value does not refresh the list on its own.
     */
    var selectAll = false
    /**
     * Tags are matched against rows by slug only, so other fields such as title may differ.
     */
    var customerTags: ArrayList<Tag> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagSelectViewHolder =
            TagSelectViewHolder(
                    LayoutInflater.from(parent.context).inflate(LayoutRes.layout_select_tag_item, parent, false)
                    , listener)

    override fun getItemCount(): Int = collection.size

    override fun onBindViewHolder(holder: TagSelectViewHolder, position: Int) {
        holder.bind(collection[position], selectAll,customerTags)

        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->

            Logger.log("customer_check_box  " + isChecked)

            // The tag is looked up by the holder's adapterPosition at the moment of the change,
            // not the position at bind time, so the reported tag follows any later shifts in
            // position.
            listener.onTagChecked(collection[holder.adapterPosition], isChecked)

        }
    }

    override fun onViewRecycled(holder: TagSelectViewHolder) {
        super.onViewRecycled(holder)
        // Detaching the listener keeps the next bind's isChecked writes on this reused checkbox
        // from being reported for the old row.
        holder.checkBox.setOnCheckedChangeListener(null)

    }

    class TagSelectViewHolder(itemView: View,
                              private var listener: TagCheckListener) : RecyclerView.ViewHolder(itemView), KoinComponent {

        var checkBox: AppCompatCheckBox = itemView.findViewById(ResourceIds.select_tag_check_box)
        private var colorCard: CardView = itemView.findViewById(ResourceIds.tag_color_card)
        private var titleView: TextView = itemView.findViewById(ResourceIds.tag_title_txv)


        fun bind(item: Tag, selectAll: Boolean, customerTags: ArrayList<Tag>) {

            Logger.log("customerTags $customerTags" )
            Logger.log("item $item" )

            // The state is reset from selectAll first, because a reused checkbox keeps the state
            // of the previous row.
            checkBox.isChecked=selectAll

            // Tags the customer already has are always shown as checked
            val check = customerTags.find { it.slug ==item.slug }
            // For example, with selectAll false and customerTags holding slug "a", the row with
            // slug "a" ends checked and all other rows end unchecked.
            if (check != null) {
                checkBox.isChecked=true
            }


            checkBox.text = item.title

            // A color with no '#' gets one prefixed, so "ff0000" parses as "#ff0000". A null or
            // unparsable color falls back to colorCaltenorSecond.
            val color = try {
                item.color?.let { JsonUtils.parseColor(if (it.startsWith("#")) it else "#$it") }
                        ?: ContextCompat.getColor(colorCard.context, ColorRes.colorCaltenorSecond)
            } catch (ex: Exception) {
                ContextCompat.getColor(colorCard.context, ColorRes.colorCaltenorSecond)
            }
            colorCard.setCardBackgroundColor(color)

        }
    }
}
