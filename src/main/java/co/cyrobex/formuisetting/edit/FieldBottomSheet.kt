package co.cyrobex.formuisetting.edit

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import app.choice2.ChoiceAdapter
import app.form.ui.ChoiceItemAdapter
import app.choice2.ColumnAdapter
import co.cyrobex.formModel.field.CreateFieldData
import co.cyrobex.formModel.form.CustomImage
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Image
import co.cyrobex.formfields.ui.CityListFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import controller.SheetController
import app.ui.binding3.ChoiceDialogBinding
import app.ui.binding3.ChoiceFieldBinding
import app.ui.binding3.ColumnGroupBinding
import app.ui.binding3.CsatBinding
import app.ui.binding3.DateSettingsBinding
import app.ui.binding3.DecimalRangeBinding
import app.ui.binding3.EmbedSizeBinding
import app.ui.binding3.FieldBottomSheetBinding
import app.ui.binding3.FieldSettingsBinding
import app.ui.binding3.FileFieldBinding
import app.ui.binding3.PhoneTypeBinding
import app.ui.binding3.PriceRangeBinding
import app.ui.binding3.ScoreRangeBinding
import app.ui.binding3.TimeRangeBinding
import app.ui.binding3.VariableTypeBinding
import app.ui.binding3.VideoLinkBinding
import app.res2.CancelConfirmationCallback
import app.ui.visibility.hide
import app.ui.visibility.show
import app.form.ui.EditViewListener
import form.FieldConfig
import app.form.ui.FieldImageListener
import app.adapter.FormItemListener
import app.options.DateRule
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.formui.DatePickerListener
import app.result.Status2
import app.form.viewmodel.FieldEditViewModel
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.FormViewModel2

class FieldBottomSheet : BottomSheetDialogFragment(), FieldImageListener, org.koin.core.component.KoinComponent, DatePickerListener {
    private val formViewModel: FieldEditViewModel by viewModel()
    private val dateViewModelLazy: FormViewModel by viewModel()
    private val viewModel: FormViewModel2 by viewModel()

    /**
     * Starts as an empty Fields rather than null, so the toggle and date-rule handlers can write
     * into it before any data has been loaded.
     */
    private var field: Fields = Fields()
    private var datePickerDialog: DatePickerDialog? = null
    private var dateRangeStart: String? = null
    private var dateRangeEnd: String? = null
    private var dateRangeDefault: String? = null

    private lateinit var fieldListener: DecimalRangeBinding
    private lateinit var fieldViewModel: VariableTypeBinding
    private lateinit var imageHelper: VideoLinkBinding
    private lateinit var lookupBinding: ChoiceFieldBinding
    private lateinit var multiBinding: ChoiceDialogBinding

    private lateinit var choiceController: ScoreRangeBinding
    private lateinit var choiceBinder: EmbedSizeBinding
    private lateinit var binding: FieldBottomSheetBinding
    private lateinit var dateValueBinding: DateSettingsBinding
    private lateinit var timeValueBinding: TimeRangeBinding
    private lateinit var baseViewBinding: FieldSettingsBinding
    private lateinit var tableBinding: ColumnGroupBinding
    private lateinit var choiceHelper: CsatBinding
    private lateinit var choiceAdapter: ChoiceAdapter
    private lateinit var choiceListener: ChoiceAdapter.ChoiceViewHolder
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var dropdownHelper: FormItemListener
    private lateinit var sheetAdapter: EditViewListener
    private lateinit var presenter: ChoiceItemAdapter
    private lateinit var productBinding: PriceRangeBinding
    private lateinit var phoneBinding: PhoneTypeBinding
    private lateinit var fieldConfig: FieldConfig
    private lateinit var sheetController: SheetController
    private lateinit var cameraImageUri: Uri

    /**
     * Each observer is held in a property, so the same instance can be passed to both observe and
     * removeObserver.
     */
    private val createFieldData = Observer<CreateFieldData> { data ->
        onFieldUpdated(data)
    }

    private val fieldUpdatedData = Observer<CreateFieldData> { data ->
        onFieldLoaded(data)
    }

    private val dialogEvents = Observer<Status2> { status ->
        onLoadState(status)
    }

    /**
     * The offsets are kept as strings defaulting to "0", so an untouched year, month, week or day
     * input still reads as a zero offset.
     */
    private var rangeStartYears = "0"
    private var rangeStartMonths = "0"
    private var rangeStartWeeks = "0"
    private var rangeStartDays = "0"
    private var rangeEndYears = "0"
    private var rangeEndMonths = "0"
    private var rangeEndWeeks = "0"
    private var rangeEndDays = "0"

    private var defaultYears = "0"
    private var defaultMonths = "0"
    private var defaultWeeks = "0"
    private var defaultDays = "0"

    private var choiceList: ArrayList<String> = ArrayList()

    private var imageList: ArrayList<Image> = arrayListOf()

    private var fieldType: String? = null
    private var fromDate: String? = null
    private var toDate: String? = null
    private var fromDateSelected = false
    private var defaultDateSelected = false

    private var timeLabel: String? = null

    private var enabledFlag: Boolean? = null
    private var productImages: ArrayList<CustomImage>? = null
    private var adapter: ChoiceAdapter? = null
    private lateinit var groupsAdapter: ChoiceAdapter
    private lateinit var columnsAdapter: ColumnAdapter
    private var cityListFragment: CityListFragment? = null
    private var fileBinding: FileFieldBinding? = null

    private var currentField: Fields? = null

    private var customDefaultDate: String? = null
    private var fromTime: String? = null
    private var toTime: String? = null
    private var fromTimeSelected = false
    private var defaultTimeSelected = false
    private var fieldBackup: Fields? = null

    private fun onPhotoSelectClick(view: View) {
        binding.selectPhotoLay.hide()
    }

    private fun onDoneClick(view: View) {
        onAddImage(field)
    }

    private fun onEditFieldClick(selected: Fields, view: View) {
        showCityList(viewModel, selected)
    }

    /**
     * The date pickers share one callback, and these two flags tell it which value to write. Every
     * date click sets both flags. If only one were set, a stale true from an earlier click would
     * send the picked date to the wrong input.
     */
    private fun onDefaultDateClick(view: View) {
        defaultDateSelected = true
        fromDateSelected = false
        showDatePicker(dateValueBinding.defaultDatevalueEdt)
    }

    private fun onFromDateClick(view: View) {
        fromDateSelected = true
        defaultDateSelected = false
        showDatePicker(dateValueBinding.fromDateValueEdt)
    }

    /**
     * Both flags false means the picked date is the range end.
     */
    private fun onToDateClick(view: View) {
        fromDateSelected = false
        defaultDateSelected = false
        showDatePicker(dateValueBinding.toDatevalueEdt)
    }

    /**
     * Time clicks follow the same rule as the date clicks, using their own pair of flags.
     */
    private fun onDefaultTimeClick(view: View) {
        defaultTimeSelected = true
        fromTimeSelected = false
        showTimePicker(timeValueBinding.defaultTimeValueEdt)
    }

    private fun onFromTimeClick(view: View) {
        fromTimeSelected = true
        defaultTimeSelected = false
        showTimePicker(timeValueBinding.fromTimeValueEdt)
    }

    /**
     * Both flags false means the picked time is the range end.
     */
    private fun onToTimeClick(view: View) {
        fromTimeSelected = false
        defaultTimeSelected = false
        showTimePicker(timeValueBinding.toTimeValueEdt)
    }

    private fun onAlbumClick(view: View) {
        binding.productAlbumView.hide()
    }

    private fun onGroupsViewClick(view: View) {
        groupsAdapter.addItem(view)
    }

    private fun onColumnsViewClick(view: View) {
        columnsAdapter.addItem(view)
    }

    // Shows the fixed-date input or the dynamic-offset inputs depending on the chosen default rule.
    private fun onDateTypeSelected(type: DateRule, view: View) {
        when (type) {
            DateRule.NONE -> {
                // NONE and DYNAMIC both clear default_date. For DYNAMIC the default comes from the
                // offset inputs instead of a stored date.
                field.default_date = null
                dateValueBinding.defaultDatelayout.hide()
                dateValueBinding.dynamicDefaultLay.hide()
            }

            DateRule.FIXED -> {
                // "custom" marks that the concrete date comes from the fixed-date input, not from
                // this field.
                field.default_date = "custom"
                dateValueBinding.defaultDatelayout.show()
                dateValueBinding.dynamicDefaultLay.hide()
            }

            DateRule.DYNAMIC -> {
                field.default_date = null
                dateValueBinding.defaultDatelayout.hide()
                dateValueBinding.dynamicDefaultLay.show()
            }

            DateRule.TODAY -> {
                // "today" is stored as a keyword and is not turned into a date here.
                field.default_date = "today"
                dateValueBinding.defaultDatelayout.hide()
                dateValueBinding.dynamicDefaultLay.hide()
            }

            else -> {

            }
        }
    }

    private fun onPhotoClick(view: View) {
        capturePhoto()
    }

    /**
     * Dismisses without reverting edits already made to field.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Only the callback is used; which button was pressed and the dialog instance are ignored.
     */
    private fun onDialogPositiveClick(callback: CancelConfirmationCallback, listener: DialogInterface, which: Int) {
        callback.confirm()
    }

    private fun onPreviewClick(view: View) {
        populateFields(field)
    }

    private fun onSaveClick(view: View) {
        populateFields(field)
    }

    /**
     * The checkbox handlers write straight into field with no copy. Closing the sheet does not
     * undo them.
     */
    private fun onHasOtherChoiceChanged(button: CompoundButton, checked: Boolean) {
        field.has_other_choice = checked
    }

    private fun onShuffleChoicesChanged(button: CompoundButton, checked: Boolean) {
        field.shuffle_choices = checked
    }

    private fun onAddNewChoiceChanged(button: CompoundButton, checked: Boolean) {
        field.add_new_choice = checked
    }

}
