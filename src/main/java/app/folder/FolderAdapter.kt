/*
 * Shows paged folders in a RecyclerView. PagingDataAdapter diffs the pages with
 * FolderDiffCallback. FolderViewHolder draws each folder's title, transition names and logo tint,
 * and onBindViewHolder wires the row's clicks to the FolderActionListener. A long press and the
 * option button both report onFolderSelected, while tapping the card reports onFolderOptionsClick
 * anchored on the card layout.
 */
package app.folder

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources6.LayoutIds
import app.resources6.ViewIds
import app.util.JsonUtils
import co.cyrobex.formModel.cat.Folder
import java.io.Serializable
import org.koin.core.component.KoinComponent

/**
 * PagingDataAdapter can hand out null placeholders while pages load, so binding clears the row for null items.
 */
class FolderAdapter(private val folderListener: FolderActionListener) :
    PagingDataAdapter<Folder, FolderAdapter.FolderViewHolder>(FolderDiffCallback()), Serializable {

    /**
     * Looks up the four child views of layout_folders once per inflated row and reuses them on
     * every rebind.
     */
    class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Serializable, KoinComponent {
        private var cardLayout: RelativeLayout = itemView.findViewById(ViewIds.form_card_layout)
        private var titleView: TextView = itemView.findViewById(ViewIds.main_form_title)
        private var optionButton: ImageButton = itemView.findViewById(ViewIds.main_form_option_btn)
        private var logoView: ImageView = itemView.findViewById(ViewIds.main_form_logo)
        private val context: Context

        init {
            context = itemView.context
        }

        /**
         * Holders are recycled, so every field is reset first; otherwise a folder without a title
         * or color would keep the previous folder's text, transition name or tint.
         */
        fun bindFolder(item:Folder?){
            titleView.text = null
            logoView.transitionName = null
            itemView.transitionName = null
            logoView.clearColorFilter()
            item?.let {
                // The title is used both as the text and as the shared-element transition name of
                // the logo and the row, so two folders with the same title get the same transition
                // name.
                it.title?.let {title->
                    titleView.text = title
                    logoView.transitionName = title
                    itemView.transitionName = title
                }

                // An empty color leaves the logo untinted. For example, color "FF0000" becomes
                // "#80FF0000", half-transparent red, and SRC_IN paints that color over the logo's
                // opaque pixels while keeping its shape.
                it.color?.let {color->

                    if (color.orEmpty().length>0){
                        // "#80" puts a half-transparent alpha in front of the folder's hex color
                        logoView.setColorFilter(JsonUtils.parseColor("#80"+it.color), PorterDuff.Mode.SRC_IN)
                    }
                }
            }
        }

        fun getCardLayout(): RelativeLayout {
            return cardLayout
        }

        fun getOptionButton(): ImageButton {
            return optionButton
        }

    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderAdapter.FolderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.layout_folders, parent, false)
        return FolderViewHolder(view)
    }

    /**
     * Returning true consumes the long press, so the ordinary click listener does not also fire.
     */
    private fun handleLongClick(folder: Folder, view: View): Boolean {
        folderListener.onFolderSelected(folder)
        return true
    }

    /**
     * The card layout is passed as the view to anchor on, not the clicked view.
     */
    private fun handleCardClick(folder: Folder, holder: FolderViewHolder, view: View) {
        folderListener.onFolderOptionsClick(folder, holder.getCardLayout())
    }

    private fun handleOptionClick(folder: Folder, view: View) {
        folderListener.onFolderSelected(folder)
    }

    /**
     * The lambdas capture this position's folder, so they are replaced on every bind to avoid
     * reporting the folder a recycled row showed before.
     */
    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder = getItem(position)
        holder.bindFolder(folder)
        folder?.let {
            holder.itemView.setOnLongClickListener { view ->
                handleLongClick(
                    folder,
                    view
                )
            }
            holder.itemView.setOnClickListener { view ->
                handleCardClick(
                    folder,
                    holder,
                    view
                )
            }
            holder.getOptionButton().setOnClickListener { view -> handleOptionClick(folder, view) }
        }
        // A placeholder row gets no listeners, so tapping it while its page loads reports nothing.
        if (folder == null) {
            holder.itemView.setOnLongClickListener(null)
            holder.itemView.setOnClickListener(null)
            holder.getOptionButton().setOnClickListener(null)
        }

    }



}
