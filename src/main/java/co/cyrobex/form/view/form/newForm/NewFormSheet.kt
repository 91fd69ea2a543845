/*
 * Shows a bottom sheet with three buttons, each of which calls one ActionListener method and then
 * dismisses the sheet. The new-form button calls onClose, the template button onOpen and the
 * folder button onRefresh. onCreateDialog sets up the binding, the BottomSheetBehavior and the
 * click handlers, so onStart, which runs later, can use the behavior.
 */
package co.cyrobex.form.view.form.newForm

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.access.binding.NewFormSheetBinding
import app.folder.callback.ActionListener
import org.koin.core.component.KoinComponent
class NewFormSheet : BottomSheetDialogFragment(),KoinComponent {

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var binding: NewFormSheetBinding

    /**
     * Public and nullable; with no listener set, each button only dismisses the sheet.
     */
    var listener: ActionListener? = null

    private fun onCloseClick(view: View) {
        listener?.onClose()
        dismiss()
    }

    private fun onApplyClick(view: View) {
        listener?.onOpen()
        dismiss()
    }

    private fun onDiscardClick(view: View) {
        listener?.onRefresh()
        dismiss()
    }

    private fun setupBottomSheet(view: View) {
        // The behavior belongs to the container that the dialog wraps around the content, so this
        // has to run after setContentView has attached the root.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.peekHeight = LayoutParams.MATCH_PARENT

        // Add callback for state changes
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet fully away also closes the dialog fragment.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = NewFormSheetBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        // Setup bottom sheet behavior
        setupBottomSheet(binding.root)
        setupClickListeners()

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Each time the fragment starts, the sheet goes back to the collapsed state.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupClickListeners() {
        binding.openNewFormBtn.setOnClickListener { onCloseClick(it) }
        binding.openTemplateBtn.setOnClickListener { onApplyClick(it) }
        binding.openFolderBtn.setOnClickListener { onDiscardClick(it) }
    }
}
