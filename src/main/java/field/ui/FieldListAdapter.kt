/*
 * Lists field types in a RecyclerView, greys out the ones the current plan cannot use, and turns
 * each tap into either a plan error message or a field type selection. Assigning collection
 * redraws the whole list. onBindViewHolder fills each row through FieldViewHolder.bind and
 * attaches a click handler that passes the same item to handleItemClick. Both the greying in bind
 * and the tap check compare AppConstants.refreshToken with the free slug string and with "plus",
 * and both test the type names in FieldTypeLists.
 */
package field.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.form.ui.FieldInputListener
import app.resources7.ColorResources
import app.resources7.Layout
import app.resources7.StringResources
import app.resources7.ViewIds
import app.util.AppConstants
import co.cyrobex.formModel.field.FieldType
import kotlin.properties.Delegates

class FieldListAdapter(
    private val listener: FieldInputListener?
) : RecyclerView.Adapter<FieldListAdapter.FieldViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so all visible rows are
     * bound again.
     */
    internal var collection: List<FieldType> by Delegates.observable(emptyList()) { property, oldValue, newValue ->
        notifyDataSetChanged()
    }

    companion object {
        // Reports a plan error for field types the current plan cannot use, otherwise selects the field type.
        fun handleItemClick(context: Context, item: FieldType, adapter: FieldListAdapter, view: View) {
            // Any other value, including null, reaches else and selects every type without a plan
            // check. With a null listener, nothing happens at all.
            when (AppConstants.refreshToken) {
                context.getString(StringResources.free_slug) -> {
                    // On the free plan a locked name is checked first; for example "signature"
                    // sends the plus error text through onTextEntered.
                    if (item.type in FieldTypeLists.lockedTypes || item.inner_type in FieldTypeLists.lockedTypes) {
                        adapter.listener?.onTextEntered(context.getString(StringResources.share_access_plus_error))
                    } else if (item.type == "email_verification" || item.type == "phone_verification") {
                        adapter.listener?.onTextEntered(context.getString(StringResources.share_access_advance_error))
                    } else {
                        adapter.listener?.onFieldTypeSelected(item)
                    }
                }
                "plus" -> {
                    if (item.type in FieldTypeLists.verificationTypes || item.inner_type in FieldTypeLists.verificationTypes) {
                        adapter.listener?.onTextEntered(context.getString(StringResources.share_access_advance_error))
                    } else {
                        adapter.listener?.onFieldTypeSelected(item)
                    }
                }
                else -> adapter.listener?.onFieldTypeSelected(item)
            }
        }
    }

    override fun getItemCount(): Int = collection.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(Layout.layout_field_view, parent, false)
        return FieldViewHolder(view)
    }

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val item = collection[holder.adapterPosition]
        holder.bind(item)

        val context = holder.itemView.context
        // The listener is replaced on each bind, so a recycled row acts only on the item it shows
        // now.
        holder.itemView.setOnClickListener { view ->
            handleItemClick(context, item, this, view)
        }
    }

    class FieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText: TextView = itemView.findViewById(ViewIds.add_field_text)!!
        var iconView: ImageView = itemView.findViewById(ViewIds.add_field_imv)!!
        val context: Context = itemView.context
        /**
         * Both defaults are read when the holder is built, before any bind changes them, so an
         * unlocked row can get its layout colors back after recycling.
         */
        private val defaultTextColors: ColorStateList = titleText.textColors
        private val defaultIconTint: ColorStateList? = iconView.imageTintList

        fun bind(item: FieldType) {
            val type = item.type
            val innerType = item.inner_type

            titleText.text = item.title
            item.icon.let { iconView.setImageResource(it) }

            val color = context.getColor(ColorResources.colorLightGray)
            // The same gray is used for the disabled and enabled states, so the tint does not
            // change with enabled state.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(color, color)
            )

            // Field types not available on the current plan are shown greyed out.
            val plan = AppConstants.refreshToken
            // On the free plan, locked and verification names are both greyed out; on "plus" only
            // verification names are. For example, "barcode" is grey on free but not on plus, and
            // any other plan greys nothing.
            val isLocked = if (plan == context.getString(StringResources.free_slug)) {
                (type in FieldTypeLists.lockedTypes || innerType in FieldTypeLists.lockedTypes) ||
                    (type in FieldTypeLists.verificationTypes || innerType in FieldTypeLists.verificationTypes)
            } else {
                plan == "plus" &&
                    (type in FieldTypeLists.verificationTypes || innerType in FieldTypeLists.verificationTypes)
            }

            // Both branches set the tint and the text color, so a recycled holder never keeps gray
            // from an earlier row.
            if (isLocked) {
                iconView.imageTintList = colorStateList
                titleText.setTextColor(context.getColor(ColorResources.colorMediumGray))
            } else {
                iconView.imageTintList = defaultIconTint
                titleText.setTextColor(defaultTextColors)
            }
        }
    }
}
