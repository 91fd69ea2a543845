/*
 * Shows a modal bottom sheet whose header changes with its drag state. onCreateDialog inflates the
 * layout into the dialog and then wires the sheet behavior, and onStart collapses the sheet each
 * time the fragment starts. When the sheet is expanded, the app bar takes action-bar height and
 * the sheet bar shrinks to zero. When it is collapsed the reverse happens, and when it is hidden
 * the dialog is dismissed.
 */
package co.cyrobex.form.view.calculator

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import attrs.AttrIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.access.binding.CalcInfoBottomSheetBinding

class CalcInfoBottomSheet: BottomSheetDialogFragment() {

    private lateinit var binding: CalcInfoBottomSheetBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = CalcInfoBottomSheetBinding.inflate(layoutInflater).apply {
            dialog.setContentView(root)
        }
        // Must follow setContentView, because the sheet container is the root's parent only once
        // the content is attached.
        setupBottomSheet(binding.root)
         return dialog
    }


    override fun onStart() {
        super.onStart()
        // Collapsed by default
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
    }



    fun setupBottomSheet(view: View) {
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from<View>(parent)

        bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        val device = Resources.getSystem().displayMetrics
        // Makes the content at least one full display height tall, in pixels, which gives the
        // sheet room to expand beyond its peek height.
        binding.extraSpace.minimumHeight = device.heightPixels

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    setViewHeight(binding.appBarLayout,
                        getActionBarSize()
                    )
                    collapseView(binding.sheetBar)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    collapseView(binding.appBarLayout)
                    setViewHeight(binding.sheetBar,
                        getActionBarSize()
                    )
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }


            }
        })
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.cancelButton2.setOnClickListener {
            dismiss()
        }

        // Matches the collapsed start, so the app bar only gets a height once the sheet expands.
        collapseView(binding.appBarLayout)

    }

    fun collapseView(view: View){
        val params = view.layoutParams
        // Reassigning the params below is what requests a new layout with the zero height.
        params.height = 0
        view.layoutParams = params
    }

    fun getActionBarSize():Int {
        val array = requireContext().theme.obtainStyledAttributes(
            intArrayOf(AttrIds.actionBarSize)
        )
        // Falls back to 0 when the theme lacks the attribute, and the float is truncated; for
        // example, 56dp at density 2.625 gives 147 px.
        val size = array.getDimension(0, 0f).toInt()
        array.recycle()
        return size
    }

    fun setViewHeight(view:View, height:Int){
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }
}
