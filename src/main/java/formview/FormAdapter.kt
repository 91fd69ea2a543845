/*
 * Shows paged forms in a RecyclerView, with rows showing title, logo, active shading, a
 * shared-access icon and answer and visit counts. onBindViewHolder applies the adapter-wide locked
 * flag, hands drawing to FormViewHolder.bindForm, then wires row click, long click and the option
 * button to the listener. Long click and the option button both call onFormMenu, while a plain
 * click calls onFormClick. Item changes are diffed with FormDiffCallback.
 */
package formview

import app.util.loadImage
import app.util.JsonUtils
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import co.cyrobex.formModel.form.Form

import org.koin.core.component.KoinComponent
import androidx.core.content.ContextCompat
import app.resources6.ColorResources
import app.resources6.DrawableResources
import app.resources6.LayoutIds
import app.resources6.StringIds
import app.resources6.ViewIds


import java.io.Serializable

/**
 * Paging adapter that lists forms and reports clicks to [listener].
 */
class FormAdapter(val listener: FormActionListener) : PagingDataAdapter<Form, FormAdapter.FormViewHolder>(FormDiffCallback()), Serializable {
    /**
     * Reset from the parent on each onCreateViewHolder; being lateinit, reading it before any
     * holder exists throws.
     */
    lateinit var context: Context
    /**
     * Read only in onBindViewHolder, so a change shows only on rows bound afterward.
     */
    var locked = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.layout_forms,parent,false)
        context = parent.context
        return FormViewHolder(view)
    }

    /**
     * Returning the position gives each row its own view type, so a recycled holder is reused only
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        // getItem returns null for a placeholder not yet loaded; bindForm then draws nothing and
        // no listeners are set below.
        val item = getItem(position)
        // Locked rows ignore taps on the row and option button and get a shaded foreground; the
        // else branch clears it because holders are reused.
        holder.itemView.isEnabled = !locked
        holder.optionButton.isEnabled = !locked
        if (locked) holder.cardLayout.foreground = ColorDrawable(holder.itemView.context.getColor(ColorResources.shadowGlass))
        else holder.cardLayout.foreground = null
        holder.bindForm(item)
        if (item != null) {
            holder.itemView.setOnLongClickListener { handleLongClick(item, holder, it) }
            holder.itemView.setOnClickListener { handleClick(item, holder, it) }
            holder.optionButton.setOnClickListener { handleOptionClick(item, holder, it) }
        }
    }

    /**
     * Returning true consumes the long click so no normal click follows it.
     */
    private fun handleLongClick(form: Form, holder: FormViewHolder, it: View?): Boolean {
        listener.onFormMenu(form, holder)
        return true
    }

    private fun handleClick(form: Form, holder: FormViewHolder, it: View?) {
        listener.onFormClick(form, holder)
    }

    private fun handleOptionClick(form: Form, holder: FormViewHolder, it: View?) {
        listener.onFormMenu(form, holder)
    }

    class FormViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Serializable, KoinComponent {
        var cardLayout = itemView.findViewById<RelativeLayout>(ViewIds.form_card_layout)
        private var titleView = itemView.findViewById<TextView>(ViewIds.main_form_title)
        private var answerCountView = itemView.findViewById<TextView>(ViewIds.main_form_answer_num_txt)
        private var visitCountView = itemView.findViewById<TextView>(ViewIds.main_form_visit_num_txt)
        var optionButton = itemView.findViewById<ImageButton>(ViewIds.main_form_option_btn)
        private var logoView = itemView.findViewById<ImageView>(ViewIds.main_form_logo)
        private var accessView = itemView.findViewById<ImageView>(ViewIds.access_imv)
        private val context = itemView.context

        fun bindForm(items: Form?) {
            if (items != null) {
                val title = items.title
                // The title also becomes the transition name of both the logo and the row.
                if (title != null) {
                    titleView.text = title
                    logoView.transitionName = title
                    itemView.transitionName = title
                }
                val active = items.active
                // Active forms get a white background and inactive ones a shaded one; a null flag
                // leaves the background unchanged.
                active?.let { _ ->
                    val stateColor = if (active!!) { ColorResources.colorWhite } else { ColorResources.shadowGlass }
                    cardLayout.setBackgroundResource(stateColor)
                }
                // The icon shows whenever shared_access is non-null, whatever its value.
                accessView.visibility = if (items.shared_access != null) View.VISIBLE else View.GONE

                // logo_url takes priority over logo; when both are null or empty, the placeholder
                // drawable is shown.
                if (!items.logo_url.isNullOrEmpty()) {
                    JsonUtils.loadImage(items.logo_url, logoView)
                } else if (items.logo.isNullOrEmpty()) {
                    logoView.setImageDrawable(ContextCompat.getDrawable(logoView.context, DrawableResources.form_holder))
                } else {
                    JsonUtils.loadImage(items.logo, logoView)
                }

                // Count and label are padded with spaces, e.g. a count of 3 gives " 3 " followed
                // by the answer label and a space.
                answerCountView.text = " " + items.submit_count + " " + context.getString(StringIds.answer) + " "
                visitCountView.text = items.visit_count.toString() + " " + context.getString(StringIds.visit) + " "

            }
        }

    }
}
