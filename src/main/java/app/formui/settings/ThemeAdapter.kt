/*
 * Lists Theme swatches, each tinted with its theme's button_color, and keeps one swatch
 * highlighted. A tap clears the previously selected ImageView, notifies the ThemeListener, and
 * then marks the tapped view as selected. setThemes replaces the whole list and redraws it.
 */
package app.formui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.resources.applyHexColor
import app.ui.binding3.CircleImageBinding
import co.cyrobex.formModel.form.theme.Theme
import res.R

class ThemeAdapter(private val themeListener: ThemeListener) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {
    private var themes = arrayListOf<Theme>()
    /**
     * This holds the view itself, not a position, and setThemes does not clear it.
     */
    var selectedView : ImageView? = null

    private fun onThemeClicked(item : Theme, holder : ThemeViewHolder, it : View){
        // Deselecting first keeps at most one swatch highlighted through this adapter.
        selectedView?.isSelected = false
        themeListener.onThemeSelected(item)
        selectedView = holder.binding.themeTitleImv
        it.isSelected = true
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val item = themes[holder.bindingAdapterPosition]
        holder.bindTheme(item)
        // The click listener is set again on each bind, so it captures the item and holder of the
        // current binding.
        holder.binding.themeTitleImv.setOnClickListener { onThemeClicked(item, holder, it) }
    }

    override fun getItemCount(): Int { return themes.size }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
            return  ThemeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_theme_item
                    , parent, false))
    }

    fun setThemes(items : ArrayList<Theme>){
        // The caller's list instance is kept, not a copy, so later changes to it appear on the
        // next redraw.
        themes = items
        notifyDataSetChanged()
    }

    class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CircleImageBinding = CircleImageBinding.bind(itemView)

        fun bindTheme(item: Theme) {
            binding.themeTitleImv.applyHexColor(item.button_color)
        }
    }
}
