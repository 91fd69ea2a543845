/*
 * Shows a list of forms as cards in a RecyclerView, each with a title and a thumbnail image, and
 * forwards card taps to the TemplateViewModel. The caller replaces the whole list through
 * collection, which triggers a full rebind. Each bind reattaches a click listener that selects the
 * form only when it has a non-empty address.
 */
package home.templates

import app.util.loadImage
import app.util.JsonUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.form.viewmodel.TemplateViewModel
import app.resources6.LayoutIds
import app.resources6.ViewIds
import co.cyrobex.formModel.form.Form
import com.makeramen.roundedimageview.RoundedImageView
import org.koin.core.component.KoinComponent
import kotlin.properties.Delegates

class HomeFormsAdapter(private val viewModel: TemplateViewModel) :
    RecyclerView.Adapter<HomeFormsAdapter.HomeFormViewHolder>() {
    /**
     * Never reassigned, so every position reports view type 0.
     */
    private var viewType: Int = 0

    /**
     * Assign a new list to refresh; every assignment redraws all rows, even when the new list
     * equals the old one.
     */
    internal var collection: List<Form> by Delegates.observable(emptyList()) { _, _, _ ->
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeFormViewHolder {
        return HomeFormViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.layout_templates_home, parent, false))
    }

    override fun getItemCount(): Int =
        collection.size

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: HomeFormViewHolder, position: Int) {
        holder.bind(collection[position], position, viewModel)
    }

    class HomeFormViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
        private val logoImv: RoundedImageView = itemView.findViewById(ViewIds.main_form_logo)
        private val formCardLayout: RelativeLayout = itemView.findViewById(ViewIds.form_card_layout)
        private val useTemplateButton: TextView = itemView.findViewById(ViewIds.use_template_button)

        // Only forms that have an address can be selected
        private fun Form.onCardClick(viewModel: TemplateViewModel, items: Form, view: View) {
            // A null or empty address makes the tap do nothing.
            if (address?.isNotEmpty() == true) {
                viewModel.selectForm(items)
            }
        }

        fun bind(items: Form, position: Int, viewModel: TemplateViewModel) {
            // With a null title the button keeps whatever text a recycled holder showed before.
            items.title?.let { title ->
                useTemplateButton.text = title
            }
            logoImv.apply {
                JsonUtils.loadImage(items.thumbnail, this)
            }
            formCardLayout.setOnClickListener { view -> items.onCardClick(viewModel, items, view) }
        }
    }
}
