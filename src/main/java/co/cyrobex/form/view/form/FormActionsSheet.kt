/*
 * Shows a bottom-sheet dialog of actions for one form from a list row. onCreateDialog inflates the
 * layout, sets it as the dialog content, attaches the sheet behavior and passes the form, the row
 * holder, the view model and this sheet as listener to the actions view. That view reports back
 * through the listener methods, where closeActions dismisses the sheet. On each start the sheet is
 * set to collapsed, and once it is swiped hidden the fragment is dismissed.
 */
package co.cyrobex.form.view.form

import co.cyrobex.common.config.AdConfig
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import co.cyrobex.formModel.form.Form
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.base.forms.AppStrings
import app.base.forms.LayoutRes
import app.databinding.FormsBottomSheetBinding
import app.base.forms.ui.list.FormActionListener
import formview.FormAdapter as FormListAdapter
import app.form.viewmodel.FormViewModel as MainViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent

class FormActionsSheet(private val form: Form? = null, private val holder: FormListAdapter.FormViewHolder? = null) :
    BottomSheetDialogFragment(), FormActionListener, KoinComponent {
    /**
     * Resolved through Koin only on first read (from setupActions). NONE skips locking, so reads
     * are assumed to come from the main thread.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MainViewModel>()
    }

    private val viewModel: MainViewModel
        get() = viewModelLazy.value as MainViewModel
    private var viewCache: HashMap<Int, View>? = null
    lateinit var binding: FormsBottomSheetBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The superclass builds a BottomSheetDialog, so this cast holds.
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Recreated by the system (rotation, process restore), the sheet has no form or row: it
        // closes, and the row's actions button opens it again.
        if (savedInstanceState != null) return dialog.also { dismissAllowingStateLoss() }
        // Inflated with no parent because setContentView attaches the root to the dialog's sheet
        // container.
        binding = FormsBottomSheetBinding.inflate(
            LayoutInflater.from(getContext()),
            null, false
        )
        dialog.setContentView(binding.getRoot())
        // Runs after setContentView because the behavior is looked up on the root's parent, which
        // exists only once the root is in the dialog.
        setupBehavior(binding.getRoot())
        setupActions()
        onRootReady(binding.getRoot())
        return dialog
    }

    fun onRootReady(view: View?) {}
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        // With the auto peek height set in setupBehavior, each start shows the sheet at its peek
        // height rather than expanded.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun closeActions() {
        dismiss()
    }

    override fun onActionCompleted() {}

    override fun showMessage(string: String, drawable: Drawable) {}

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    /**
     * Needs form and holder set: a null throws here. When active is true the button reads the
     * unActive_form string, when false the active_form string, and when null the layout's own text
     * is kept.
     */
    fun setupActions() {
        if (form!!.active != null) if ((form.active)!!) binding.formsActions.unActiveForm
            .setText(getString(AppStrings.unActive_form)) else binding.formsActions.unActiveForm
            .setText(getString(AppStrings.active_form))
        binding.formsActions.setLanguage(AdConfig)
        binding.formsActions.setForm(form)
        binding.formsActions.setHolder(holder!!)
        binding.formsActions.setViewModel(viewModel)
        binding.formsActions.setListener(this)
    }

    fun setupBehavior(view: View?) {
        // The sheet container that holds the root; BottomSheetBehavior.from throws if that view's
        // layout params carry no BottomSheetBehavior.
        val parent = view!!.getParent() as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
        // Close the fragment once the sheet has been swiped away
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            public override fun onStateChanged(
                view: View,
                newState: Int
            ) {
                // Other states, such as collapsed or dragging, leave the dialog open.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            public override fun onSlide(view: View, slideOffset: Float) {}
        })
    }

}
