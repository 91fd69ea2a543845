/*
 * Shows choice items as rows inflated from layout_cats, each row showing the item's title.
 * setItems swaps the whole backing list, and getItemCount and onBindViewHolder read from that
 * list. Tapping a row hands that row's ChoiceItem to the view model's selectCity.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.form.viewmodel.FormViewModel2
import app.resources7.Layout
import app.resources7.ViewIds
import co.cyrobex.formModel.form.ChoiceItem

/**
 * The choices of a city field; a tapped one becomes the view model's selected city.
 */
class DropAdapter(private val viewModel: FormViewModel2) : RecyclerView.Adapter<DropAdapter.DropViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items: List<ChoiceItem> = emptyList()

    fun setItems(list: List<ChoiceItem>) {
        items = list
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropViewHolder =
        DropViewHolder(LayoutInflater.from(parent.context).inflate(Layout.layout_cats, parent, false))

    override fun onBindViewHolder(holder: DropViewHolder, position: Int) {
        val item = items[position]
        holder.titleText.text = item.title
        // The listener closes over the item bound now, so a recycled holder gets a new listener on
        // each bind.
        holder.itemView.setOnClickListener { viewModel.selectCity(item) }
    }

    class DropViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(ViewIds.title_text)
    }
}
