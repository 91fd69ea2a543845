/*
 * Shows a bottom sheet with a usage item's value and label and a button that copies the value to
 * the clipboard, then loads a form by slug and pushes its title to a view model shared with the
 * host activity. Arguments arrive in a Bundle built by newInstance and are read inside
 * onCreateDialog, which inflates the binding and then runs setup in a fixed order. The form
 * arrives through formLive, observed on this fragment's lifecycle, and each non-null form updates
 * the stored form and type.
 */
package co.cyrobex.shareform

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import co.cyrobex.common.base.BaseBottomSheetFragment
import co.cyrobex.formModel.form.Form
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.ShareDetailBinding
import usage.UsageItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.R
import app.util.JsonUtils
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.MessageViewModel

class ShareDetailFragment : BaseBottomSheetFragment() {
    private lateinit var binding: ShareDetailBinding
    private var widget: UsageItem? = null
    private var form: Form? = null
    private var formType: String = ""
    private var formSlug: String? = null
    private var formAddress: String? = null

    private val formViewModel: FormViewModel by viewModel()

    // Shared with the hosting activity
    private val detailViewModel: MessageViewModel by sharedViewModel()

    /**
     * Packs the item and both strings under the keys that readArguments later reads; the item
     * travels as a Serializable.
     */
    fun newInstance(widget: UsageItem, formSlug: String, formAddress: String): ShareDetailFragment {
        val fragment = ShareDetailFragment()
        val args = Bundle().apply {
            putSerializable("widget", widget)
            putString("formSlug", formSlug)
            putString("formAddress", formAddress)
        }
        fragment.arguments = args
        return fragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = ShareDetailBinding.inflate(layoutInflater)
        val contentView = binding.root
        dialog.setContentView(contentView)

        // readArguments must run before bindFormFields and observeFormData, since both read the
        // fields it sets; otherwise widget and formSlug would still be null.
        setupViews()
        setupBottomSheet(contentView)
        readArguments()
        bindFormFields()
        observeFormData()
        return dialog
    }

    private fun readArguments() {
        // The cast to non-null UsageItem throws if arguments or the "widget" entry is missing.
        widget = arguments?.getSerializable("widget") as UsageItem
        formSlug = arguments?.getString("formSlug")
        formAddress = arguments?.getString("formAddress")
    }

    private fun setupViews() {
        // Hands the expanded and collapsed layouts to properties inherited from the base sheet
        // class.
        expandedView = binding.expandedSheet
        collapsedView = binding.collapsedSheet

        binding.closeButton.setOnClickListener { dismiss() }
        binding.dismissButton.setOnClickListener { dismiss() }
    }

    private fun bindFormFields() {
        binding.titleText.text = widget?.value
        binding.labelText.text = widget?.label
        binding.subtitleText.text = widget?.label
        // A null widget copies an empty string rather than failing.
        binding.copyButton.setOnClickListener { copyToClipboard(widget?.value ?: "") }
    }

    private fun copyToClipboard(text: String) {
        val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("address", text)
        clipboardManager.setPrimaryClip(clipData)
        JsonUtils.showSnackbar(
            binding.actWid,
            getString(R.string.copied),
            "SUCCESS_MSG"
        )
    }

    private fun observeFormData() {
        // A missing slug is passed as an empty string, and the retrieve call starts right after
        // the slug is set.
        formViewModel.setFormSlug(formSlug ?: "")
        formViewModel.launchRetrieveFormAndPost()
        // Bound to this fragment's lifecycle, so updates stop when the sheet is destroyed.
        formViewModel.formLive.observe(this) {
            if (null != it) {
                form = it
                formType = it.form_type ?: ""
                detailViewModel.mutableMessage.value = it.title
            }
        }
    }
}
