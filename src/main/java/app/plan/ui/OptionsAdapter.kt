/*
 * Shows a list of string resource ids in a RecyclerView, one TextView per item.
 */
package app.plan.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import resources.R

/**
 * Options Adapter (options list)
 */
class OptionsAdapter : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

    /**
     * Holds resource ids rather than text, and changing it does not notify the adapter, so the
     * caller must call a notify method.
     */
    var collection = ArrayList<Int>()

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bindOption(collection[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_options_item, parent, false)
        return OptionViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById<TextView>(R.id.option_title)


        fun bindOption(items: Int) {
            // setText(Int) looks the value up as a string resource, so the value must be a valid
            // resource id or Resources.NotFoundException is thrown.
            titleView.setText(items)
        }

    }
}
