/*
 * Shows each tag as a checkbox, checked when its slug matches a slug in the checked list, and
 * posts the tapped tag to the customer list view model. setTags and setCheckedTags each copy the
 * list they get and redraw every row, so they can be called in either order.
 */
package co.cyrobex.cdp.view.customers.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.cdp.view.customers.viewmodel.CustomerListViewModel
import co.cyrobex.formModel.form.tags.Tag

/**
 * The tags of the filter drawer. Checking or unchecking one hands it to the customer list, which
 * toggles it in its tag filter.
 */
class FilterTagsAdapter(private val customerVM: CustomerListViewModel) :
    RecyclerView.Adapter<FilterTagsAdapter.TagViewHolder>() {

    private var tags: List<Tag> = emptyList()
    private var checkedTags: List<Tag> = emptyList()

    fun setTags(tags: ArrayList<Tag>) {
        // A copy, so later changes to the caller's list do not reach the rows without a notify.
        this.tags = ArrayList(tags)
        notifyDataSetChanged()
    }

    fun setCheckedTags(tags: ArrayList<Tag>) {
        checkedTags = ArrayList(tags)
        notifyDataSetChanged()
    }

    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_check, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        // Cleared first, so setting isChecked on a recycled row does not post its tag as a tap.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.text = tag.title
        // Matched by slug, so a checked tag from another list still checks the row with the same
        // slug.
        holder.check.isChecked = checkedTags.any { it.slug == tag.slug }
        // The new checked value is ignored: the same tag is posted on check and on uncheck.
        holder.check.setOnCheckedChangeListener { _, _ -> customerVM.tagData().value = tag }
    }

    class TagViewHolder(val check: CheckBox) : RecyclerView.ViewHolder(check)
}
