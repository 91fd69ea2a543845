/*
 * Base bottom-sheet dialog fragment that swaps the heights of two optional views as the sheet
 * moves between expanded and collapsed, and dismisses itself once the sheet is hidden. A subclass
 * must call setupBottomSheet with its root view before onStart runs, because onStart writes to the
 * lateinit bottomSheetBehavior. While expanded, expandedView gets the action bar height and
 * collapsedView gets height 0; while collapsed, the two are reversed.
 */
package co.cyrobex.common.base

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent

@Suppress("UNCHECKED_CAST")
open class BaseBottomSheetFragment : BottomSheetDialogFragment(), KoinComponent {

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Read again from the theme on every access and needs an attached context; an unresolved
     * attribute gives 0. The typed array is recycled after the value is taken.
     */
    private val actionBarHeight: Int
        get() {
            val attribute: IntArray = intArrayOf(
                androidx.appcompat.R.attr.actionBarSize
            )
            return requireContext().theme.obtainStyledAttributes(attribute).run {
                getDimension(0, 0f).toInt().also { recycle() }
            }
        }

    var expandedView: View? = null
    var collapsedView: View? = null

    override fun onStart() {
        super.onStart()
        // Throws if setupBottomSheet has not yet set bottomSheetBehavior.
        bottomSheetBehavior.state = STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun setupBottomSheet(view: View) {
        // The view's parent is the sheet container; the cast fails if the view has no parent yet.
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // -1 is the value of BottomSheetBehavior.PEEK_HEIGHT_AUTO.
        bottomSheetBehavior.peekHeight = -1
        bottomSheetBehavior.isFitToContents = true
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (STATE_EXPANDED == newState) {
                    expandedView.applyViewHeight(actionBarHeight)
                    collapsedView.collapseView()
                }
                if (STATE_COLLAPSED == newState) {
                    expandedView.collapseView()
                    collapsedView.applyViewHeight(actionBarHeight)
                }
                if (STATE_HIDDEN == newState) dismiss()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // Starts with expandedView at height 0, so only collapsedView shows until the first state
        // change.
        expandedView.collapseView()
    }

    /**
     * Does nothing on a null receiver; assigning layoutParams back makes the new height take
     * effect.
     */
    private fun View?.collapseView() {
        val params = this?.layoutParams
        params?.height = 0
        this?.layoutParams = params
    }

    private fun View?.applyViewHeight(actionBarHeight: Int) {
        val params = this?.layoutParams
        params?.height = actionBarHeight
        this?.layoutParams = params
    }
}
