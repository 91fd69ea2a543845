package co.cyrobex.formuisetting.edit

import app.util.AppConstants
import app.util.showSnackbar
import app.util.onTextChanged
import app.util.JsonUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip

import app.choice2.ChoiceAdapter
import co.cyrobex.formCommon.base.TimePickerFragment
import co.cyrobex.formModel.field.CreateFieldData
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import app.ui.binding3.ChoiceDialogBinding
import app.ui.binding3.CsatBinding
import app.ui.binding3.DateSettingsBinding
import app.ui.binding3.FieldBottomSheetBinding
import app.ui.binding3.FieldSettingsBinding
import app.ui.binding3.PhoneTypeBinding
import app.ui.binding3.PriceRangeBinding
import org.koin.core.component.KoinComponent
import app.form.ui.ChoiceItemAdapter
import app.form.ui.EditViewListener
import app.form.ui.FieldImageListener
import app.form.ui.ProductImageAdapter
import app.adapter.FormItemListener
import co.cyrobex.common.Logger
import options.DateFormatType
import app.options.DynamicDateMode
import app.formui.DatePickerListener
import app.formui.TimePickerListener
import app.result.Status2 as Failure
import settings.R
import app.ui.visibility.hide
import app.ui.visibility.show
class FieldBottomSheet : BottomSheetDialogFragment(), KoinComponent, FieldImageListener,
    DatePickerListener {

    private lateinit var field: Fields
    var editViewListener: EditViewListener? = null
    private lateinit var binding: FieldBottomSheetBinding
    private var productImageAdapter: ProductImageAdapter? = null
    private var baseViewBinding: FieldSettingsBinding? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var csatBinding: CsatBinding? = null
    private var dateRangeStart: String? = null
    private var dateRangeEnd: String? = null
    var choiceListener: ChoiceAdapter.ChoiceViewHolder? = null
    var choiceItemAdapter: ChoiceItemAdapter? = null
    private var dateRangeDefault: String? = null

    private lateinit var dateValueBinding: DateSettingsBinding

    private lateinit var productBinding: PriceRangeBinding
    private lateinit var phoneBinding: PhoneTypeBinding
    var dropdownHelper: FormItemListener? = null

    private lateinit var choiceAdapter: ChoiceAdapter
    private lateinit var groupsAdapter: ChoiceAdapter

    /**
     * Adds a row to the choice list
     */
    private fun onAddChoiceClick(view: View) {
        choiceAdapter.addItem(view)
    }

    /**
     * Adds a row to the group list
     */
    private fun onAddGroupClick(view: View) {
        groupsAdapter.addItem(view)
    }

    /**
     * Stores the selected date format
     */
    private fun onDateFormatSelected(type: DateFormatType) {
        // Stores the format's slug, not the enum itself.
        field.date_format = type.slug
    }

    /**
     * Removes the last chip when delete is pressed on an empty input
     */
    private fun onChoiceInputKey(
        choiceBinding: ChoiceDialogBinding,
        fieldsChoiceItems: ArrayList<ChoiceItem>,
        selectedChoice: ArrayList<ChoiceItem>,
        event: KeyEvent?
    ): Boolean {
        // Fires only on key-down of delete with an empty input and at least one chip, so a delete
        // that erases typed text never removes a chip.
        if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL &&
            choiceBinding.choiceEdt.length() == 0 && choiceBinding.chipGroup.childCount > 0
        ) {
            val chipGroup = choiceBinding.chipGroup
            // Assumes every child of the chip group is a Chip; any other view here would fail the
            // cast.
            val chip = chipGroup.getChildAt(chipGroup.childCount - 1) as Chip
            val item = fieldsChoiceItems.firstOrNull { it.slug == chip.tag?.toString() }
            if (item != null) {
                // A chip whose tag matches no item's slug is still removed from the view, but
                // nothing is taken out of the adapter or the selection.
                choiceItemAdapter?.removeItem(item)
                selectedChoice.remove(item)
            }
            choiceBinding.chipGroup.removeView(chip)
            // Returns false in both paths so the delete key is not consumed and the input keeps
            // its normal handling.
            return false
        }
        return false
    }

    /**
     * Shows the default list when the input is touched
     */
    private fun onChoiceInputTouch(choiceBinding: ChoiceDialogBinding, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            show(choiceBinding.defaultRv)
        }
        // Not consuming the touch lets the input still take focus and place the cursor.
        return false
    }

    /**
     * Handles an edited field returned by the server
     */
    private fun onFieldUpdated(data: CreateFieldData?) {
        data?.field?.let {
            Logger.log("oooo")
            // Dispatches before replacing the stored field, so `field` still holds the previous
            // copy while dispatchField runs.
            dispatchField(true, it)
            field = it
        }
        // Loading is cleared even when the response carries no field.
        formViewModel.loading.value = false
    }

    /**
     * Shows the message that matches the failure
     */
    private fun onFailure(failure: Failure?) {
        if (failure != null) {
            when (failure) {
                is Failure.Initial -> binding.appBarLayout.showSnackbar(
                    getString(R.string.failure_network_connection)
                )
                is Failure.Loading -> binding.appBarLayout.showSnackbar(
                    getString(R.string.failure_server_error)
                )
                is Failure.Text -> {
                    handleErrorResponse(failure.text)
                    // This branch returns early, so it clears loading itself instead of relying on
                    // the reset at the end.
                    formViewModel.loading.value = false
                    return
                }
                else -> binding.appBarLayout.showSnackbar(getString(R.string.failure_server_error))
            }
        }
        // Also reached with a null failure, which shows no message and only ends loading.
        formViewModel.loading.value = false
    }

    /**
     * Handles a newly created field returned by the server
     */
    private fun onFieldCreated(data: CreateFieldData?) {
        data?.field?.let {
            Logger.log("oooo")
            // Unlike an update, the stored field is not replaced here.
            dispatchField(false, it)
        }
        formViewModel.loading.value = false
    }

    /**
     * Opens the editor for the field description
     */
    private fun onDescriptionClick() {
        editViewListener?.openEditor(getString(R.string.editor_tag_field_desc), field.description)
    }

    private fun onRequiredChanged(isChecked: Boolean) {
        field.required = isChecked
    }

    private fun onAdminOnlyChanged(isChecked: Boolean) {
        field.admin_only = isChecked
    }

    private fun onRandomSortableChanged(isChecked: Boolean) {
        field.random_sortable = isChecked
    }

    /**
     * Displays time picker dialog
     */
    override fun showTimePicker(edt: View) {
        val timePicker = TimePickerFragment()
        timePicker.setTimeListener(object : TimePickerListener {
            override fun onTimeSet(hour: Int, minute: Int) {
                // Neither part is zero-padded, so 9:05 is stored as "9:5".
                val time = "$hour:$minute"
                // From-time is checked before default-time, and any other case is treated as the
                // "to" time.
                when {
                    isFromTimeSelected -> {
                        timeValueBinding.fromTimeValueEdt.setText(time)
                        fromTimeValue = time
                    }
                    isDefaultTimeSelected -> {
                        timeValueBinding.defaultTimeValueEdt.setText(time)
                        defaultTimeValue = time
                    }
                    else -> {
                        // Selected "to" time
                        timeValueBinding.toTimeValueEdt.setText(time)
                        toTimeValue = time
                    }
                }
            }
        })
        timePicker.show(childFragmentManager, "")
    }

    /**
     * Sets up phone type spinner
     */
    fun setupPhoneTypeSpinner() {
        val spinner = phoneBinding.phoneTypeSpinner
        val items = formViewModel.keyValues
        setSpinnerItems(spinner, items, field.phone_type)
    }

    /**
     * Checks the required permissions and requests them when missing
     */
    fun checkPermissions(): Boolean =
        if (JsonUtils.hasPermissions(requireContext(), *AppConstants.PERMISSIONS)) {
            true
        } else {
            // The answer arrives asynchronously under request code 1, which is why this returns
            // false while the request is pending.
            requestPermissions(
                AppConstants.PERMISSIONS,
                1
            )
            false
        }

    fun setupProductFields() {
        attachTextWatcher(productBinding.priceLayout)
        attachTextWatcher(productBinding.minLayout)
        attachTextWatcher(productBinding.maxLayout)

        // Values are filled in before the listeners below are attached, so the initial fill does
        // not write back into the field.
        productBinding.priceEdt.setText(field.unit_price)
        productBinding.minValueEdt.setText(field.min_value)
        productBinding.maxValueEdt.setText(field.max_value)

        productBinding.priceEdt.onTextChanged {
            field.unit_price = it
        }
        productBinding.minValueEdt.onTextChanged {
            field.min_value = it
        }
        productBinding.maxValueEdt.onTextChanged {
            field.max_value = it
        }
    }

    private fun applyDateRangeType(type: DynamicDateMode) {
        when (type) {
            DynamicDateMode.FIXED -> {
                // Fixed ranges start with no bounds set.
                dateRangeStart = null
                dateRangeEnd = null
                show(dateValueBinding.fixedRangeLay)
                hide(dateValueBinding.dynamicRangeLay)
            }
            DynamicDateMode.DYNAMIC -> {
                // Dynamic ranges start with every unit (years, months, weeks, days) at zero for
                // both ends.
                dateRangeStart = "0y 0m 0w 0d"
                dateRangeEnd = "0y 0m 0w 0d"
                show(dateValueBinding.dynamicRangeLay)
                hide(dateValueBinding.fixedRangeLay)
            }
            else -> {
                // Other modes keep the current range values and show the fixed layout.
                hide(dateValueBinding.dynamicRangeLay)
                show(dateValueBinding.fixedRangeLay)
            }
        }
    }

}
