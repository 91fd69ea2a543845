/*
 * Shows forms as tappable template cards, each with a title and a thumbnail, and selects the
 * tapped form on the TemplateViewModel without any check. One view type applies to all rows: it is
 * set through setViewType and picks the layout in onCreateViewHolder. The item list is replaced
 * through collection, whose assignment rebinds every row.
 */
package home.templates

import app.util.loadImage
import app.util.JsonUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.form.viewmodel.TemplateViewModel
import app.resources6.LayoutIds
import app.resources6.ViewIds
import co.cyrobex.formModel.form.Form
import com.makeramen.roundedimageview.RoundedImageView
import org.koin.core.component.KoinComponent
import kotlin.properties.Delegates

class TemplatesAdapter(private val viewModel: TemplateViewModel) : RecyclerView.Adapter<TemplatesAdapter.TemplateViewHolder>() {
    internal var collection: List<Form> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }
    private var viewType: Int = 0

    /**
     * Does not refresh existing rows, so call it before assigning collection.
     */
    fun setViewType(type: Int) {
        this.viewType = type
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplatesAdapter.TemplateViewHolder {
        // Type 1 selects layout_templates; 0 and any other value fall back to
        // layout_templates_custom, so setViewType(5) gives the custom layout.
        return when (viewType) {
            0 -> TemplateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                LayoutIds.layout_templates_custom,
                parent,
                false
            ))
            1 -> TemplateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                LayoutIds.layout_templates,
                parent,
                false
            ))
            else -> TemplateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                LayoutIds.layout_templates_custom,
                parent,
                false
            ))
        }
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    /**
     * Ignores position; every row shares the type last set.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: TemplatesAdapter.TemplateViewHolder, position: Int) {
        holder.bind(collection[position], position, viewModel)
    }

    class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
        private val logoImv: RoundedImageView = itemView.findViewById(ViewIds.main_form_logo)
        private val useTemplateButton: TextView = itemView.findViewById(ViewIds.use_template_button)

        private fun Form.onButtonClick(viewModel: TemplateViewModel,items: Form, view: View) {
            viewModel.selectForm(items)
        }

        fun bind(items: Form, position: Int, viewModel: TemplateViewModel) {
            // A null title leaves the text from the holder's previous item.
            items.title?.let { title ->
                useTemplateButton.text = title
            }
            logoImv.apply {
                JsonUtils.loadImage(items.thumbnail, this)
            }
            // The whole card is clickable, and any form is selected regardless of its address.
            itemView.setOnClickListener { view -> items.onButtonClick(viewModel, items, view) }
        }
    }
}
