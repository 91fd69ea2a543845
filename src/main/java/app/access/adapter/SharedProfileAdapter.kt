/*
 * Lists the profiles a form is shared with. Each row shows a name, a contact line, a spinner of
 * access levels and a remove button, and edits go to FormAccessViewModel. A spinner choice writes
 * the chosen AccessType's access into the SharedProfiles item and passes the item to setProfiles.
 * The remove button hands the item and its current adapter position to the view model. Each holder
 * owns an AccessAdapter over the accessTypes list it was given when created.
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
import app.form.viewmodel.FormAccessViewModel
import app.resources6.LayoutIds
import app.resources6.ViewIds
import co.cyrobex.formModel.form.access.list.SharedProfiles
import co.cyrobex.formModel.form.accessTypes.AccessType
import co.cyrobex.common.Logger
class SharedProfileAdapter(private val viewModel: FormAccessViewModel) :
    RecyclerView.Adapter<SharedProfileAdapter.ProfileViewHolder>() {
    var collection = ArrayList<SharedProfiles>()
    var accessTypes = ArrayList<AccessType>()


    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.bind(
            collection[position],
            position,
            viewModel,
            accessTypes
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ProfileViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView: View = layoutInflater.inflate(LayoutIds.layout_profile_item_list, parent, false)

        return ProfileViewHolder(itemView, accessTypes)
    }

    fun removeAt(i: Int) {
        collection.removeAt(i)
        notifyItemRemoved(i)
        // Rebinds the rows that shifted down after a removal. For example, removing index 0 of 3
        // rebinds indexes 0 and 1.
        notifyItemRangeChanged(i, itemCount)
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    class ProfileViewHolder(itemView: View, accessTypeList: ArrayList<AccessType>) :
        RecyclerView.ViewHolder(itemView) {
        private var adapter = AccessAdapter(accessTypeList)
        private val titleText: TextView
        private val emailText: TextView
        private var spinner: Spinner
        private var removeButton: ImageView
        private var selectionReady: Boolean = false

        init {
            spinner = itemView.findViewById(ViewIds.edit_access_spinner)
            removeButton = itemView.findViewById(ViewIds.remove_profile_btn)
            titleText = itemView.findViewById(ViewIds.title_text)
            emailText = itemView.findViewById(ViewIds.access_email_text)
        }

        fun bind(
            items: SharedProfiles,
            position: Int,
            viewModel: FormAccessViewModel,
            accessTypeList: ArrayList<AccessType>
        ) {
            // Cleared first so a recycled row never keeps text from its previous profile when
            // fields are null.
            titleText.text = ""
            emailText.text = ""
            items.profile?.let {
                it.first_name?.let { it ->
                    titleText.text = it
                }

                it.phone_number?.let { it ->
                    emailText.text = it
                }

                // Runs after the phone number, so when both are present the email is what the
                // second line shows.
                it.email?.let { email ->
                    emailText.text = email
                }
            }


            // The first selection comes from setSelection below, not from the user
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    id: Long
                ) {
                    // The first callback after bind is the programmatic one and is skipped. Later
                    // callbacks set items.access from accessTypes[i] and push the item to the view
                    // model.
                    if (selectionReady) {
                        val item: AccessType? = adapter.getItem(i)
                        items.access = item?.access
                        viewModel.setProfiles(items)
                    }
                    selectionReady = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // Reset per bind since the holder may be reused for another profile.
            selectionReady = false
            spinner.adapter = adapter
            items.access?.let {
                Logger.log("access $it")
                // The index mapping assumes accessTypes is ordered read, editor, edit, delete,
                // owner, so "owner" selects 4. A null or unknown access leaves the selection
                // untouched.
                when (it) {
                    "read" -> spinner.setSelection(0, false)
                    "editor" -> spinner.setSelection(1, false)
                    "edit" -> spinner.setSelection(2, false)
                    "delete" -> spinner.setSelection(3, false)
                    "owner" -> spinner.setSelection(4, false)
                }
            }

            removeButton.setOnClickListener {
                viewModel.setUserToRemove(items)
                // adapterPosition is read at click time, so it reflects removals made after this
                // row was bound.
                viewModel.setAdapterPosition(adapterPosition)
            }
        }
    }

}
