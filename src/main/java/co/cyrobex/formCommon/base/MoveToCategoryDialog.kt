/*
 * Lets the user pick a destination folder and then moves either a form or a folder into it through
 * the view models. The caller sets the target with setMoveTarget and can supply folders;
 * FolderViewModel's categories LiveData also supplies them, with a dashboard entry put first, and
 * they fill a FolderAdapter that the search view filters. Tapping a row stores its slug, which the
 * move button reads when clicked. If a form is set, the move edits the form's category; otherwise
 * it changes the folder's parent. A non-null result from either view model brings the button back,
 * shows a snackbar and closes the dialog.
 */
package co.cyrobex.formCommon.base

import app.util.showSnackbar
import app.util.JsonUtils
import app.ui.adapters.FolderAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.EditFormReq
import co.cyrobex.formModel.form.Form
import app.databinding.MoveCategoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.StringResources
import app.form.viewmodel.FolderViewModel
import app.form.viewmodel.FormViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
class MoveToCategoryDialog : DialogFragment() {

    private lateinit var binding: MoveCategoryBinding
    private val categoryViewModel: FolderViewModel by viewModel()
    private val formViewModel: FormViewModel by viewModel()
    /**
     * Search filtering always starts from this full list, and the list is replaced only through
     * setFolders.
     */
    var folders: ArrayList<Folder> = ArrayList()
        private set
    var folderToMove: Folder? = null
    var formToMove: Form? = null

    /**
     * Set this before the user taps move; with both null, a move click only swaps the button for
     * the progress bar.
     */
    fun setMoveTarget(form: Form?, folder: Folder?) {
        formToMove = form
        folderToMove = folder
    }

    /**
     * Changes the list passed in by putting a dashboard Folder with an empty slug at index 0, so
     * the caller's list changes too; calling twice with the same list puts two dashboard entries
     * in it.
     */
    fun setFolders(folders: ArrayList<Folder>) {
        val mlist = folders
        val dashboard =  Folder("", getString(StringResources.dashboard) )
        mlist.add(0, dashboard)
        this.folders = mlist
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MoveCategoryBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let {
            styleWindow(window = it)
        }


        // Prevent canceling the dialog when tapped outside
        dialog?.setCanceledOnTouchOutside(false)

        // The row-click lambda writes this value and the move button's lambda reads it, so a move
        // sends the last folder picked, or the initial value if nothing was picked.
        var selectedFolderSlug = ""

        val title: TextView = binding.moveTitleText
        val cancel = binding.closeButton
        val moveBtn = binding.moveButton

        categoryViewModel.loadAllFolders()
        categoryViewModel.categories.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                setFolders(list)
                // The list arrives after the adapter was given the empty one; it gets this one.
                (binding.cityRecyclerView.adapter as? FolderAdapter)?.run { setFolders(folders); notifyDataSetChanged() }
            }
        }

        // Clearing the query calls onQueryTextChange with empty text, which shows the list again,
        // so hiding the list has to come after it.
        val moveToFolderAdapter = FolderAdapter(categoryViewModel) { parent ->

                selectedFolderSlug = parent.slug

                binding.moveToText.text= getString(StringResources.move_to_new_folder) + ":   " +parent.title
                binding.citySearchView.setIconified(true)
                binding.citySearchView.setQuery("", true)

                hide(binding.cityRecyclerView)
            }




        // The slug is passed as a lambda so it is read when the button is clicked, not when the
        // listener is set.
        moveBtn.setOnClickListener { onMoveClicked({ selectedFolderSlug }, it) }
        cancel.setOnClickListener { onCancelClicked(it) }



        with(binding) {
            cityRecyclerView.layoutManager = LinearLayoutManager(cityRecyclerView.context)
            cityRecyclerView.adapter = moveToFolderAdapter
            // This is usually empty until the categories observer fills the list.
            moveToFolderAdapter.setFolders(folders)
            moveToFolderAdapter.notifyDataSetChanged()
            citySearchView.setOnQueryTextListener(object :
                SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                // A query of one character is ignored. Otherwise the match is a case-insensitive
                // substring test, so "re" matches "Reports". If nothing matches, the full list is
                // shown instead of an empty one.
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Filter the list only if the text is longer than one character or empty
                    if (newText != null && (newText.length > 1 || newText.isEmpty())) {
                        show(binding.cityRecyclerView)
                        val filteredList = folders.filter {
                            it.title?.uppercase()?.contains(newText.uppercase()) == true
                        }
                        moveToFolderAdapter.setFolders(filteredList.ifEmpty { folders })
                        moveToFolderAdapter.notifyDataSetChanged()
                    }
                    return true
                }
            })




            // format
            val formMvString = StringBuilder()
            // The form and folder titles are joined with no separator, so if both targets are set,
            // both titles appear together.
            formMvString.append(" ")
            formMvString.append(formToMove?.title ?: "")
            formMvString.append(folderToMove?.title ?: "")
            formMvString.append(" ")
            title.text = formMvString.toString()

            // observer
            formViewModel.createFormLive.observe(this@MoveToCategoryDialog) { form ->
                if (form?.form != null) {
                    hide(moveProgressBar)
                    show(moveBtn)
                    JsonUtils.showSnackbar(title, getString(StringResources.updates_saved))
                    dismiss() // Dismiss the dialog
                }
            }


            // observer
            categoryViewModel.folderDetail.observe(this@MoveToCategoryDialog) { form ->
                if (form?.category != null) {
                    hide(moveProgressBar)
                    show(moveBtn)
                    JsonUtils.showSnackbar(title, getString(StringResources.updates_saved))
                    dismiss() // Dismiss the dialog
                }
            }

        }
    }


    /**
     * Centers the window at full width with a transparent 36px inset on each side, and keeps the
     * soft keyboard open for the search field.
     */
    private fun styleWindow(window: Window) {
        window.setGravity(Gravity.CENTER)

        // set a 36px transparent inset around dialog's layout
        val insetFromEdges = 36
        window.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                insetFromEdges,
                insetFromEdges,
                insetFromEdges,
                insetFromEdges
            )
        )

        val attrs = window.attributes
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT

        // keep the soft keyboard visible
        attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        window.attributes = attrs
    }

    /**
     * The form takes priority over the folder. Its slug must be set before the update request is
     * staged and launched.
     */
    private fun onMoveClicked(getFolderSlug:() -> String, view: View) {

        show(binding.moveProgressBar)
        hide(binding.moveButton)
        if(formToMove !=null){
            formViewModel.setFormSlug(formToMove?.slug ?:"")
            formViewModel.updateForm(EditFormReq().apply { category = getFolderSlug() }, null)
            formViewModel.launchEditForm()
        }else if(folderToMove !=null){
            // Moves the folder under the selected parent, with an empty string standing in for any
            // missing slug.
            categoryViewModel.changeFolderParent(folderToMove?.slug?: "", getFolderSlug())
        }
    }

    /**
     * Closes without sending any request.
     */
    private fun onCancelClicked(view: View) {
        // Close the dialog
        dismiss()
    }
}
