/*
 * Lists rows found by a search in a RecyclerView and passes a tapped row to the search view model.
 * Assigning collection redraws the whole list. Each holder fills its row title with the title of
 * the first rendered field that matches the current query. setQuery only stores the query, which
 * is read at bind time, so rows already on screen keep their old title until they are bound again.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.form.viewmodel.SearchFormViewModel
import co.cyrobex.common.Logger
import app.resources6.LayoutIds
import app.resources6.ViewIds
import co.cyrobex.formModel.submit.RenderedData
import co.cyrobex.formModel.submit.Row
import kotlin.properties.Delegates

class SearchResultsAdapter(val viewModel: SearchFormViewModel) :
    RecyclerView.Adapter<SearchResultsAdapter.SearchRowViewHolder>() {

    /**
     * Set from the parent in each onCreateViewHolder; reading it before the first row is created
     * throws.
     */
    lateinit var context: Context

    var qu: String = ""
    var pageNumber = 1

    /**
     * The observer fires on every assignment, even of an equal list, and refreshes all rows.
     */
    internal var collection: List<Row> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchRowViewHolder, position: Int) {
        holder.bind(collection[position], position, viewModel, pageNumber, qu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRowViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.layout_search_row, parent, false)
        context = parent.context
        Logger.log(collection.size.toString())
        return SearchRowViewHolder(v, context)
    }

    override fun getItemCount(): Int = collection.size

    fun setQuery(query: String) {
        qu = query
    }

    class SearchRowViewHolder(itemView: View, val cxt: Context) :
        RecyclerView.ViewHolder(itemView) {

        private val rowTitle: TextView = itemView.findViewById(ViewIds.search_row_title)
        private val formTitle: TextView = itemView.findViewById(ViewIds.search_form_title)

        fun bind(
            item: Row,
            position: Int,
            viewModel: SearchFormViewModel,
            mPageNumber: Int,
            query: String
        ) = with(itemView) {
            findMatchingTitle(renderedData = item.rendered_data, query = query)?.let {
                // An empty title becomes the placeholder; a null title skips this block and keeps
                // the previous text.
                rowTitle.text = it.ifEmpty { "__" }
            }
            item.form?.let {
                formTitle.text = ""
            }
            setOnClickListener {
                viewModel.postRow(item)
            }
        }

        // Returns the title of the first entry whose value, key or title contains the query (case-insensitive).
        private fun findMatchingTitle(
            renderedData: Map<String, RenderedData>?,
            query: String
        ): String? {

            renderedData?.let {

                val keyList = arrayListOf<String>()
                keyList.addAll(it.keys)

                keyList.forEach { key ->
                    val data = it[key]
                    // Both sides are lowercased, so query "Ali" matches value "alice". The value
                    // goes through a string template, so a null value reads as "null". An empty
                    // query matches the first entry.
                    if (data != null && ("${data.value}".lowercase().contains(query.lowercase()) ||
                        key.lowercase().contains(query.lowercase()) ||
                        data.title?.lowercase()?.contains(query.lowercase()) == true)
                    ) {

                        // Because forEach is inline, this returns from findMatchingTitle itself,
                        // not just the lambda; a match whose title is null yields null.
                        return data.title
                    }

                }

            }
            // Reached when renderedData is null or no entry matches.
            return "___"
        }
    }
}
