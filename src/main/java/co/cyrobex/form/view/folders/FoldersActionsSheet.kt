/*
 * Presents a bottom sheet of folder actions whose visible buttons depend on the folder's shared
 * access level. Callers must pass the folder, a FolderMenuListener and the view model through
 * initialize before the dialog is created. onCreateDialog then inflates and attaches the layout,
 * hooks up the sheet behavior and binds the actions for the stored folder. Each button forwards
 * the folder to one of the listener's callbacks. The sheet is set to collapsed on every start, and
 * it dismisses itself when dragged to hidden or when refresh is called.
 */
package co.cyrobex.form.view.folders

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import co.cyrobex.formModel.cat.Folder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.access.binding.FolderActionsBinding
import app.access.binding.FoldersBottomSheetBinding
import app.formui.FormActionHandler
import app.folder.FolderMenuListener
import org.koin.core.component.KoinComponent
import app.form.viewmodel.FolderViewModel
import app.ui.visibility.hide
/**
 * Bottom sheet with the actions for a folder
 * */
class FoldersActionsSheet :
    BottomSheetDialogFragment(),
    FormActionHandler,
    KoinComponent {

    private lateinit var formViewModel: FolderViewModel
    /**
     * Null until initialize runs. If it is still null when the dialog is built, no buttons are
     * hidden and none get click listeners.
     */
    private var folder: Folder? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var binding: FoldersBottomSheetBinding
    private lateinit var actionsBinding: FolderActionsBinding
    private lateinit var lis: FolderMenuListener
    fun initialize(
        folder: Folder,
        lis: FolderMenuListener,
        formVM: FolderViewModel
    ) {

        this.folder = folder
        this.lis = lis
        this.formViewModel = formVM
    }


    private fun hideShareAccessOption() {
        actionsBinding.shareAccessFolder.hide()
    }

    /**
     * The hide helpers cascade: each one hides everything the previous helper hides, plus more
     * buttons.
     */
    private fun hideRemoveOption() {
        hideShareAccessOption()
        actionsBinding.removeFolder.hide()
    }

    private fun hideEditOptions() {
        hideRemoveOption()
        actionsBinding.changeColor.hide()
        actionsBinding.renameFolder.hide()

    }


    private fun bindActions(folder: Folder) {
        // For example, "read" runs hideEditOptions, which hides share access, remove, change color
        // and rename. "edit" hides only share access and remove. "owner" and any unmatched value
        // leave every button visible.
        when (folder.shared_access) {
            "delete" -> hideShareAccessOption()
            "edit" -> hideRemoveOption()
            "read" -> hideEditOptions()
            "owner" -> Unit
        }
        // The listeners capture the folder argument, so a later initialize call does not change
        // them once the dialog has been built.
        actionsBinding.renameFolder.setOnClickListener {
            lis.onFolderMove(folder)
        }
        actionsBinding.changeColor.setOnClickListener {
            lis.onFolderDelete(folder)
        }
        actionsBinding.moveForm.setOnClickListener {
            lis.onFolderShare(folder)
        }
        actionsBinding.shareAccessFolder.setOnClickListener {
            lis.onFolderOpen(folder)
        }
        actionsBinding.removeFolder.setOnClickListener {
            lis.onFolderRename(folder)
        }
    }


    /**
     * A refresh request closes the sheet instead of reloading anything.
     */
    override fun refresh() {
        dismiss()
    }


    override fun setToggleState(
        string: String,
        drawable: Drawable,
    ) {

    }


    override fun onStart() {
        super.onStart()
        // bottomSheetBehavior is assigned in onCreateDialog, which the dialog fragment runs before
        // onStart.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }


    private fun setupBottomSheet(view: View) {
        // The root's parent is the sheet container only after dialog.setContentView. If it had no
        // parent, this cast would fail.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
        //Manage bottom sheet state
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                // Once the user drags the sheet to hidden, the fragment is dismissed so the dialog
                // does not stay open with nothing visible.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    // close dialog
                    this@FoldersActionsSheet.dismiss()
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
            }
        })
    }

    override fun reloadForms() {

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = FoldersBottomSheetBinding.inflate(layoutInflater)
        actionsBinding = FolderActionsBinding.bind(binding.root)
        // The content view must be set before setupBottomSheet, because the behavior is read from
        // the root's new parent.
        dialog.setContentView(binding.root)
        setupBottomSheet(binding.root)
        folder?.let {
            bindActions(it)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


}
