/*
 * Shows a bottom sheet with three ways to add customers: syncing contacts through CompanyActivity,
 * uploading an Excel file, or opening the manual new-customer screen. onCreateDialog inflates the
 * layout into the dialog, then builds the sheet behavior from the layout's parent, then wires the
 * click listeners. onStart reads the behavior built there and collapses the sheet. Each button
 * dismisses the sheet and then starts its screen through the Koin-injected AppNavigator.
 */
package co.cyrobex.cdp.view.customers.newCustomer

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import co.cyrobex.cdp.R
import co.cyrobex.cdp.view.company.CompanyActivity
import co.cyrobex.cdpModel.company.list.Company
import co.cyrobex.core.navigation.AppNavigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewCustomerSheet(private val companyData: Company?) : BottomSheetDialogFragment(),
    KoinComponent {

    /**
     * Assigned in setupBottomSheet during onCreateDialog; onStart reads it, so it must be set
     * before the sheet starts.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Resolved lazily from Koin the first time a navigation method runs.
     */
    val navigator by inject<AppNavigator>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        @SuppressLint("InflateParams")
        val root = View.inflate(context, R.layout.layout_new_customer, null)
        dialog.setContentView(root)

        // Must come after setContentView, because the root's parent is only the sheet container
        // once the view is attached to the dialog.
        setupBottomSheet(root)
        setupPlaceholder()
        bindClickListeners(root)
        return dialog
    }

    fun setupPlaceholder() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun openCompanyActivity(
        sync_contacts: Boolean,
        activity: Activity,
        companyData: Company?
    ) {
        val navigate = Intent(activity, CompanyActivity::class.java)
        // Both extras use plain string keys, which the receiving screen has to read with the same
        // names; companyData may be null.
        navigate.putExtra("COMPANY_DATA_EXTRA", companyData)
        navigate.putExtra("sync_contacts", sync_contacts)
        navigator.navigate(activity,navigate)

    }

    fun openCustomerExcelActivity(
        activity: FragmentActivity
    ){
        val navigate = Intent(activity, CustomerExcelActivity::class.java)
        navigator.navigate(activity,navigate)

    }

    fun openNewCustomerActivity(activity: FragmentActivity) {
        val navigate = Intent(activity, NewCustomerActivity::class.java)
        navigator.navigate(activity,navigate)

    }

    override fun onStart() {
        super.onStart()
        // Puts the sheet back at its peek height each time it starts, rather than expanded.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun setupBottomSheet(
        root: View
    ) {
        bottomSheetBehavior = BottomSheetBehavior.from(root.parent as View)
        // Lets the behavior compute the peek height itself instead of using a fixed pixel value.
        bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

        // Dismiss the sheet once it has been swiped away
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, i: Int) {
                // Only the hidden state dismisses; collapsing or dragging keeps the dialog open.
                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    dismiss()
                }
            }

            override fun onSlide(view: View, v: Float) {

            }
        })
    }

    fun bindClickListeners(root: View) {
        // This path always passes true for the sync flag, together with the company given to the
        // constructor.
        root.findViewById<View>(R.id.sync_contacts).setOnClickListener {
            // Each handler dismisses first, then calls requireActivity in the same click, which
            // throws if the fragment is no longer attached.
            dismiss()
            openCompanyActivity(true,requireActivity(),companyData)
        }
        root.findViewById<View>(R.id.upload_customer_excel).setOnClickListener {
            dismiss()
            openCustomerExcelActivity(requireActivity())
        }
        root.findViewById<View>(R.id.add_new_customer).setOnClickListener {
            dismiss()
            openNewCustomerActivity(requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
