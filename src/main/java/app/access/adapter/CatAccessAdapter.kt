/*
 * Shows one row per CatAccessProfile, each with a name, a spinner of access levels and a remove
 * button, and reports edits through CatAccessListener. The caller fills collection and
 * accessTypes. Each view holder builds its own AccessAdapter over the accessTypes list it receives
 * when it is created. Binding maps the profile's shared_access string to a spinner index. When the
 * user picks a level, the chosen AccessType's access is written back into the same profile object
 * before onAccessChanged is called.
 */
package app.access.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources6.LayoutIds
import app.resources6.ViewIds
import app.ui.visibility.hide
import co.cyrobex.formModel.cat.access.CatAccessProfile
import co.cyrobex.formModel.form.accessTypes.AccessType
import co.cyrobex.common.Logger
class CatAccessAdapter(private val listener: CatAccessListener) :
    RecyclerView.Adapter<CatAccessAdapter.CatAccessViewHolder>() {
    var collection = ArrayList<CatAccessProfile>()
    var accessTypes = ArrayList<AccessType>()


    override fun onBindViewHolder(holder: CatAccessViewHolder, position: Int) {
        holder.bind(
            collection[position],
            position,
            listener, accessTypes
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): CatAccessViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView: View = layoutInflater.inflate(LayoutIds.layout_profile_item_list, parent, false)

        // The holder's AccessAdapter keeps this list object, so replacing accessTypes with a new
        // list later does not reach holders already created.
        return CatAccessViewHolder(itemView, accessTypes)
    }

    fun removeAt(i: Int) {
        collection.removeAt(i)
        notifyItemRemoved(i)
        // Rows after the removed one are rebound so the position captured by their remove click
        // handler matches their new index. For example, removing index 1 of 4 leaves 3 rows and
        // rebinds from index 1.
        notifyItemRangeChanged(i, itemCount)
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    class CatAccessViewHolder(itemView: View, accessTypeList: ArrayList<AccessType>) :
        RecyclerView.ViewHolder(itemView) {
        private var adapter = AccessAdapter(accessTypeList)
        private val nameText: TextView
        private val emailText: TextView
        private var spinner: Spinner
        private var removeButton: ImageView
        /**
         * False until the spinner's first onItemSelected after a bind has been swallowed.
         */
        private var selectionReady: Boolean = false

        init {
            spinner = itemView.findViewById(ViewIds.edit_access_spinner)
            removeButton = itemView.findViewById(ViewIds.remove_profile_btn)
            nameText = itemView.findViewById(ViewIds.title_text)
            emailText = itemView.findViewById(ViewIds.access_email_text)
        }

        fun bind(
            items: CatAccessProfile,
            position: Int,
            listener: CatAccessListener,
            accessTypeList: ArrayList<AccessType>
        ) {
            nameText.text = "${items.first_name ?: ""} ${items.last_name ?: ""}"
            hide(emailText)

            // The first selection comes from setSelection below, not from the user
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    id: Long
                ) {
                    // Only callbacks after the first one since bind count as user choices. i
                    // indexes the accessTypes list, so the profile takes that entry's access.
                    if (selectionReady) {
                        val item: AccessType? = adapter.getItem(i)
                        Logger.log("onItemSelected $item")
                        items.shared_access = item?.access
                        listener.onAccessChanged(items)
                    }
                    selectionReady = true

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // Reset on every bind because a recycled holder keeps the flag from its previous row.
            selectionReady = false
            spinner.adapter = adapter
            // A recycled row may have had the button hidden for an owner, so it is shown again
            // before the checks below.
            removeButton.visibility = View.VISIBLE
            items.shared_access?.let {
                // Assumes accessTypes is ordered read, editor, edit, delete, owner, so "edit"
                // selects index 2. A string matching none of these leaves the selection and the
                // button as they are.
                when (it) {
                    "read" -> spinner.setSelection(0, false)
                    "editor" -> spinner.setSelection(1, false)
                    "edit" -> spinner.setSelection(2, false)
                    "delete" -> spinner.setSelection(3, false)
                    "owner" -> {
                        hide(removeButton)
                        spinner.setSelection(4, false)
                    }
                }
            } ?: run {
                hide(removeButton)
                spinner.setSelection(4, false)
            }

            removeButton.setOnClickListener {
                listener.onRemove(items, position)
            }
        }
    }

}
