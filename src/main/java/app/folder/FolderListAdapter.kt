/*
 * Shows an in-memory list of folders in a RecyclerView. Assigning collection triggers a full
 * notifyDataSetChanged through CollectionChangeObserver, so replacing the list is the only way to
 * refresh the rows. FolderListViewHolder binds the title, transition names and tint as in the
 * paged adapter, but with MULTIPLY blending and logging. Clicks are reported to the
 * FolderActionListener: a long press and the option button call onFolderSelected, and tapping the
 * card calls onFolderOptionsClick anchored on the card layout.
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
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.common.Logger
import app.resources6.LayoutIds
import app.resources6.ViewIds
import app.util.JsonUtils
import co.cyrobex.formModel.cat.Folder
import java.io.Serializable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.koin.core.component.KoinComponent

class FolderListAdapter(

    private val folderListener: FolderActionListener
) : RecyclerView.Adapter<FolderListAdapter.FolderListViewHolder>() {

    class FolderListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Serializable,
        KoinComponent {
        private var cardLayout: RelativeLayout = itemView.findViewById(ViewIds.form_card_layout)
        private var titleView: TextView = itemView.findViewById(ViewIds.main_form_title)
        private var optionButton: ImageButton = itemView.findViewById(ViewIds.main_form_option_btn)
        private var logoView: ImageView = itemView.findViewById(ViewIds.main_form_logo)
        private val context: Context

        init {
            context = itemView.context
        }

        /**
         * All fields are cleared before binding, because a recycled holder would otherwise keep
         * the previous folder's title, transition name or tint.
         */
        fun bindFolder(item: Folder?) {
            titleView.text = null
            logoView.transitionName = null
            itemView.transitionName = null
            logoView.clearColorFilter()

            item?.let {
                it.title?.let { title ->
                    titleView.text = title
                    logoView.transitionName = title
                    itemView.transitionName = title
                }

                // An empty color skips tinting. For example, "00FF00" becomes "#8000FF00", and
                // MULTIPLY darkens the logo's own colors by that tint rather than replacing them
                // as SRC_IN does.
                it.color?.let { color ->

                    if (color.orEmpty().length > 0) {
                        Logger.log("color folder "+it.color)
                        // "#80" puts a half-transparent alpha in front of the folder's hex color
                        logoView.setColorFilter(
                            JsonUtils.parseColor("#80" + it.color),
                            PorterDuff.Mode.MULTIPLY
                        )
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
     * Runs afterChange after every assignment, even when the same list is assigned again, and
     * rebinds every visible row without item animations. Changing the contents of the list in
     * place does not notify.
     */
    private class CollectionChangeObserver(
        initialValue: List<Folder>,
        private val adapter: FolderListAdapter
    ) :
        ObservableProperty<List<Folder>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<Folder>,
            newValue: List<Folder>
        ) =
            adapter.notifyDataSetChanged()
    }

    private var context: Context? = null
    /**
     * Typed List<Folder> through the delegate and starts empty, so getItemCount is 0 until a list
     * is assigned.
     */
    internal var collection
            by CollectionChangeObserver(emptyList(), this)


    override fun getItemCount(): Int {
        return collection.size
    }

    /**
     * Items here are never null, so unlike the paged adapter there is no branch for clearing
     * listeners. Each bind overwrites the listeners with lambdas that capture this position's
     * folder.
     */
    override fun onBindViewHolder(holder: FolderListViewHolder, position: Int) {
        val folder = collection[position]
        // Logs every bind, which happens for each visible row after each assignment to collection.
        Logger.log("onBindViewHolder " + folder)
        folder.let {
            holder.bindFolder(folder)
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
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderListViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.layout_folders, parent, false)
        context = parent.context
        return FolderListViewHolder(view)
    }

    /**
     * Returning true consumes the long press so the card click does not also fire.
     */
    private fun handleLongClick(folder: Folder, view: View): Boolean {
        folderListener.onFolderSelected(folder)
        return true
    }

    /**
     * The card layout, not the tapped view, is passed to the listener as the view to anchor on.
     */
    private fun handleCardClick(
        folder: Folder,
        holder: FolderListViewHolder,
        view: View
    ) {
        folderListener.onFolderOptionsClick(folder, holder.getCardLayout())
    }

    private fun handleOptionClick(folder: Folder, view: View) {
        folderListener.onFolderSelected(folder)
    }

}
