/*
 * Shows a bottom sheet of actions for one form and routes each tap to the matching form operation.
 * A host calls initialize to hand over the form and view model, then shows the sheet.
 * onCreateDialog inflates the layout, hooks the sheet behavior, colours and hides actions by the
 * form's shared_access, sets the activate label, and attaches click listeners. The sheet opens
 * collapsed on each start and dismisses itself when swiped hidden or when refresh runs.
 */
package co.cyrobex.formCommon.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import co.cyrobex.formCommon.base.MoveToCategoryDialog
import co.cyrobex.formModel.form.Form
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.CalculatorFormBinding
import app.databinding.FormsBottomSheetBinding
import org.koin.core.component.KoinComponent
import app.formui.FormActionHandler
import app.resources.ColorResources
import app.resources.StringResources
import app.resources.UrlBuilder
import app.util.AppConstants
import app.form.viewmodel.FormViewModel
import app.ui.visibility.hide
class FormActionsSheet : BottomSheetDialogFragment(), KoinComponent, FormActionHandler {
    /**
     * Read while the dialog is built, so it must be set before the sheet is shown; changing it
     * later does not restyle an already created dialog.
     */
    var form: Form? = null
    private var listener: FormActionHandler? = null
    private var formViewModel: FormViewModel? = null
    /**
     * Assigned in setupBottomSheet during onCreateDialog, which runs before onStart reads it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var binding: FormsBottomSheetBinding
    /**
     * Bound to the same root view as binding, giving typed access to the action rows inside it.
     */
    private lateinit var formActionsBinding: CalculatorFormBinding

    /**
     * The sheet behavior lives on the container that BottomSheetDialog wraps around the content.
     * That container is the view's parent only after setContentView, so the cast fails if this
     * runs earlier.
     */
    private fun setupBottomSheet(view: View) {
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet fully down also dismisses the fragment, so it does not stay
                // attached with an invisible sheet.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    this@FormActionsSheet.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * The form may be null, and then every click handler does nothing. A null view model makes the
     * copy, activate, remove and move taps throw on the !! unwrap.
     */
    fun initialize(form: Form?, listener: FormActionHandler?, formViewModel: FormViewModel?) {
        this.form = form
        this.listener = listener
        this.formViewModel = formViewModel
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = FormsBottomSheetBinding.inflate(layoutInflater)
        // Must follow the inflate above, since it binds to binding.rootLayout.
        formActionsBinding = CalculatorFormBinding.bind(binding.rootLayout)
        dialog.setContentView(binding.rootLayout)
        // Placed after setContentView so that rootLayout has its parent; styling and listeners
        // come last because they use formActionsBinding.
        setupBottomSheet(binding.rootLayout)
        applyAccessStyle()
        updateActiveLabel()
        bindClickListeners()
        return dialog
    }

    private fun bindClickListeners() {
        formActionsBinding.apply {
            copyFormText.setOnClickListener(::onCopyFormClick)
            unActiveFormText.setOnClickListener(::onUnActiveClick)
            removeFormText.setOnClickListener(::onRemoveClick)
            moveFormText.setOnClickListener(::onMoveClick)
            displayFormText.setOnClickListener(::onActionClick)
            displayFormWebText.setOnClickListener(::onShareLinkClick)
            calculatorFormText.setOnClickListener(::onCalculatorClick)
            shareFormAccessText.setOnClickListener(::onShareAccessClick)
            shareFormText.setOnClickListener(::onExtraActionClick)
            formWidgetText.setOnClickListener(::onMoreClick)
            presentationModeText.setOnClickListener(::onPresentationModeClick)
            settingFormText.setOnClickListener(::onSettingClick)
            editViewFormText.setOnClickListener(::onEditViewClick)
        }
    }

    /**
     * When refreshToken equals the free_slug string, the calculator and share-access rows get
     * shadowGlass with medium gray text; otherwise they get colorGlass with black text.
     */
    private fun applyAccessStyle() {
        val themeColor = if (
            AppConstants.instance.refreshToken == getString(StringResources.free_slug)
        ) {
            ColorResources.shadowGlass
        } else {
            ColorResources.colorGlass
        }
        val buttonBackground = ContextCompat.getColor(requireContext(), themeColor)
        val buttonTextColor = ContextCompat.getColor(
            requireContext(),
            if (
                AppConstants.instance.refreshToken == getString(StringResources.free_slug)
            )
                ColorResources.colorMediumGray
            else
                ColorResources.colorBlack
        )
        formActionsBinding.calculatorFormText.apply {
            setTextColor(buttonTextColor)
            setBackgroundColor(buttonBackground)
        }
        formActionsBinding.shareFormAccessText.apply {
            setTextColor(buttonTextColor)
            setBackgroundColor(buttonBackground)
        }
        // Hide the actions that the shared access level does not allow
        when (form?.shared_access) {
            "read" -> hideReadActions()
            "delete" -> hideOwnerActions()
            "owner" -> Unit
            "edit" -> hideEditActions()
        }
    }

    /**
     * Used alone for "delete", hiding 3 rows. A null or unlisted shared_access hides nothing, the
     * same as "owner".
     */
    private fun hideOwnerActions() {
        formActionsBinding.apply {
            shareFormAccessText.hide()
            presentationModeText.hide()
            moveFormText.hide()
        }
    }

    /**
     * Used for "edit": the 3 owner rows plus remove, so 4 rows are hidden.
     */
    private fun hideEditActions() {
        hideOwnerActions()
        formActionsBinding.removeFormText.hide()
    }

    /**
     * Used for "read": the 4 edit rows plus 5 more, so 9 rows are hidden in all.
     */
    private fun hideReadActions() {
        hideEditActions()
        formActionsBinding.apply {
            editViewFormText.hide()
            calculatorFormText.hide()
            copyFormText.hide()
            settingFormText.hide()
            unActiveFormText.hide()
        }
    }

    /**
     * If either the form or its active flag is null, the layout's own text stays. An active form
     * shows the deactivate label, and an inactive one shows the activate label.
     */
    private fun updateActiveLabel() {
        val isActive = form?.active ?: return
        val resId = if (isActive) {
            StringResources.unActive_form
        } else {
            StringResources.active_form
        }
        formActionsBinding.unActiveFormText.text = getString(resId)
    }

    /**
     * These overrides are empty, so toggle-state and reload calls on this sheet change nothing.
     */
    override fun setToggleState(string: String, drawable: Drawable) {}

    /**
     * Any action that calls refresh closes the sheet.
     */
    override fun refresh() = dismiss()

    fun moveToCategory(form: Form, v: View, viewModel: FormViewModel) {
        // Dismisses this sheet before the category dialog is shown; the dialog goes to the sheet's
        // host, since the sheet's own fragments go with it.
        refresh()
        val moveToCategoryDialog = MoveToCategoryDialog()
        moveToCategoryDialog.setMoveTarget(form, null)
        moveToCategoryDialog.show(parentFragmentManager, null)
    }

    override fun reloadForms() {}

    /**
     * Runs on every start, so a sheet brought back to the foreground returns to its collapsed peek
     * height.
     */
    override fun onStart() {
        super.onStart()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Each click handler passes the current form to one operation. A null form makes the tap a
     * no-op.
     */
    private fun onCopyFormClick(view: View) {
        form?.let { confirmCopy(it, view, formViewModel!!) }
    }

    private fun onUnActiveClick(view: View) {
        form?.let { toggleActive(it, view, formViewModel!!) }
    }

    private fun onRemoveClick(view: View) {
        form?.let { confirmRemove(it, view, formViewModel!!) }
    }

    private fun onMoveClick(view: View) {
        form?.let { moveToCategory(it, view, formViewModel!!) }
    }

    private fun onActionClick(view: View) {
        form?.let { openFormUi(it, view) }
    }

    /**
     * Without a page address the tap does nothing. The link is built from the form's subdomain, or
     * an empty string if it is null, and the page address is appended. Any exception from building
     * or opening the link is caught, and the user sees no message.
     */
    private fun onShareLinkClick(view: View) {
        val pageAddress = form?.address ?: return
        try {
            val address = UrlBuilder.buildUrl(
                requireActivity(),
                form?.subdomain ?: ""
            ) + pageAddress
            openUrl(requireActivity(), address)
        } catch (_: Exception) {
        }
    }

    private fun onCalculatorClick(view: View) {
        form?.let { openCalculator(it, view) }
    }

    private fun onShareAccessClick(view: View) {
        form?.let { openSharePlus(it, view) }
    }

    private fun onExtraActionClick(view: View) {
        form?.let { shareForm(it, view) }
    }

    private fun onMoreClick(view: View) {
        form?.let { openShareForm(it, view) }
    }

    private fun onPresentationModeClick(view: View) {
        form?.let { openDynamicActivity(it, view) }
    }

    private fun onSettingClick(view: View) {
        form?.let { openSettings(it, view) }
    }

    /**
     * Opens the form for editing. This row is hidden for read access, so only non-read users reach
     * it.
     */
    private fun onEditViewClick(view: View) {
        form?.let { openEditForm(it, view) }
    }
}
