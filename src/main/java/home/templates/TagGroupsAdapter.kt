/*
 * Shows one row per tag, each with a title and a nested horizontal list of the forms that carry
 * that tag's slug. Forms come from setForms and tags come from collection. Only assigning
 * collection refreshes the rows, so setForms should be called first. Each bind builds a fresh
 * TemplatesAdapter for the nested list, and title taps go to the TagClickListener.
 */
package home.templates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.form.viewmodel.TemplateViewModel
import app.resources6.LayoutIds
import app.resources6.ViewIds
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.tags.Tag
import org.koin.core.component.KoinComponent
import kotlin.properties.Delegates

class TagGroupsAdapter(private val viewModel: TemplateViewModel, private val listsner: TagClickListener) :
    RecyclerView.Adapter<TagGroupsAdapter.TagGroupViewHolder>() {

    internal var collection: List<Tag> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }
    private var forms: List<Form> = listOf()
    fun setForms(forms: ArrayList<Form>) {
        this.forms = forms
    }

    override fun getItemCount(): Int = collection.size
    override fun onBindViewHolder(holder: TagGroupViewHolder, position: Int) {
        holder.bind(collection[position], position, viewModel, forms, listsner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagGroupViewHolder =
        TagGroupViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.layout_templates_group, parent, false))

    class TagGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
        private val tagsRecycler: RecyclerView = itemView.findViewById(ViewIds.template_tag_rcv)
        private val titleText: TextView = itemView.findViewById(ViewIds.template_tag_title_txv)

        private fun Tag.onItemClick(listsner: TagClickListener, items: Tag, view: View) {
            listsner.onTagClick(items)
        }

        fun bind(
            items: Tag,
            position: Int,
            viewModel: TemplateViewModel,
            formList: List<Form>,
            listsner: TagClickListener
        ) {
            // A form is added once for each of its tags that matches the slug, so a form with two
            // tags of slug a lands twice in group a.
            val filteredList = mutableListOf<Form>()
            // Cleared first so that a recycled row without a title shows none, rather than the
            // previous group's title.
            titleText.text = null
            items.title?.let { title ->
                titleText.text = title
            }
            // With a null slug the inner list is left empty on this bind.
            tagsRecycler.adapter = null
            items.slug?.let { slug ->
                for (form in formList) {
                    form.tags?.let { tags ->
                        for (tag in tags) {
                            if (tag.slug == slug)
                                filteredList.add(form)
                        }
                    }
                }
                // View type 0 makes the nested rows use layout_templates_custom.
                val templatesAdapter = TemplatesAdapter(viewModel).apply {
                    setViewType(type = 0)
                }
                tagsRecycler.apply {
                    this.adapter = templatesAdapter
                    // One row, scrolling horizontally.
                    this.layoutManager = StaggeredGridLayoutManager(
                        1, StaggeredGridLayoutManager.HORIZONTAL
                    )
                }
                // Assigned after the adapter is attached, so the refresh that the assignment
                // triggers reaches the nested list.
                templatesAdapter.collection = filteredList
            }
            // The click reports the tag bound last, since each bind replaces the listener.
            titleText.setOnClickListener { view -> items.onItemClick(listsner, items, view) }
        }
    }
}
