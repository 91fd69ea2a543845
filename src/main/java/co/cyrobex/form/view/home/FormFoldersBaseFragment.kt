/*
 * Base fragment for one category's folders and forms. It opens sheets and dialogs for folder
 * actions, folder creation and editing, form actions and picking a new form's type, then turns the
 * user's choices into calls on FolderViewModel and FormViewModel or into activity launches. The
 * sheets and pickers call back into this fragment through its listener interfaces, and it keeps
 * the current sheet instances in fields so later callbacks can dismiss them. categorySlug is
 * shared state: new folders, folder edits and new forms all use it, and it is handed to the form
 * view model when the view is created. Observers attach in onViewCreated, and bindedView must be
 * assigned before any snackbar is shown.
 */
package co.cyrobex.form.view.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.base.BaseViewModel
import app.folder.callback.ActionListener
import app.folder.callback.FolderEditorListener
import app.folder.callback.TypeListener
import co.cyrobex.form.view.folders.FoldersActionsSheet
import co.cyrobex.form.view.form.FormActionsBaseFragment
import co.cyrobex.form.view.form.access.AccessCategoryActivity
import co.cyrobex.form.view.form.newForm.FormTypeFragment
import co.cyrobex.form.view.form.newForm.NewFolderFragment
import co.cyrobex.form.view.form.newForm.NewFormSheet
import co.cyrobex.formCommon.base.MoveToCategoryDialog
import co.cyrobex.formCommon.dialog.FormActionsSheet
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.Form
import androidx.core.content.ContextCompat
import dialogs.AlertDialogUtils
import app.folder.FolderMenuListener
import formview.CategoryPickListener
import formview.FormAdapter
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources6.StringIds
import app.util.JsonUtils
import app.form.viewmodel.FolderViewModel
import app.form.viewmodel.FormViewModel
import app.ui.visibility.show
import app.resources4.WorkspaceViewModel

open class  FormFoldersBaseFragment : FormActionsBaseFragment(), FolderMenuListener, ActionListener {


    /**
     * Replaced on each openFolderActions call and kept so that later folder callbacks can dismiss
     * the open sheet.
     */
    private var foldersActionsSheet: FoldersActionsSheet? = null
    /**
     * Slug of the shown category; a null value is passed on unchanged to the view models, intents
     * and pick listener.
     */
    var categorySlug: String? = null
    private var newFormSheet: NewFormSheet? = null
    private var formTypeFragment: FormTypeFragment? = null
    /**
     * Receives categorySlug when onOpen fires; while null, nothing is notified.
     */
    var listener: CategoryPickListener? = null
    /**
     * Koin's viewModel() scopes this to the fragment, whereas categoryViewModel uses
     * activityViewModel() and is shared with the host activity.
     */
    val formViewModel: FormViewModel by viewModel()
    /**
     * Must be assigned before the edit-result observer, setToggleState or reloadForms shows a
     * snackbar, otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var bindedView: View
    val folderViewModel: FolderViewModel by viewModel()
    var isFolderDirty = false
    private var newFolderFragment: NewFolderFragment? = null

    val categoryViewModel: WorkspaceViewModel by activityViewModel()


    var pendingTitle: String? = ""

    var folderName: String? = ""
    fun dismissNewFormSheet() {
        newFormSheet?.dismiss()
    }

    private fun observeViewModels() {
        // Each non-null search result list is saved through the view model; null emissions are
        // skipped.
        formViewModel.formsSearchLive.observe(viewLifecycleOwner) { forms ->
            forms?.let {
                formViewModel.launchSaveFormsList(it)
            }
        }



        // Reads categorySlug once, at view creation, so the slug must be set before then; later
        // assignments are not forwarded by this method.
        formViewModel.setCategorySlug(categorySlug)
        formViewModel.editResultLive.observe(viewLifecycleOwner) {
            it?.let {
                Logger.log("copyformDatammm")
                // The snackbar appears only when the edit result carries a form.
                if (it.form != null) JsonUtils.showSnackbar(bindedView,getString(
                        StringIds.done))
            }
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed for this fragment to take part in options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onDestroy() {
        super.onDestroy()



    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers use viewLifecycleOwner, which exists only once the view is created, so
        // this call cannot move into onCreate.
        observeViewModels()
    }



    override fun onFolderRename(folder: Folder) {
        // Confirmation dialog: only OK calls refreshFolder and then deleteFolder with the folder
        // slug and closes the folder sheet; cancel only dismisses.
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
        AlertDialogUtils.setMessage(builder, getString(StringIds.are_you_sure))
        builder.setPositiveButton(android.R.string.ok) { _, _ ->

            folderViewModel.refreshFolder(folder.slug)
            folderViewModel.deleteFolder(folder.slug)
            foldersActionsSheet?.dismiss()
        }
        builder.setNegativeButton(android.R.string.cancel, null)

        builder.create().apply {
            // Buttons are styled inside the show listener because getButton returns null until the
            // dialog is shown; requireNotNull turns a missing button into an
            // IllegalArgumentException carrying the given message.
            this.setOnShowListener {
                requireNotNull(getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
                        .setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light))
                requireNotNull(getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
                        .setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))

                requireNotNull(getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }.show()
                requireNotNull(getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }.text = getString(StringIds.ok)
                requireNotNull(getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }.text = getString(StringIds.cancel)
            }
            show()
        }
    }

    private fun openEditForm(type: String) {
        formTypeFragment?.let {
            it.dismiss()
        }
        // The activity class is looked up by name at runtime, so if that class is absent, this
        // line throws ClassNotFoundException.
        val intent = Intent(requireActivity(), Class.forName("co.cyrobex.formuisetting.edit.EditViewFormActivity"))
        // The editor receives newForm = true, the type chosen in the picker and the current
        // category slug.
        intent.putExtra("newForm", true)
        intent.putExtra("formType", type)
        intent.putExtra("category", categorySlug)
        JsonUtils.openActivity(requireActivity(), intent)
    }




    fun showNewFormSheet() {
        // A new sheet is built on every call and given this fragment as its listener.
        newFormSheet = NewFormSheet().apply {
            listener = this@FormFoldersBaseFragment
        }
        newFormSheet?.show(childFragmentManager, null)
    }

    override fun onFolderDelete(folder: Folder) {
        // Closes the folder sheet, then opens the folder editor with status "color".
        foldersActionsSheet?.dismiss()

        showFolderEditor(folder,"color")

    }

    override fun onFolderShare(folder: Folder) {

        // refresh() dismisses any open form actions sheet before the move dialog appears.
        refresh()

        MoveToCategoryDialog().apply {
            setMoveTarget(null, folder)
        }.show(childFragmentManager, null)

    }

    override fun onFolderMove(folder: Folder) {
        foldersActionsSheet?.dismiss()
        // Closes the folder sheet, then opens the folder editor with status "rename".
        showFolderEditor(folder,"rename")
    }

    override fun onOpen() {
        listener?.onFolderPicked(categorySlug)
    }

    fun setPickListener(listener: CategoryPickListener) {
        this.listener = listener
    }

    fun openFolderActions(folder: Folder) {
        // The sheet gets the folder, this fragment as callback target and the fragment-scoped
        // FolderViewModel.
        foldersActionsSheet = FoldersActionsSheet().apply {
            initialize(folder, this@FormFoldersBaseFragment, folderViewModel)
        }
        foldersActionsSheet?.show(childFragmentManager, null)
    }

    override fun onFolderOpen(folder: Folder) {
        val intent = Intent(requireActivity(), AccessCategoryActivity::class.java)
        // AccessCategoryActivity receives only the folder slug, under the key "slug".
        intent.putExtra("slug", folder.slug)
        JsonUtils.openActivity(requireActivity(), intent)
    }



    override fun onRefresh() {
        // Editor with null folder and null status: onFolderCreate creates the folder in
        // categorySlug and then dismisses, onFolderSelected does nothing, and cancel dismisses.
        newFolderFragment = NewFolderFragment()
        newFolderFragment?.setup(object : FolderEditorListener {
            override fun onFolderCreate(title: String?, selectedColor: String) {

                folderViewModel.createNewFolder(title, selectedColor, categorySlug)
                newFolderFragment?.dismiss()
            }

            override fun onFolderSelected(folder: Folder?) {
            }

            override fun onCancel() {

                newFolderFragment?.dismiss()
            }
        }, null, JsonUtils.getColors(),null)
        // The tag "newFolderFragment" is the same one used by showFolderEditor.
        newFolderFragment?.show(childFragmentManager, "newFolderFragment")
    }

    fun showFolderEditor(folder: Folder,status:String) {
        // Same editor as in onRefresh, but given an existing folder and a status; here only
        // onFolderSelected acts, dismissing the editor and saving the returned folder against
        // categorySlug, while onFolderCreate does nothing.
        newFolderFragment = NewFolderFragment()
        newFolderFragment?.setup(object : FolderEditorListener {
            override fun onFolderCreate(title: String?, selectedColor: String) {

            }

            override fun onFolderSelected(folder: Folder?) {
                newFolderFragment?.dismiss()
                folderViewModel.editFolder(folder, categorySlug)
            }

            override fun onCancel() {

                newFolderFragment?.dismiss()
            }
        }, folder, JsonUtils.getColors(),status)
        newFolderFragment?.show(childFragmentManager, "newFolderFragment")
    }

    override fun refresh() {
        // Does nothing if openFormActions has not run yet.
        formActionsSheet?.dismiss()
    }

    override fun onClose() {
        // Closing leads on to choosing the type of a new form.
        showFormTypePicker(childFragmentManager)
    }


    fun showFormTypePicker(fm: FragmentManager) {
        // The type listener is attached after show(); a selection calls openEditForm, which
        // dismisses this picker and launches the editor for that type.
        formTypeFragment = FormTypeFragment().apply {
            show(fm, "FormTypeFragment")
        }
        formTypeFragment?.setTypeListener(object : TypeListener {
            override fun onTypeSelected(type: String) {
                openEditForm(type)
            }
        })
    }
    /**
     * Set by openFormActions so that refresh() can dismiss the current form sheet.
     */
    private var formActionsSheet: FormActionsSheet? = null
    fun openFormActions(form: Form,holder: FormAdapter.FormViewHolder) {
        formActionsSheet = FormActionsSheet().apply {
            // The sheet gets the form, this fragment as callback target and the fragment-scoped
            // FormViewModel.
            initialize(form, this@FormFoldersBaseFragment, formViewModel)
        }
        formActionsSheet?.show(childFragmentManager, null)
    }

    override fun setToggleState(txt: String, drawable: Drawable) {
        // Only shows the generic done snackbar, so bindedView must already be set.
        JsonUtils.showSnackbar(bindedView,getString(StringIds.done));
    }

    override fun reloadForms() {
        JsonUtils.showSnackbar(bindedView,getString(StringIds.done));
    }

    override fun getBaseViewModel(): BaseViewModel {
        // Hands FormActionsBaseFragment the fragment-scoped formViewModel as its BaseViewModel.
        return formViewModel
    }
}
