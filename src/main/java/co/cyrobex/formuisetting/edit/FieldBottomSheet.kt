/*
 * A bottom sheet dialog fragment that edits the settings of one form field and sends it to be
 * saved. onCreateDialog inflates the layout and binds each type section. It then copies the field
 * given to setFormData into local state, registers the view-model observers and option lists, and
 * calls setupViews, which wires adapters and listeners and lets bindFieldType reveal the section
 * for the field's type. Most inputs write straight into field. Dates, times, dynamic ranges, the
 * default value and the description wait in separate properties until populateFields copies them
 * onto the field and calls saveField. The server's reply comes back through LiveData observers
 * that notify the listener, replace field after an edit, or show errors, and picked or captured
 * images come back through onActivityResult.
 */
package co.cyrobex.formuisetting.edit

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.FormItemListener
import app.choice.DropDownItemsAdapter
import app.choice2.ChoiceAdapter
import app.choice2.ChoiceListener
import app.choice2.ColumnAdapter
import app.choice2.ImageAlbumAdapter
import app.choice2.ImagePickListener
import app.form.ui.ChoiceItemAdapter
import app.form.ui.EditViewListener
import app.form.ui.FaceAdapter
import app.form.ui.FieldImageListener
import app.form.ui.ProductImageAdapter
import app.form.viewmodel.FieldEditViewModel
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.FormViewModel2
import app.formui.DatePickerListener
import app.formui.TimePickerListener
import app.options.DateFormat2
import app.options.DateRule
import app.options.DynamicDateMode
import app.res2.CancelConfirmationCallback
import app.resources2.ResourceIds
import app.base.form.ui.field.ThumbnailType
import app.resources7.StringResources
import app.result.Status2
import app.result.Status2 as Failure
import app.ui.adapters.KeyValueAdapter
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
import app.ui.visibility.hide
import app.ui.visibility.show
import app.util.AppConstants
import app.util.JsonUtils
import app.util.onTextChanged
import app.util.showSnackbar
import binding.SettingsSectionBinding
import co.cyrobex.common.Logger
import co.cyrobex.formCommon.base.TimePickerFragment
import co.cyrobex.formModel.KeyValueModel
import co.cyrobex.formModel.field.CreateFieldData
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.CustomImage
import co.cyrobex.formModel.form.FieldConfig
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Image
import co.cyrobex.formfields.ui.CityListFragment
import co.cyrobex.formuisetting.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.woxthebox.draglistview.DragListView
import field.ui.FieldsAdapter
import field.ui.FormItemsAdapter
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.core.session.AppSession
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import picker.DatePickers
import res.Attr
import res.Dimen
import util.DateConverter
import java.util.Calendar

/**
 * It implements FieldImageListener so the product image adapters can ask it to add, edit or remove
 * images. It implements DatePickerListener so both the Calendar picker and the PersianCalendar
 * picker report back here. setFormData must be called before the dialog is created, because
 * onCreateDialog reads currentField and setupOptionLists reads the form slug.
 */
class FieldBottomSheet : BottomSheetDialogFragment(), FieldImageListener, KoinComponent, DatePickerListener {
    /**
     * formViewModel and vm are the same instance. It owns saving, the key-value option lists, the
     * submitting flag, loading, and the per-input error LiveData.
     */
    private val formViewModel: FieldEditViewModel by viewModel()
    /**
     * Supplies the city lookup: field info, the chosen city, and the view model handed to
     * CityListFragment.
     */
    private val viewModel: FormViewModel2 by viewModel()
    private val vm: FieldEditViewModel get() = formViewModel
    val dateViewModelLazy: Lazy<FormViewModel> = viewModel()
    private val dateViewModel: FormViewModel get() = dateViewModelLazy.value
    /**
     * Lazy, so the view model is created the first time settingsViewModel is read. It feeds the
     * lookup form and field spinners in bindLookupSpinners.
     */
    val settingsViewModelLazy: Lazy<FormViewModel> = viewModel()
    internal val settingsViewModel: FormViewModel get() = settingsViewModelLazy.value

    /**
     * onCreateDialog replaces this with the field from setFormData, or with a blank Fields. After
     * an edit is saved, the server copy replaces it again. Listeners read the property each time
     * they run, so they write into whichever object it holds at that moment.
     */
    internal var field: Fields = Fields()
    /**
     * The edits of the type sections go into this same object, so they are saved with field.
     */
    private val draftField: Fields get() = this.field
    private var datePickerDialog: DatePickerDialog? = null
    private lateinit var enDatePicker: DatePickerDialog
    /**
     * Dynamic range bounds in the form "Ny Nm Nw Nd ", for example "1y 0m 2w 0d ". null means a
     * fixed range. setupViews seeds them from the field, and populateFields saves them as
     * relative_range_start and relative_range_end.
     */
    private var dateRangeStart: String? = null
    private var dateRangeEnd: String? = null
    /**
     * The dynamic default date in the same form. populateFields writes it to default_date only
     * while the dynamic-default inputs are visible.
     */
    private var dateRangeDefault: String? = null

    private lateinit var numberBinding: DecimalRangeBinding
    private lateinit var variableBinding: VariableTypeBinding
    private lateinit var videoBinding: VideoLinkBinding
    internal lateinit var lookupBinding: ChoiceFieldBinding
    private lateinit var multiBinding: ChoiceDialogBinding

    private lateinit var npsBinding: ScoreRangeBinding
    private lateinit var embedBinding: EmbedSizeBinding
    private lateinit var binding: FieldBottomSheetBinding
    private lateinit var dateValueBinding: DateSettingsBinding
    private lateinit var timeValueBinding: TimeRangeBinding
    private lateinit var baseViewBinding: FieldSettingsBinding
    private lateinit var tableBinding: ColumnGroupBinding
    private lateinit var csatBinding: CsatBinding
    private lateinit var settingsSectionBinding: SettingsSectionBinding
    /**
     * The adapter for the choice list. choiceListener and adapter below remember which row asked
     * for an image, so the picked bitmap can be put back into that row.
     */
    private lateinit var choiceAdapter: ChoiceAdapter
    /**
     * The row holder that last asked to pick an image. updateImagePreview writes the camera or
     * gallery result into it.
     */
    var choiceListener: ChoiceAdapter.ChoiceViewHolder? = null
    var choiceItemAdapter: ChoiceItemAdapter? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Receives the saved field from notifyFieldSaved: onFieldSelected after an edit,
     * onFieldRemoved after a create.
     */
    var dropdownHelper: FormItemListener? = null
    /**
     * onDescriptionClick asks it to open an editor for the description, passing the editor tag
     * string and the current HTML.
     */
    var editViewListener: EditViewListener? = null
    /**
     * The adapter for the default-choice list under the chip input. bindMultiChoice creates it,
     * and the delete-key handler puts removed choices back into it.
     */
    var presenter: ChoiceItemAdapter? = null
    private lateinit var productBinding: PriceRangeBinding
    private lateinit var phoneBinding: PhoneTypeBinding
    private lateinit var fileBinding: FileFieldBinding
    /**
     * The file: Uri of the photo file handed to the camera. onActivityResult reads the bitmap from
     * it for request code 100.
     */
    private var cameraImageUri: Uri? = null

    /**
     * The observers are kept as fields so that setupOptionLists registers these exact instances on
     * the view model's LiveData.
     */
    private val createFieldData = Observer<CreateFieldData> { data ->
        onFieldCreated(data)
    }

    private val fieldUpdatedData = Observer<CreateFieldData> { data ->
        onFieldUpdated(data)
    }

    private val dialogEvents = Observer<Status2> { status ->
        onFailure(status)
    }

    /**
     * The parts of the dynamic range as typed. Each change rebuilds dateRangeStart or
     * dateRangeEnd. They are stored as text, so an empty box gives an empty part: years "" and
     * months "2" give "y 2m 0w 0d ".
     */
    private var rangeStartYears = "0"
    private var rangeStartMonths = "0"
    private var rangeStartWeeks = "0"
    private var rangeStartDays = "0"
    private var rangeEndYears = "0"
    private var rangeEndMonths = "0"
    private var rangeEndWeeks = "0"
    private var rangeEndDays = "0"

    // The dynamic default date parts: years, months, weeks and days.
    private var yearValue: String = "0"
    private var minValue: String = "0"
    private var maxValue: String = "0"
    private var dayValue: String = "0"

    var maxSelections: String = "0"
    var minSelections: String = "0"
    /**
     * The slugs of the chosen default choices for multiple_select fields. populateFields sends
     * this list as default, and the delete-key handler in bindMultiChoice removes slugs from it.
     */
    var choiceList: ArrayList<String> = ArrayList()

    /**
     * The images saved with a product field, held as Image objects whose image is base64 text.
     * populateFields copies the list onto images only when the field type is product.
     */
    var imageList: ArrayList<Image> = arrayListOf()

    /**
     * Holds the form slug given to setFormData. setupOptionLists passes it to setFormSlug.
     */
    private var fieldType: String? = null
    private var fromDate: String? = null
    private var toDate: String? = null
    /**
     * Decide which date box the next picker result goes to: from if fromDateSelected, else default
     * if defaultDateSelected, else to. Each date click handler sets both flags, so the earlier
     * choice never leaks into the next one.
     */
    private var fromDateSelected = false
    private var defaultDateSelected = false

    /**
     * timeLabel is the picked "to" time, saved as to_time.
     */
    private var timeLabel: String? = null
    /**
     * The description HTML. populateFields saves it as description, with null becoming an empty
     * string.
     */
    private var caption: String? = null

    private var enabledFlag: Boolean? = null
    /**
     * The display list for the product image grid and album. It starts with one blank CustomImage,
     * followed by the field's images, so an image's index here is one more than its index in
     * imageList.
     */
    lateinit var productImageList: ArrayList<CustomImage>
    private var adapter: ChoiceAdapter? = null
    private lateinit var groupsAdapter: ChoiceAdapter
    private lateinit var columnsAdapter: ColumnAdapter
    lateinit var productImagesAdapter: ProductImageAdapter
    lateinit var productAlbumAdapter: ImageAlbumAdapter
    private var cityListFragment: CityListFragment? = null

    private var currentField: Fields? = null

    /**
     * A shared default value for every type. The base default text, a city slug, a picked default
     * time or a picked default date all land here, and the last writer wins. populateFields saves
     * it as custom_default_date and, for types other than multiple_select and date, as default.
     */
    var customDefaultDate: String? = null
    private var fromTime: String? = null
    private var fromTimeSelected = false
    private var defaultTimeSelected = false
    /**
     * The field that last asked for images. In onActivityResult its type decides whether a result
     * goes to a choice row or to the product image lists.
     */
    private var fieldBackup: Fields? = null


    private fun onPhotoSelectClick(view: View) {
        binding.selectPhotoLayout.hide()
    }

    /**
     * The gallery button opens the image picker for the current field.
     */
    private fun onDoneClick(view: View) {
        onAddImage(field)
    }

    /**
     * Tapping the city default input opens the city list.
     */
    private fun onEditFieldClick(selected: Fields, view: View) {
        showCityList(viewModel, selected)
    }

    /**
     * Each date or time click handler records which box the picker result belongs to, then opens
     * the picker.
     */
    private fun onDefaultDateClick(view: View) {
        defaultDateSelected = true
        fromDateSelected = false
        showDatePicker(dateValueBinding.defaultDateValueEdit)
    }

    private fun onFromDateClick(view: View) {
        fromDateSelected = true
        defaultDateSelected = false
        showDatePicker(dateValueBinding.fromDateValueEdit)
    }

    private fun onToDateClick(view: View) {
        fromDateSelected = false
        defaultDateSelected = false
        showDatePicker(dateValueBinding.toDateValueEdit)
    }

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

    private fun onToTimeClick(view: View) {
        fromTimeSelected = false
        defaultTimeSelected = false
        showTimePicker(timeValueBinding.toTimeValueEdt)
    }

    private fun onAlbumClick(view: View) {
        binding.productAlbumView.hide()
    }

    /**
     * groupsAdapter is shared by the matrix group list and the table group list, so a row added
     * here shows in both.
     */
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
                field.default_date = null
                dateValueBinding.defaultDatelayout.hide()
                dateValueBinding.dynamicDefaultLay.hide()
            }

            DateRule.FIXED -> {
                // The "custom" marker lets bindDateFormatOptions check FIXED when the sheet is
                // reopened. The date itself travels in custom_default_date.
                field.default_date = "custom"
                dateValueBinding.defaultDatelayout.show()
                dateValueBinding.dynamicDefaultLay.hide()
            }

            DateRule.DYNAMIC -> {
                // Left null here. populateFields replaces it with dateRangeDefault while the
                // dynamic inputs are visible.
                field.default_date = null
                dateValueBinding.defaultDatelayout.hide()
                dateValueBinding.dynamicDefaultLay.show()
            }

            DateRule.TODAY -> {
                field.default_date = "today"
                dateValueBinding.defaultDatelayout.hide()
                dateValueBinding.dynamicDefaultLay.hide()
            }

            else -> {

            }
        }
    }

    private fun onPhotoClick(view: View) {
        takePhoto()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDialogPositiveClick(callback: CancelConfirmationCallback, listener: DialogInterface, which: Int) {
        callback.onConfirm()
    }

    /**
     * Both toolbar buttons save: populateFields copies the pending state onto field and hands it
     * to saveField.
     */
    private fun onPreviewClick(view: View) {
        populateFields(field)
    }

    private fun onSaveClick(view: View) {
        populateFields(field)
    }

    private fun onHasOtherChoiceChanged(button: CompoundButton, checked: Boolean) {
        field.has_other_choice = checked
    }

    private fun onShuffleChoicesChanged(button: CompoundButton, checked: Boolean) {
        field.shuffle_choices = checked
    }

    private fun onAddNewChoiceChanged(button: CompoundButton, checked: Boolean) {
        field.add_new_choice = checked
    }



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
    private fun onDateFormatSelected(type: DateFormat2) {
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
        // It acts only on a Backspace press with an empty input and at least one chip. The last
        // chip's tag is matched against choice slugs, and a match leaves both the adapter and the
        // selection. The chip is removed even when nothing matched. False is returned either way,
        // so the key event is not consumed.
        if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL &&
            choiceBinding.defaultEdt.length() == 0 && choiceBinding.chipGroup.childCount > 0
        ) {
            val chipGroup = choiceBinding.chipGroup
            val chip = chipGroup.getChildAt(chipGroup.childCount - 1) as Chip
            val item = fieldsChoiceItems.firstOrNull { it.slug == chip.tag?.toString() }
            if (item != null) {
                choiceItemAdapter?.removeItem(fieldsChoiceItems.indexOf(item))
                selectedChoice.remove(item)
            }
            choiceBinding.chipGroup.removeView(chip)
            return false
        }
        return false
    }

    /**
     * Shows the default list when the input is touched
     */
    private fun onChoiceInputTouch(choiceBinding: ChoiceDialogBinding, event: MotionEvent): Boolean {
        // Returns false so the touch still reaches the input's own handling.
        if (event.action == MotionEvent.ACTION_UP) {
            show(choiceBinding.defaultRv)
        }
        return false
    }

    /**
     * Handles an edited field returned by the server
     */
    private fun onFieldUpdated(data: CreateFieldData?) {
        // A reply without a field leaves field unchanged. On both paths submittingFlag is cleared
        // afterwards.
        data?.field?.let {
            Logger.log("oooo")
            notifyFieldSaved(true, it)
            // The server copy replaces field, so later edits through field and draftField write
            // into it.
            field = it
        }
        formViewModel.submittingFlag.value = false
    }

    /**
     * Shows the message that matches the failure
     */
    private fun onFailure(failure: Failure?) {
        // A null failure only clears submittingFlag.
        if (failure != null) {
            when (failure) {
                is Failure.Initial -> binding.appBarLayout.showSnackbar(
                    getString(R.string.failure_network_connection)
                )
                is Failure.Loading -> binding.appBarLayout.showSnackbar(
                    getString(R.string.failure_server_error)
                )
                is Failure.Text -> {
                    // The Text case clears the flag itself and returns early, so every path clears
                    // it exactly once.
                    handleErrorResponse(failure.text)
                    formViewModel.submittingFlag.value = false
                    return
                }
                else -> binding.appBarLayout.showSnackbar(getString(R.string.failure_server_error))
            }
        }
        formViewModel.submittingFlag.value = false
    }

    /**
     * Handles a newly created field returned by the server
     */
    private fun onFieldCreated(data: CreateFieldData?) {
        // Unlike onFieldUpdated, this does not replace field with the server copy.
        data?.field?.let {
            Logger.log("oooo")
            notifyFieldSaved(false, it)
        }
        formViewModel.submittingFlag.value = false
    }

    /**
     * Opens the editor for the field description
     */
    private fun onDescriptionClick() {
        editViewListener?.showEditor(getString(R.string.editor_tag_field_desc), field.description)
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
    fun showTimePicker(edt: View) {
        // The time string is built without padding, so hour 9 and minute 5 give "9:5". The edt
        // argument is not read; the selection flags set by the click handlers pick the target box.
        val timePicker = TimePickerFragment()
        timePicker.setTimeListener(object : TimePickerListener {
            override fun onTimeSet(hour: Int, minute: Int) {
                val time = "$hour:$minute"
                when {
                    fromTimeSelected -> {
                        timeValueBinding.fromTimeValueEdt.setText(time)
                        fromTime = time
                    }
                    defaultTimeSelected -> {
                        timeValueBinding.defaultTimeValueEdt.setText(time)
                        // A default time shares customDefaultDate with the date, city and text
                        // defaults.
                        customDefaultDate = time
                    }
                    else -> {
                        // Selected "to" time
                        timeValueBinding.toTimeValueEdt.setText(time)
                        timeLabel = time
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
        // The phone types come from setupOptionLists (mobile, landline, both), and the saved
        // phone_type is preselected.
        val spinner = phoneBinding.phoneTypeSpinner
        val items = formViewModel.getKeyValues()
        setSpinnerItems(spinner, items, field.phone_type)
    }

    /**
     * Checks the required permissions and requests them when missing
     */
    fun checkPermissions(): Boolean =
        if (JsonUtils.hasPermissions(requireContext(), *AppConstants.PERMISSIONS)) {
            // True only when every permission in AppConstants.PERMISSIONS is held.
            true
        } else {
            // Otherwise the permissions are requested with code 1 and false is returned. The
            // caller's action does not run, and nothing in this class retries it.
            requestPermissions(
                AppConstants.PERMISSIONS,
                1
            )
            false
        }

    /**
     * Fills the price and min/max inputs and writes each change back into field. bindFieldType
     * calls it for every type, so these listeners exist even while the product section is hidden.
     */
    fun setupProductFields() {
        attachTextWatcher(productBinding.priceLayout)
        attachTextWatcher(productBinding.minLayout)
        attachTextWatcher(productBinding.maxLayout)

        // The text is set before the change listeners are added, so loading the saved values does
        // not write them back.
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

    /**
     * FIXED clears both bounds, so populateFields saves them as null. Any mode other than FIXED or
     * DYNAMIC only swaps back to the fixed layout and keeps the bounds as they are.
     */
    private fun applyDateRangeType(type: DynamicDateMode) {
        when (type) {
            DynamicDateMode.FIXED -> {
                dateRangeStart = null
                dateRangeEnd = null
                show(dateValueBinding.fixedRangeLay)
                hide(dateValueBinding.dynamicRangeLay)
            }
            DynamicDateMode.DYNAMIC -> {
                // Dynamic ranges keep a range already set; otherwise every unit (years, months,
                // weeks, days) starts at zero for both ends.
                dateRangeStart = if (dateRangeStart.isNullOrEmpty()) "0y 0m 0w 0d" else dateRangeStart
                dateRangeEnd = if (dateRangeEnd.isNullOrEmpty()) "0y 0m 0w 0d" else dateRangeEnd
                show(dateValueBinding.dynamicRangeLay)
                hide(dateValueBinding.fixedRangeLay)
            }
            else -> {
                hide(dateValueBinding.dynamicRangeLay)
                show(dateValueBinding.fixedRangeLay)
            }
        }
    }


    // Shows only the settings views that fit the field's type and sets them up.
    fun bindFieldType(field: Fields) {
        hide(binding.fileView)
        hide(binding.fieldChoicesView)
        hide(binding.tableView)
        hide(binding.productView)
        hide(binding.fieldCsatView)
        hide(binding.timeView)
        hide(binding.phoneView)
        hide(binding.numberView)
        hide(binding.dateView)
        hide(binding.videoView)
        hide(binding.fieldChoicesView)

        val type: String? = field.type

        // Both run for every type. The product inputs are wired even when hidden, and
        // bindMultiChoice sets up the choice, group and default-choice lists before the type's own
        // section is chosen.
        setupProductFields()
        bindMultiChoice()

        Logger.log("field.type $type")
        when (type) {
            "choice", "matrix" -> show(binding.fieldChoicesView)

            "variable" -> {
                show(binding.variableView)
                refreshVariableType()
                //  Text inputs
                show(baseViewBinding.baseDefaultLayout)
                baseViewBinding.baseDefaultTitle.inputType = InputType.TYPE_CLASS_TEXT
            }

            "lookup" -> {
                show(binding.lookupView)
                // Fills the lookup form and field spinners and observes their data.
                bindLookupSpinners()
            }

            "dropdown" -> show(binding.fieldChoicesView)

            "number" -> {
                show(binding.numberView)
                show(baseViewBinding.baseDefaultLayout)
                baseViewBinding.baseDefaultTitle.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                bindNumberFields()
            }

            "city" -> {
                val dataViewModel = viewModel
                // An empty slug is used when the field has none.
                dataViewModel.setFieldSlug(field.slug ?: "")
                dataViewModel.fetchFieldInfo()
                // The observer is bound to this fragment's lifecycle. Null items are ignored.
                dataViewModel.cityChoiceLive
                    .observe(this@FieldBottomSheet) { item: ChoiceItem? ->
                        if (item != null) {
                            // The slug is assigned after setText. It is therefore what stays in
                            // customDefaultDate, even though the base default input's text
                            // listener first stores the title.
                            baseViewBinding.baseDefaultTitle.setText(item.title ?: "")
                            closeCityList()
                            customDefaultDate = item.slug
                        }
                    }

                if (field.default != null) {
                    // An existing default is treated as a city slug. It is looked up so the input
                    // can show that city's title while customDefaultDate keeps the slug.
                    dataViewModel.fetchFieldBySlug(field.default.toString())
                    dataViewModel.selectedCityLive
                        .observe(this@FieldBottomSheet) { item: ChoiceItem? ->
                            if (item != null) {
                                baseViewBinding.baseDefaultTitle.setText(item.title ?: "")
                                customDefaultDate = item.slug
                            }
                        }
                }
                show(baseViewBinding.baseDefaultLayout)
                // The input is not focusable, so a tap opens the city list instead of the
                // keyboard.
                baseViewBinding.baseDefaultTitle.setFocusable(false)
                baseViewBinding.baseDefaultTitle.setOnClickListener {
                    onEditFieldClick(field, it)
                }
            }

            //  Date and Time
            "date" -> {
                show(binding.dateView)
                setupDateFields()
            }

            //  Media /Files
            "file" -> {
                show(binding.fileView)
                setupFileFields()
            }


            "meta" -> {
                // This return leaves bindFieldType entirely, not just the meta case.
                if (field.sub_type == null){
                    return
                }
                when(field.sub_type){
                    //  Media /Files
                    "video" -> {
                        show(binding.videoView)
                        bindVideoLink()
                    }
                }
            }


            "oembed" -> {
                show(binding.embedView)
                setupEmbedFields()
            }



            "barcode" -> {
            }

            "rating" -> {
                // Every rating sub_type gets a number-only default input, but only nps, embeded
                // and star make it visible.
                baseViewBinding.baseDefaultTitle.inputType = InputType.TYPE_CLASS_NUMBER
                when (field.sub_type) {
                    "nps" -> {
                        show(baseViewBinding.baseDefaultLayout)
                        show(binding.npsView)
                        bindScoreFields()
                    }
                    "embeded" -> {
                        show(baseViewBinding.baseDefaultLayout)
                        show(binding.fieldCsatView)
                    }
                    "star" -> show(baseViewBinding.baseDefaultLayout)
                    "like dislike" -> {
                    }
                }
            }


            "email" -> {
                //  Text inputs
                show(baseViewBinding.baseDefaultLayout)
                baseViewBinding.baseDefaultTitle.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }


            "email_verification" -> {
                //  Verification
            }


            "phone_verification" -> {

            }

            "phone" -> {
                show(binding.phoneView)
                setupPhoneTypeSpinner()
                show(baseViewBinding.baseDefaultLayout)
                baseViewBinding.baseDefaultTitle.inputType = InputType.TYPE_CLASS_PHONE
            }

            "signature" -> {

            }

            "short_text" -> {
                //  Text inputs
                show(baseViewBinding.baseDefaultLayout)
                baseViewBinding.baseDefaultTitle.inputType = InputType.TYPE_CLASS_TEXT

                if (field.json_key is String){
                    val json_key = field.json_key as String
                    when (json_key) {
                        "national_number" -> {

                        }
                    }
                }
            }

            "long_text" -> {
                //  Text inputs
                baseViewBinding.baseDefaultTitle.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                show(baseViewBinding.baseDefaultLayout)
            }

            "multiple_select" -> {
                show(binding.fieldChoicesView)
                // multiple_select also shows the inputs for the minimum and maximum number of
                // selections.
                show(multiBinding.maxMinLayout)
            }

            "table" -> {
                show(binding.tableView)
                setupTableGroups()
            }

            "section" -> {

            }

            "page_break" -> {

            }

            "yes_no" -> {

            }

            "product" -> {
                show(binding.productView)
            }

            "location" -> {

            }
            "website" -> {
                show(baseViewBinding.baseDefaultLayout)
                baseViewBinding.baseDefaultTitle.inputType = InputType.TYPE_TEXT_VARIATION_URI
            }
            "time" -> {
                show(binding.timeView)
                setupTimeFields()

            }
        }
    }

    /**
     * Only JSON error bodies reach showErrors. Anything that fails to parse or display is logged
     * and reported as a server error.
     */
    private fun handleErrorResponse(message: String?) {
        Logger.log("renderFailure " + message)
        if (message != null) {
            try {
                val jObjError = JSONObject(message)
                showErrors(jObjError)
            } catch (e: java.lang.Exception) {
                Logger.log("${e.localizedMessage}")
                binding.appBarLayout.showSnackbar(getString(R.string.failure_server_error))
            }
        }
    }


    /**
     * Copies the pending values onto item and passes it to saveField. The result arrives later
     * through createdFieldLive or editedFieldLive. Both current callers pass field, so this also
     * changes the live field object.
     */
    fun populateFields(item: Fields) {
        item.description = caption ?: ""
        item.from_date = fromDate
        item.to_date = toDate
        item.from_time = fromTime
        item.to_time = timeLabel
        item.relative_range_end = dateRangeEnd
        item.relative_range_start = dateRangeStart
        // Only the dynamic rule saves its offsets; today and fixed keep what onDateTypeSelected set.
        item.default_date = if (dateValueBinding.dynamicDefaultLay.visibility == View.VISIBLE) dateRangeDefault else item.default_date
        item.custom_default_date = customDefaultDate
        // multiple_select saves the list of chosen slugs. date saves Unit in default, because its
        // value lives in default_date and custom_default_date. Every other type saves
        // customDefaultDate, with an empty string becoming null.
        item.default = when (item.type) {
            "multiple_select" -> choiceList
            "date" -> {
                Unit
            }
            else -> {
                if (customDefaultDate.isNullOrEmpty()) null else customDefaultDate
            }
        }
        // imageList holds the base64 images, and only product fields carry them.
        if (field.type == "product") {
            item.images = imageList
        }
        formViewModel.saveField(item)
    }



    private fun setupBottomSheet(view: View) {
        // After setContentView the view sits inside the dialog's sheet container, and that
        // container's behavior controls dragging. PEEK_HEIGHT_AUTO leaves the peek height to the
        // library.
        val bottomSheetInternal = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
        bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

        // With the spacer at least one full screen tall in pixels, the content stays at least that
        // high whatever the type section shows.
        binding.extraSpace.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanded shows the top app bar at action-bar height and folds the sheet bar to
                // zero. Collapsed does the reverse, and hidden closes the dialog.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    setViewHeight(binding.appBarLayout, actionBarSize)
                    resetViewHeight(binding.sheetBar)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    resetViewHeight(binding.appBarLayout)
                    setViewHeight(binding.sheetBar, actionBarSize)
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.cancelButton2.setOnClickListener { onCloseClick(it) }

        // The app bar starts at zero height, which matches the collapsed state that onStart sets.
        resetViewHeight(binding.appBarLayout)
    }


    fun closeCityList() {
        // The keyboard is hidden both before and after the list is dismissed.
        val activity = requireActivity()
        JsonUtils.hideKeyboard(activity)
        cityListFragment?.dismiss()
        JsonUtils.hideKeyboard(requireActivity())
    }






    /**
     * Fills the from, to and default date boxes and builds the three radio groups. The boxes open
     * pickers on tap instead of taking typed text. The formatted setText calls at the end replace
     * the raw values set first.
     */
    private fun setupDateFields() {
        attachTextWatcher(dateValueBinding.fromDateLayout)
        attachTextWatcher(dateValueBinding.toDatelayout)
        attachTextWatcher(dateValueBinding.defaultDatelayout)
        dateValueBinding.fromDateValueEdit.setText(field.from_date)
        dateValueBinding.toDateValueEdit.setText(field.to_date)
        dateValueBinding.defaultDateValueEdit.setText(field.calculated_default_date ?: "")
        dateValueBinding.defaultDateValueEdit.isCursorVisible = false
        dateValueBinding.defaultDateValueEdit.keyListener = null

        // The format choice is hidden when authTokenValue equals "fa", the same check that selects
        // the PersianCalendar picker in showDatePicker.
        dateValueBinding.dateFormateDetaultLayout.visibility =
            if (AppConstants.instance.authTokenValue != "fa") View.VISIBLE else View.GONE
        // The range group has to be built after setupViews has seeded dateRangeStart and
        // dateRangeEnd, because checking a mode runs applyDateRangeType on them.
        populateDateFormatGroup(dateValueBinding.dateFormateDetaultRadioGroup)
        populateRelativeRangeGroup(dateValueBinding.dateRangeDefaultRadioGroup)
        bindDateFormatOptions(dateValueBinding.dateDefaultRadioGroup)

        // With no focus, cursor or key listener, these boxes can change only through the pickers.
        dateValueBinding.fromDateValueEdit.isFocusable = false
        dateValueBinding.fromDateValueEdit.isCursorVisible = false
        dateValueBinding.fromDateValueEdit.keyListener = null
        dateValueBinding.toDateValueEdit.isFocusable = false
        dateValueBinding.toDateValueEdit.isCursorVisible = false
        dateValueBinding.toDateValueEdit.keyListener = null

        dateValueBinding.fromDateValueEdit.setOnClickListener { onFromDateClick(it) }

        dateValueBinding.toDateValueEdit.setOnClickListener { onToDateClick(it) }

        dateValueBinding.defaultDateValueEdit.setOnClickListener { onDefaultDateClick(it) }

        dateValueBinding.fromDateValueEdit.setText(JsonUtils.formatDate(field.from_date ?: ""))
        dateValueBinding.toDateValueEdit.setText(JsonUtils.formatDate(field.to_date ?: ""))
        dateValueBinding.defaultDateValueEdit.setText(JsonUtils.formatDate(field.calculated_default_date ?: ""))
    }

    /**
     * Stores the HTML for populateFields and renders it in the description text view. null is
     * shown as empty.
     */
    fun setDescription(html: String?) {
        caption = html
        JsonUtils.setHtmlText(baseViewBinding.fieldDescTxv, html?:"")
    }

    /**
     * Choice ids are list positions, so the first choice gets 0. A null list sets an empty list.
     * Nothing happens unless the adapter is a ChoiceAdapter.
     */
    fun setChoices(dragListView: DragListView, items: List<ChoiceItem>?): Unit {
        if (dragListView.adapter is ChoiceAdapter) {
            val adapter = dragListView.adapter as ChoiceAdapter
            val itemList = ArrayList<Pair<Long, ChoiceItem>>()
            items?.forEachIndexed { index, choiceItem ->
                itemList.add(Pair(index.toLong(), choiceItem))
            }
            adapter.setItemList(itemList)
        }
    }



    /**
     * Shows the picked Persian date in the edit box as yyyy-MM-dd, but stores the converted
     * Gregorian date. fromDateSelected and defaultDateSelected decide whether the from, the
     * default or the to value is written.
     */
    override fun onDateSelected(persianCalendar: PersianCalendar) {
        // Single-digit parts get a leading zero, so month 3 becomes "03" and day 7 becomes "07".
        // The Gregorian parts from DateConverter are read as year, month and day at indices 0, 1
        // and 2 and are padded the same way.
        val dateMonth = if (persianCalendar.persianMonth.toString().length<2) "0".plus(persianCalendar.persianMonth.toString()) else persianCalendar.persianMonth.toString()
        val dateDay = if (persianCalendar.persianDay.toString().length<2) "0".plus(persianCalendar.persianDay.toString()) else persianCalendar.persianDay.toString()
        val simple = "${persianCalendar.persianYear}-"+dateMonth+"-"+dateDay
        val gregorian = DateConverter().convert(
            persianCalendar.persianYear,
            persianCalendar.persianMonth,
            persianCalendar.persianDay
        )
        val monthString = if (gregorian[1].toString().length<2) "0".plus(gregorian[1].toString()) else gregorian[1].toString()
        val dayString = if (gregorian[2].toString().length<2) "0".plus(gregorian[2].toString()) else gregorian[2].toString()
        val gDate = gregorian[0].toString()+"-"+monthString+"-"+dayString
        if (fromDateSelected){
            dateValueBinding.fromDateValueEdit.setText(simple)
            this.fromDate = gDate
        } else if (defaultDateSelected) {
            dateValueBinding.defaultDateValueEdit.setText(simple)
            customDefaultDate = gDate
        } else {
            dateValueBinding.toDateValueEdit.setText(simple)
            this.toDate = gDate
        }
    }

    /**
     * If [errorMessage] is present, an observer is attached that will validate/
     * invalidate the styling of [view] each time the data changes.
     *
     * If an EditText is present as the child of [view], a text watcher is also attached
     * to it.
     */
    fun bindError(
        view: TextInputLayout,
        errorMessage: LiveData<String>?,
        lifecycleOwner: LifecycleOwner
    ) {
        errorMessage?.observe(lifecycleOwner, ErrorMessageObserver(view)::invoke)
        view.editText?.addTextChangedListener(ErrorClearingWatcher(view))
    }



    private fun setupEmbedFields() {
        // A field without config gets a fresh FieldConfig here, and the width and height watchers
        // write into that object.
        val config = field.config ?: FieldConfig()
        attachTextWatcher(embedBinding.embedLinkLayout)
        embedBinding.embedLinkEdt.setText(field.url)
        JsonUtils.addTextWatcher(
            embedBinding.embedLinkEdt,
            EmbedUrlWatcher("https://", embedBinding, this)
        )

        embedBinding.embedWidthEdt.setText(config.width ?: "")
        JsonUtils.addTextWatcher(
            embedBinding.embedWidthEdt,
            EmbedWidthWatcher(config, this)
        )

        embedBinding.embedHeightEdt.setText(config.height ?: "")
        JsonUtils.addTextWatcher(
            embedBinding.embedHeightEdt,
            EmbedHeightWatcher(config, this)
        )
    }

    @Throws(JSONException::class)
    private fun showErrors(jObjError: JSONObject) {

        // errors holds form_errors and general_errors. form_errors goes to populateFromJson for
        // the per-input messages. general_errors is joined into one snackbar text.
        val errorJsonObject = JsonUtils.getJsonObject(jObjError, "errors")

        val formObjectError = JsonUtils.getJsonObject(errorJsonObject, "form_errors")

        val arrayError = JsonUtils.getJsonArray(errorJsonObject, "general_errors")

        formViewModel.populateFromJson(formObjectError)

        val errorMessage = JsonUtils.joinErrors(arrayError)

        // An empty joined text shows no snackbar and is only logged.
        if (errorMessage.isNotEmpty()) {
            JsonUtils.showSnackbar(binding.appBarLayout, errorMessage, "Please use androidContext() function in your KoinApplication configuration.")
        }
        Logger.log(errorMessage)
    }

    // Passes the saved field to the listener, as an edited one or as a new one.
    fun notifyFieldSaved(edit: Boolean, field: Fields) {
        if (edit) {
            dropdownHelper?.onFieldSelected(field)
        } else {
            dropdownHelper?.onFieldRemoved(field)
        }
        // Both paths mark the forms as changed in AppSession.
        AppSession.setFormsChanged(true)
    }


    /**
     * Replaces the adapter's items and selects the item whose sign equals selected. With several
     * matches the last one wins; with none the spinner keeps its position. A selection change can
     * fire the spinner's listener, which writes the sign back into the field.
     */
    fun setSpinnerItems(spinner: AppCompatSpinner, items: ArrayList<KeyValueModel>, selected: String?) {
        // Does nothing unless the spinner already has a KeyValueAdapter.
        if (spinner.adapter is KeyValueAdapter) {
            val adapter = spinner.adapter as KeyValueAdapter
            adapter.listItemsTxt = items
            Logger.log("selected $selected")
            Logger.log("items $items")
            items.forEach {
                if (it.sign == selected) {
                    spinner.setSelection(items.indexOf(it))
                }
            }
        }
    }




    /**
     * Maps type to a string resource, also using sub_type for meta and rating and json_key for
     * short_text. An unknown type shows an empty label. A null field or type leaves the text as it
     * is.
     */
    fun setFieldTypeLabel(txv:TextView,field:Fields?) {
        field?.type?.also {
            val label = when (it) {
                "choice"->ResourceIds.SINGLE_SELECT
                "multiple_select"->ResourceIds.MULTI_SELECT
                "short_text"->{
                    if (field.json_key == "national_number") ResourceIds.national_number
                    else ResourceIds.SHORT_TEXT
                }
                "long_text"->ResourceIds.LONG_TEXT
                "number"->ResourceIds.NUMBER
                "email"->ResourceIds.EMAIL
                "website"->ResourceIds.WEBSITE
                "date"->ResourceIds.DATE
                "time"->ResourceIds.TIME
                "phone"->ResourceIds.PHONE
                "phone_verification"->ResourceIds.phone_verification
                "email_verification"->ResourceIds.email_verification
                "file"->ResourceIds.FILE
                "location"->ResourceIds.location
                "meta"->{
                    when(field.sub_type){
                        "section"->ResourceIds.SECTION
                        "video"->ResourceIds.video
                        else-> ResourceIds.META
                    }
                }
                "hidden"->ResourceIds.hidden
                "page_break"->ResourceIds.PAGE_BREAK
                "matrix"->ResourceIds.MATRIX
                "city"->ResourceIds.city
                "rating"->{
                    when(field.sub_type){
                        "nps"->ResourceIds.nps_
                        "embeded"->ResourceIds.csat
                        "star"->ResourceIds.star_
                        "like dislike"->ResourceIds.like_dislike_
                        else->ResourceIds.RATING
                    }
                }
                "yes_no"->ResourceIds.YESNO
                "barcode"->ResourceIds.barcode
                "dropdown"->ResourceIds.DROPDOWN
                "section"->ResourceIds.SECTION
                "signature"->ResourceIds.signature_title_mobile
                "money"->ResourceIds.MONEY
                "product"->ResourceIds.product
                else->null
            }
            txv.text = label?.let { resId->
                txv.context.getString(resId)
            } ?: ""
        }
    }
    /**
     * Each image goes into both lists. imageList keeps the original Image for saving, and
     * productImageList gets a CustomImage with the same image, slug and position for display.
     */
    private fun copyImages(field:Fields) {
        field.images?.forEach {
            val customImage = CustomImage()
            customImage.image = it.image
            customImage.slug = it.slug
            customImage.position = it.position
            productImageList.add(customImage)
            imageList.add(it)
        }
    }
    /**
     * Puts the bitmap into the row that last asked for an image and hands the adapter its base64
     * form. It does nothing if no row has asked.
     */
    private fun updateImagePreview(bitmap: Bitmap) {
        choiceListener?.also {
            it.binding.choiceImg.setImageBitmap(bitmap)
            adapter?.notifyItemChanged(it.adapterPosition)
            adapter?.setImage2(JsonUtils.encodeBitmap(bitmap),it)
        }
    }
    /**
     * The file types come from the column key values set in setupOptionLists (document, image,
     * all), with the saved file_type preselected. max_size is kept as text.
     */
    private fun setupFileFields() {
        fileBinding.apply {
            attachTextWatcher(titleLayout)
            val maxSize = field.max_size
            fileMaxSize.setText(maxSize)
            fileMaxSize.onTextChanged { text ->
                field.max_size = text
            }
            val fileTypes = vm.getColumnKeyValues()
            setSpinnerItems(fileTypeSpinner, fileTypes, field.file_type)
        }
    }
    /**
     * Fills the time boxes. The default time is read from default as text.
     */
    private fun setupTimeFields() {
        timeValueBinding.apply {
            attachTextWatcher(fromTimeLayout)
            attachTextWatcher(toTimeLayout)
            fromTimeValueEdt.setText(field.from_time)
            toTimeValueEdt.setText(field.to_time)
            defaultTimeValueEdt.setText(field.default?.toString()?:"")
        }
    }
    /**
     * Table fields reuse groupsAdapter for their groups, so choice_groups backs both this list and
     * the matrix group list. Columns go to column_groups through columnsAdapter.
     */
    private fun setupTableGroups() {
        tableBinding.apply {
            var dragList = tableBinding.dragGroupListView
            setChoices(dragList, field.choice_groups)
            openAddNewGroup.setOnClickListener { onGroupsViewClick(it) }
            // for columns
            dragList = tableBinding.columnDragListView
            setChoices(dragList, field.column_groups)
            openAddNewChoice.setOnClickListener { onColumnsViewClick(it) }
        }
    }
    private fun resetViewHeight(v:View) = setViewHeight(v,0)
    /**
     * Reassigning layoutParams makes the view lay out again with the new height, and a height of 0
     * folds the view to nothing.
     */
    private fun setViewHeight(v:View,height:Int) {
        val param = v.layoutParams
        param.height = height
        v.layoutParams = param
    }
    /**
     * The theme's action bar size in pixels, or 0 if the attribute is missing. The TypedArray is
     * recycled once it has been read.
     */
    private val actionBarSize get() = with(requireContext()) {
        val actionBarSize = theme.obtainStyledAttributes(intArrayOf(Attr.actionBarSize))
        val size = actionBarSize.getDimension(0, 0f).toInt()
        actionBarSize.recycle()
        size
    }
    // Builds the default date range text from the year, month, week and day values
    private fun updateDateRangeDefault() {
        // For example, year 1, month 2, week 0 and day 3 give "1y 2m 0w 3d ", trailing space
        // included. bindDateFormatOptions parses this form back with substringBefore and
        // substringAfter.
        dateRangeDefault = yearValue + "y " + minValue + "m " + maxValue + "w " + dayValue + "d "
    }
    /**
     * Registers the save and failure observers and fills the view model's option lists. It must
     * run before setupViews, because bindFieldType reads these lists to fill the phone, variable
     * and file spinners. Each KeyValueModel pairs a shown label with the sign saved on the field.
     */
    private fun setupOptionLists() {
        vm.apply {
            createdFieldLive.observe(this@FieldBottomSheet,createFieldData)
            editedFieldLive.observe(this@FieldBottomSheet,fieldUpdatedData)
            failureLiveData.observe(this@FieldBottomSheet,dialogEvents)
            setFormSlug(fieldType ?: "")
            setKeyValues(arrayListOf(
                KeyValueModel(getString(StringResources.mobile_),"mobile"),
                KeyValueModel(getString(StringResources.landline_),"landline"),
                KeyValueModel(getString(StringResources.both_),"both"))
            )
            setChoiceKeyValues(arrayListOf(
                KeyValueModel(getString(StringResources.variable__type_int),"int"),
                KeyValueModel(getString(StringResources.variable__type_text),"string"),
                KeyValueModel(getString(StringResources.variable__type_decimal),"decimal"),
                KeyValueModel(getString(StringResources.variable__type_formula),"formula"))
            )
            setColumnKeyValues(arrayListOf(
                KeyValueModel(getString(StringResources.document_),"document"),
                KeyValueModel(getString(StringResources.image_),"image"),
                KeyValueModel(getString(StringResources.all_),"all"))
            )
            setSettingsKeyValues(arrayListOf(
                KeyValueModel(getString(StringResources.irr_),"irr"),
                KeyValueModel(getString(StringResources.irt_),"irt"),
                KeyValueModel(getString(StringResources.usd_),"usd"),
                KeyValueModel(getString(StringResources.eur_),"eur"),
                KeyValueModel(getString(StringResources.other_),"other"))
            )
        }
    }
    /**
     * Drops the ids and keeps the adapter's order, so a drag reorders choice_items.
     */
    private fun saveChoiceItems(values:List<Pair<Long, ChoiceItem>>) {
        val list = ArrayList<ChoiceItem>()
        values.forEach { pair ->
            val item = pair.second
            list.add(item)
        }
        field.choice_items = list
    }
    /**
     * LayoutTextWatcher goes on the layout's inner EditText. A layout without one is skipped.
     */
    private fun attachTextWatcher(layout: TextInputLayout) {
        layout.editText?.addTextChangedListener(LayoutTextWatcher(layout))
    }


    /**
     * Wires adapters, listeners and spinners for every section, then lets bindFieldType show the
     * type's section. The adapters must be in place before bindFieldType runs, because setChoices
     * and setSpinnerItems do nothing unless the views already hold a ChoiceAdapter or
     * KeyValueAdapter.
     */
    fun setupViews() {
        bindFieldToViews()
        val varieableTypeAdapter = KeyValueAdapter()
        val phoneTypeAdapter = KeyValueAdapter()
        val fileTypeAdapter = KeyValueAdapter()

        setFieldTypeLabel(binding.nameToolbar1, field)
        setFieldTypeLabel(binding.nameToolbar, field)

        // The product adapter gets this fragment as its FieldImageListener, so add, edit and
        // remove requests come back here.
        productImagesAdapter = ProductImageAdapter(field, this@FieldBottomSheet)
        productAlbumAdapter = ImageAlbumAdapter()
        // Seeds the range bounds from the field before bindFieldType builds the range radio group.
        dateRangeEnd = field.relative_range_end
        dateRangeStart = field.relative_range_start
        productBinding.productImagesRec.apply {
            layoutManager =
                StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            adapter = productImagesAdapter
        }
        binding.productAlbumRecycler.apply {
            layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            adapter = productAlbumAdapter
        }
        // At this point productImageList holds the blank first entry plus the field's images.
        setProductImages(productImageList)
        binding.closeAlbumButton.setOnClickListener { onAlbumClick( it) }

        // Single Choice view
        this.choiceAdapter = ChoiceAdapter(object: ChoiceListener {
            // Remembers the row and adapter asking for an image and shows loading. onAddImage or
            // takePhoto hides it once the picker or camera has started.
            override fun onPickImage(
                holder: ChoiceAdapter.ChoiceViewHolder,
                adapter: ChoiceAdapter
            ) {
                formViewModel.showLoading()
                choiceListener = holder
                this@FieldBottomSheet.adapter = adapter
            }

            override fun onItemsChanged(itemList: List<Pair<Long, ChoiceItem>>) {
               saveChoiceItems(itemList)
            }

        }, false)

        this.groupsAdapter = ChoiceAdapter(object: ChoiceListener {
            override fun onPickImage(
                holder: ChoiceAdapter.ChoiceViewHolder,
                adapter: ChoiceAdapter
            ) {
                formViewModel.showLoading()
                choiceListener = holder
                this@FieldBottomSheet.adapter = adapter
            }

            override fun onItemsChanged(itemList: List<Pair<Long, ChoiceItem>>) {
                updateChoiceGroups(itemList)
            }
        }, true)
        // Column rows do not pick images, so this callback is empty.
        this.columnsAdapter = ColumnAdapter(object: ChoiceListener {
            override fun onPickImage(
                holder: ChoiceAdapter.ChoiceViewHolder,
                adapter: ChoiceAdapter
            ) {

            }

            override fun onItemsChanged(itemList: List<Pair<Long, ChoiceItem>>) {
                updateColumnGroups(itemList)
            }
        }, true)

        // Select icons
        csatBinding.csatIconsRecycler.layoutManager = StaggeredGridLayoutManager(3,
            StaggeredGridLayoutManager.VERTICAL)
        // Maps the saved thumbnail type to its index in the collection set below; for example,
        // heart gives 5. A missing or unknown type selects star at 0.
        val current_type = currentField?.thumbnail_type ?: ThumbnailType.star.name
        val pos = when(current_type) {
            ThumbnailType.monster.name -> 1
            ThumbnailType.funny_face.name -> 2
            ThumbnailType.flat_face.name -> 3
            ThumbnailType.outlined.name -> 4
            ThumbnailType.heart.name -> 5
            ThumbnailType.star.name -> 0
            else -> 0
        }
        csatBinding.csatIconsRecycler.adapter =
            FaceAdapter(object: ImagePickListener {
                override fun onImagePicked(type: String) {
                    // Picking an icon also sets sub_type to embeded.
                    draftField.thumbnail_type = type
                    draftField.sub_type = "embeded"
                }
            }, pos)
        (csatBinding.csatIconsRecycler.adapter as FaceAdapter).collection = (arrayListOf(
            ThumbnailType.star.name,
            ThumbnailType.monster.name,
            ThumbnailType.funny_face.name,
            ThumbnailType.flat_face.name,
            ThumbnailType.outlined.name,
            ThumbnailType.heart.name
        ))

        variableBinding.variableTypeSpinner.adapter = varieableTypeAdapter
        variableBinding.variableTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    // Writes the selected sign, for example "int" or "formula", into sub_type.
                    draftField.sub_type =
                        (variableBinding.variableTypeSpinner.selectedItem as KeyValueModel).sign
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }

        phoneBinding.phoneTypeSpinner.adapter = phoneTypeAdapter
        phoneBinding.phoneTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    draftField.phone_type =
                        (phoneBinding.phoneTypeSpinner.selectedItem as KeyValueModel).sign
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }

        fileBinding.fileTypeSpinner.adapter = fileTypeAdapter
        fileBinding.fileTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    draftField.file_type =
                        (fileBinding.fileTypeSpinner.selectedItem as KeyValueModel).sign
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }

        multiBinding.apply {
            // Hook multiple choices
            dragListView.setLayoutManager(LinearLayoutManager(this.dragListView.context ))
            dragListView.setAdapter(choiceAdapter, false)
            dragListView.setCanDragHorizontally(false)
            dragListView.recyclerView.isVerticalScrollBarEnabled = true
            dragListView.setDragListListener(object : DragListView.DragListListenerAdapter() {
                override fun onItemDragStarted(position: Int) {}
                // Only a drop at a new position saves, reading the adapter's list in its new
                // order.
                override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                    if (fromPosition != toPosition) {
                        val itemList = choiceAdapter.itemList
                        saveChoiceItems(itemList)
                    }
                }
            })
            // Hook group choices
            groupDragListView.setLayoutManager(LinearLayoutManager(this.groupDragListView.context ))
            // groupsAdapter is attached here and to the table's group list below, so both lists
            // show and edit the same items.
            groupDragListView.setAdapter(groupsAdapter, false)
            groupDragListView.setCanDragHorizontally(false)
            groupDragListView.recyclerView.isVerticalScrollBarEnabled = true
            groupDragListView.setDragListListener(object : DragListView.DragListListenerAdapter() {
                override fun onItemDragStarted(position: Int) {}
                override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                    if (fromPosition != toPosition) {
                        val itemList = groupsAdapter.itemList
                        updateChoiceGroups(itemList)
                    }
                }
            })
        }

        tableBinding.apply {
            // Hook group choices
            dragGroupListView.setLayoutManager(LinearLayoutManager(this.dragGroupListView.context ))
            dragGroupListView.setAdapter(groupsAdapter, false)
            dragGroupListView.setCanDragHorizontally(false)
            dragGroupListView.recyclerView.isVerticalScrollBarEnabled = true
            dragGroupListView.setDragListListener(object : DragListView.DragListListenerAdapter() {
                override fun onItemDragStarted(position: Int) {}
                override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                    if (fromPosition != toPosition) {
                        val itemList = groupsAdapter.itemList
                        updateChoiceGroups(itemList)
                    }
                }
            })
            // Hook columns
            columnDragListView.setLayoutManager(LinearLayoutManager(this.columnDragListView.context ))
            columnDragListView.setAdapter(columnsAdapter, false)
            columnDragListView.setCanDragHorizontally(false)
            columnDragListView.recyclerView.isVerticalScrollBarEnabled = true
            columnDragListView.setDragListListener(object : DragListView.DragListListenerAdapter() {
                override fun onItemDragStarted(position: Int) {}
                override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                    if (fromPosition != toPosition) {
                        val itemList = columnsAdapter.itemList
                        updateColumnGroups(itemList)
                    }
                }
            })
        }

        timeValueBinding.apply {
            fromTimeValueEdt.apply {
                // The from and to time boxes take input only from the picker.
                isFocusable = false
                isCursorVisible = false
                keyListener = null
            }
            toTimeValueEdt.apply {
                isFocusable = false
                isCursorVisible = false
                keyListener = null
            }
            this.fromTimeValueEdt.setOnClickListener { onFromTimeClick(it) }
            this.toTimeValueEdt.setOnClickListener { onToTimeClick(it) }
            this.defaultTimeValueEdt.setOnClickListener { onDefaultTimeClick(it) }
        }

        bindFieldType(field)
    }

    /**
     * Keeps the adapter's order and drops the ids.
     */
    fun updateColumnGroups(itemList: List<Pair<Long, ChoiceItem>>) {
        val groups = itemList.map { it.second }
        field.column_groups = ArrayList(groups)
    }

    fun updateChoiceGroups(itemList: List<Pair<Long, ChoiceItem>>) {
        val groups = itemList.map { it.second }
        field.choice_groups = ArrayList(groups)
    }

    /**
     * For example, start parts 0, 1, 0, 0 give "0y 1m 0w 0d ".
     */
    fun updateRangeStartText() {
        dateRangeStart = "${rangeStartYears}y " +
                "${rangeStartMonths}m " +
                "${rangeStartWeeks}w " +
                "${rangeStartDays}d "
    }

    fun updateRangeEndText() {
        dateRangeEnd = "${rangeEndYears}y " +
                "${rangeEndMonths}m " +
                "${rangeEndWeeks}w " +
                "${rangeEndDays}d "
    }

    /**
     * Without permissions it returns after requesting them. With them it opens the image picker
     * with request code 200. Only product fields allow several images, and those arrive as
     * clipData.
     */
    override fun onAddImage(field: Fields) {
        this.fieldBackup = field
        if (checkPermissions()) {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            when(this.fieldBackup?.type) {
                "product" -> {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
            }
            // The action is switched to ACTION_GET_CONTENT, while the EXTERNAL_CONTENT_URI data
            // from the constructor stays on the intent.
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(intent, 200)
            // Clears the loading shown by onPickImage once the picker has been launched.
            formViewModel.hideLoading()
        }
    }

    /**
     * Offers the variable types (int, string, decimal, formula), with the saved sub_type
     * preselected.
     */
    fun refreshVariableType() {
        // Load data to spinner type
        setSpinnerItems(
            variableBinding.variableTypeSpinner,
            formViewModel.getChoiceKeyValues(),
            field.sub_type
        )
    }



    /**
     * Opens the album and scrolls it to the tapped image's position.
     */
    override fun onRemoveImage(pos: Int) {
        show(binding.productAlbumView)
        (binding.productAlbumRecycler.layoutManager as StaggeredGridLayoutManager).scrollToPosition(
            pos
        )
    }

    private fun bindClickListeners() {
        binding.editButton.setOnClickListener { onPreviewClick(it) }
        binding.editButton2.setOnClickListener { onSaveClick(it) }
        // photo
        binding.selectPhotoLayout.setOnClickListener {
            onPhotoSelectClick(it)
        }
        binding.cameraButton.setOnClickListener {
            onPhotoClick(it)
        }
        binding.galleryButton.setOnClickListener {
            onDoneClick(it)
        }
    }

    private fun bindVideoLink() {

        attachTextWatcher(videoBinding.videoLinkLayout)
        videoBinding.videoLinkEdt.setText(field.video_link)
        videoBinding.videoLinkEdt.onTextChanged {
            field.video_link =
                it
        }
    }

    /**
     * related_form may be a slug string or an object. An object is turned into JSON with Gson and
     * its slug is read; anything without a slug gives an empty one. The saved form slug and field
     * name go to the result handlers along with the adapters.
     */
    private fun bindLookupSpinners() {


        // में फॉर्म ड्रॉप्डाउन के लिए सेट करें
        val lookupForm: Any? = field.related_form
        val lookupField: String? = field.field
        val addNewChoice: Boolean? = field.add_new_choice

        val slug: String = when (lookupForm) {
            null -> ""
            is String -> lookupForm
            else -> JSONObject(Gson().toJson(lookupForm)).let {
                if (it.has("slug")) it.get("slug")?.toString() ?: "" else ""
            }
        }

        // फॉर्म ड्रॉप्डाउन तैयार करें
        settingsViewModel.launchUploadFiles()
        // The observers follow this fragment's lifecycle.
        val lifecycleOwner: LifecycleOwner = this@FieldBottomSheet

        // Each call creates new adapters and selection listeners for the form and field spinners.
        val findFormsAdapter = FormItemsAdapter()
        val fieldsAdapter = FieldsAdapter()
        with(lookupBinding) {
            // Default Source Spinner
            formSpinner.adapter = findFormsAdapter
            formSpinner.onItemSelectedListener = FormSpinnerListener(findFormsAdapter, this@FieldBottomSheet)
            // Default With Spinner
            fieldSpinner.adapter = fieldsAdapter
            fieldSpinner.onItemSelectedListener = FieldSpinnerListener(fieldsAdapter, this@FieldBottomSheet)
        }

        settingsViewModel.formsLive.observe(
            lifecycleOwner,
            FormsResultHandler(
                findFormsAdapter,
                slug, this
            )
        )
        settingsViewModel
            .formLive.observe(
                lifecycleOwner,
                FieldResultHandler(
                    fieldsAdapter,
                    lookupField, this
                )
            )

    }

    /**
     * Asks for confirmation first. On yes, each imageList entry whose base64 equals the tapped
     * image's base64 is removed, and the product adapter removes the item at position.
     */
    override fun onEditImage(img: CustomImage, field: Fields, position: Int) {
        showConfirmDialog(
            getString(R.string.are_you_sure),
            getString(R.string.yes),
            getString(R.string.cancel), object : CancelConfirmationCallback {
                override fun onConfirm() {
                    // iterate over a copy so removing from the list is safe
                    imageList.toList().forEach { currentImage ->
                        if (currentImage.image == img.base64) {
                            imageList.remove(currentImage)
                            productImagesAdapter.removeImage(position)
                        }
                    }

                }
            })
    }

    /**
     * Builds one radio button per DateRule and checks the one that matches the saved default_date:
     * the slug itself, "custom" for FIXED, "today" for TODAY, any other non-empty text for
     * DYNAMIC, and null for NONE. Checking a button calls its click listener, so
     * onDateTypeSelected runs and shows the right inputs.
     */
    fun bindDateFormatOptions(dateFormatRg: RadioGroup) {
        val mContext = dateFormatRg.context
        dateFormatRg.orientation = LinearLayout.VERTICAL
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(16, 16, 16, 16)
        // Read before the loop, because onDateTypeSelected overwrites default_date, setting it to
        // null for DYNAMIC for instance.
        val firstRadioButton = field.default_date
        for (type in DateRule.values()) {
            val radioButton = RadioButton(mContext)
            radioButton.layoutParams = params
            radioButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mContext.resources.getDimension(R.dimen.font_large)
            )
            radioButton.id = View.generateViewId() // Generate a unique ID for each RadioButton
            radioButton.setText(type.str)
            radioButton.setOnClickListener { onDateTypeSelected(type, it) }
            // Add the RadioButton to the RadioGroup
            dateFormatRg.addView(radioButton)
            // Check the RadioButton that matches the saved default date
            if (firstRadioButton == type.slug) {
                radioButton.isChecked = true
                radioButton.callOnClick()
            } else if (firstRadioButton == "custom" && type.slug == DateRule.FIXED.slug
            ) {
                radioButton.isChecked = true
                radioButton.callOnClick()
            } else if (firstRadioButton == "today" && type.slug == DateRule.TODAY.slug) {
                radioButton.isChecked = true
                radioButton.callOnClick()
            } else if ((!firstRadioButton.isNullOrEmpty() && firstRadioButton != "today" && firstRadioButton != "custom") && type.slug == DateRule.DYNAMIC.slug
                ||
                (firstRadioButton == null && type.slug == DateRule.NONE.slug)
            ) {
                radioButton.isChecked = true
                radioButton.callOnClick()
            }
        }
        // A dynamic default such as "1y 2m 0w 3d " is split into parts. Before "y" gives 1,
        // between "y " and "m" gives 2, between "m " and "w" gives 0, and between "w " and "d"
        // gives 3. dateRangeDefault keeps the whole text, so it is saved unchanged if no part is
        // edited.
        if ((!firstRadioButton.isNullOrEmpty() && firstRadioButton != "today" && firstRadioButton != "custom")) {
            yearValue = firstRadioButton.substringBefore("y")
            minValue = firstRadioButton.substringBefore("m").substringAfter("y ")
            maxValue = firstRadioButton.substringBefore("w").substringAfter("m ")
            dayValue = firstRadioButton.substringBefore("d").substringAfter("w ")
            dateRangeDefault = firstRadioButton

            dateValueBinding.dynamicDefaultYearEdt.setText(yearValue)
            dateValueBinding.dynamicDefaultMonthEdt.setText(minValue)
            dateValueBinding.dynamicDefaultWeekEdt.setText(maxValue)
            dateValueBinding.dynamicDefaultDayEdt.setText(dayValue)
        }

        // These listeners are added after the setText calls, so loading the parts does not rebuild
        // dateRangeDefault. Every later edit does.
        dateValueBinding.dynamicDefaultYearEdt.onTextChanged {
            yearValue = it
            updateDateRangeDefault()
        }
        dateValueBinding.dynamicDefaultMonthEdt.onTextChanged {
            minValue = it
            updateDateRangeDefault()
        }
        dateValueBinding.dynamicDefaultWeekEdt.onTextChanged {
            maxValue = it
            updateDateRangeDefault()
        }
        dateValueBinding.dynamicDefaultDayEdt.onTextChanged {
            dayValue = it
            updateDateRangeDefault()
        }
    }

    /**
     * Sets up the minimum and maximum selection counts, the draggable choice and group lists, and
     * the default-choice chips. selectedChoice is a new list on each call and is shared by the
     * delete-key handler, ChoiceSelectionHandler and DefaultChoiceTextHandler.
     */
    private fun bindMultiChoice() {
        val fieldsChoiceItems = field.choice_items ?: ArrayList()

        val selectedChoice = ArrayList<ChoiceItem>()
        // Header Content Init
        with(multiBinding) {
            minValueEdt.setText(field.min_selectable_choices?.toString())
            maxValueEdt.setText(field.max_selectable_choices?.toString())
            minValueEdt.onTextChanged {
                // Empty text stores null; otherwise the text is parsed with toInt.
                field.min_selectable_choices =
                    if (it.isNotEmpty()) it.toInt() else null
            }
            maxValueEdt.onTextChanged {
                field.max_selectable_choices =
                    if (it.isNotEmpty()) it.toInt() else null
            }
        }
        // Select Choice
        with(multiBinding) {
            setChoices(dragListView, field.choice_items)
            openAddNewChoice.setOnClickListener { onAddChoiceClick(it) }
        }
        // Optional Groups
        with(multiBinding) {
            // The group list shows only for matrix fields, and the drag list below only for
            // multiple_select.
            fieldGroupView.visibility = if (field.type.equals("matrix")) View.VISIBLE else View.GONE
            setChoices(groupDragListView, field.choice_groups)
            openAddNewGroup.setOnClickListener {
                onAddGroupClick(it)
            }
        }
        multiBinding.dragLayout.visibility =
            if (field.type == "multiple_select") View.VISIBLE else View.GONE
        // Default Choice
        with(multiBinding.defaultRv) {
            presenter = ChoiceItemAdapter(
                ChoiceSelectionHandler(selectedChoice, this@FieldBottomSheet, multiBinding)
            )
            // Backspace on an empty input, where no choice has the empty text as its label, puts
            // the last chosen choice back into the list and removes its chip and slug. The event
            // is consumed even when nothing had been chosen.
            multiBinding.defaultEdt.setOnKeyListener { view, keyCode, keyEvent ->
                if (
                    keyCode == KeyEvent.KEYCODE_DEL
                    && keyEvent!!.action == KeyEvent.ACTION_DOWN
                    && !fieldsChoiceItems.any { it.label == multiBinding.defaultEdt.text.toString() }
                    && multiBinding.defaultEdt.text.toString().isEmpty()

                ) {
                    // last() throws on an empty list, and that case becomes null.
                    val lastItem = try {
                        selectedChoice.last()
                    } catch (ex: NoSuchElementException) {
                        null
                    }
                    if (lastItem != null) {
                        // The last chosen choice goes back to the list and its chip is removed.
                        presenter?.addItem(lastItem)
                        selectedChoice.remove(lastItem)
                        choiceList.remove(lastItem.slug)
                        multiBinding.chipGroup.removeViewAt(multiBinding.chipGroup.childCount - 1)
                    }
                    true
                } else false
            }
            adapter = presenter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            presenter?.setItems(fieldsChoiceItems)
        }
        multiBinding.defaultEdt.onTextChanged(
            DefaultChoiceTextHandler(fieldsChoiceItems, selectedChoice, this)
        )
        // Touches are not consumed, so the input keeps its usual behavior.
        multiBinding.defaultEdt.setOnTouchListener { view, event ->
            false
        }
    }

    /**
     * Adds one to month and does not pad, so month 2 and day 5 of year Y give "Y-3-5". The same
     * flags as in onDateSelected choose the box and the property.
     */
    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        val date = "$year-${month + 1}-${dayOfMonth}"
        if (fromDateSelected) {
            dateValueBinding.fromDateValueEdit.setText(date)
            fromDate = date
        } else if (defaultDateSelected) {
            dateValueBinding.defaultDateValueEdit.setText(date)
            customDefaultDate = date
        } else {
            dateValueBinding.toDateValueEdit.setText(date)
            toDate = date
        }
    }



    // Populate date format radio group
    fun populateDateFormatGroup(dateFormatRg: RadioGroup) {
        val ctx = dateFormatRg.context
        dateFormatRg.orientation = RadioGroup.VERTICAL
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(16, 16, 16, 16)

        // One radio button per DateFormat2, with the saved date_format checked. performClick runs
        // before the click listener is set, so it does not call onDateFormatSelected; date_format
        // already holds that slug.
        DateFormat2.values().forEach { f ->
            val rb = RadioButton(ctx).apply {
                layoutParams = lp
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.resources.getDimension(Dimen.font_large))
                id = View.generateViewId()
                if (field.date_format == f.slug) {
                    isChecked = true
                    performClick()
                }
            }
            rb.text = f.str
            dateFormatRg.addView(rb)

            rb.setOnClickListener { view ->
                onDateFormatSelected(f)
            }

        }
    }

    // Populate dynamic date range radio group
    fun populateRelativeRangeGroup(dateFormatRg: RadioGroup) {
        // Checks FIXED when both saved bounds are empty and DYNAMIC otherwise. The check calls
        // applyDateRangeType, which clears the bounds for FIXED and fills a missing bound with
        // zeros for DYNAMIC. Saved bounds are then split into their parts, and an edit to any part
        // rebuilds the whole bound.
        val ctx = dateFormatRg.context
        dateFormatRg.orientation = RadioGroup.HORIZONTAL
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(16, 16, 16, 16)

        val rangeEnd = field.relative_range_end
        val rangeStart = field.relative_range_start

        DynamicDateMode.values().forEach { r ->
            val rb = RadioButton(ctx).apply {
                layoutParams = lp
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.resources.getDimension(Dimen.font_large))
                id = View.generateViewId()
                setText(r.str)
            }
            dateFormatRg.addView(rb)
            rb.setOnClickListener { view ->
                applyDateRangeType(r)
            }
            val isFixed = rangeEnd.isNullOrEmpty() && rangeStart.isNullOrEmpty()
            val checked = if (isFixed) {
                r.slug == DynamicDateMode.FIXED.slug

            } else {
                r.slug == DynamicDateMode.DYNAMIC.slug
            }
            if (checked) {
                rb.isChecked = true
                rb.callOnClick()
            }

        }

        // Populate inputs if existing
        if (!rangeEnd.isNullOrEmpty()) {
            // For example, "0y 1m 2w 0d " gives years 0, months 1, weeks 2 and days 0.
            rangeEndYears = rangeEnd.substringBefore("y")
            rangeEndMonths = rangeEnd.substringBefore("m").substringAfter("y ")
            rangeEndWeeks = rangeEnd.substringBefore("w").substringAfter("m ")
            rangeEndDays = rangeEnd.substringBefore("d").substringAfter("w ")

            dateValueBinding.dynamicRangeToYearEdt.setText(rangeEndYears)
            dateValueBinding.dynamicRangeToMonthEdt.setText(rangeEndMonths)
            dateValueBinding.dynamicRangeToWeekEdt.setText(rangeEndWeeks)
            dateValueBinding.dynamicRangeToDayEdt.setText(rangeEndDays)
        }

        if (!rangeStart.isNullOrEmpty()) {
            rangeStartYears = rangeStart.substringBefore("y")
            rangeStartMonths = rangeStart.substringBefore("m").substringAfter("y ")
            rangeStartWeeks = rangeStart.substringBefore("w").substringAfter("m ")
            rangeStartDays = rangeStart.substringBefore("d").substringAfter("w ")

            dateValueBinding.dynamicRangeFromYearEdt.setText(rangeStartYears)
            dateValueBinding.dynamicRangeFromMonthEdt.setText(rangeStartMonths)
            dateValueBinding.dynamicRangeFromWeekEdt.setText(rangeStartWeeks)
            dateValueBinding.dynamicRangeFromDayEdt.setText(rangeStartDays)
        }

        dateValueBinding.dynamicRangeFromYearEdt.onTextChanged {
            rangeStartYears = it
            updateRangeStartText()
        }
        dateValueBinding.dynamicRangeFromMonthEdt.onTextChanged {
            rangeStartMonths = it
            updateRangeStartText()
        }
        dateValueBinding.dynamicRangeFromWeekEdt.onTextChanged {
            rangeStartWeeks = it
            updateRangeStartText()
        }
        dateValueBinding.dynamicRangeFromDayEdt.onTextChanged {
            rangeStartDays = it
            updateRangeStartText()
        }

        dateValueBinding.dynamicRangeToYearEdt.onTextChanged {
        rangeEndYears = it
            updateRangeEndText()
        }

        dateValueBinding.dynamicRangeToMonthEdt.onTextChanged {
            rangeEndMonths = it
            updateRangeEndText()
        }
        dateValueBinding.dynamicRangeToWeekEdt.onTextChanged {
            rangeEndWeeks = it
            updateRangeEndText()
        }
        dateValueBinding.dynamicRangeToDayEdt.onTextChanged {
            rangeEndDays = it
            updateRangeEndText()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            100 -> {
                // Image stored at cameraImageUri
                if (resultCode == Activity.RESULT_OK) {
                    // The captured photo is read from the file uri kept by takePhoto and goes to
                    // the choice row that asked for it.
                    val bitmap = JsonUtils.getBitmapFromUri(cameraImageUri, requireActivity())

                    bitmap?.let {
                        updateImagePreview(it)
                    }
                }
            }

            200 -> {
                // Picked images, either one uri or a clip with several
                if (resultCode == Activity.RESULT_OK) {

                    val uri = data?.data
                    val clipData = data?.clipData

                    // A single uri wins when data and clipData are both present.
                    when {
                        // Single image
                        uri != null -> {
                            val bitmap = JsonUtils.getBitmapFromUri(uri, requireContext())
                            if (bitmap != null) {
                                // Outside product fields the image goes to the asking choice row.
                                // For products, the base64 goes to imageList for saving and a
                                // saved file path goes to productImageList for display.
                                if (fieldBackup?.type != "product"){
                                    updateImagePreview(bitmap)
                                }else{
                                    val base64 = JsonUtils.encodeBitmap(bitmap)
                                    val imageFilePath = JsonUtils.saveBitmapToFile(bitmap, requireContext()

                                    )
                                    val image = Image().apply {
                                        this.image = base64
                                    }
                                    imageList.add(image)

                                    val customImage = CustomImage()
                                    customImage.image = imageFilePath
                                    productImageList.add(customImage)
                                    // Show in UI
                                    setProductImages(productImageList)
                                }
                            }
                        }

                        // Multiple images
                        clipData != null -> {
                            // Several images are handled only for product fields.
                            if (fieldBackup?.type != "product"){
                                return
                            }
                            val bitmaps =
                                JsonUtils.bitmapsFromClipData(clipData, requireContext())

                            val base64List =
                                JsonUtils.encodeBitmaps(bitmaps)

                            val imageFilePaths =
                                JsonUtils.saveBitmapFiles(
                                    bitmaps,
                                    requireContext()

                                ) ?: arrayListOf()

                            base64List.forEach { base64 ->
                                imageList.add(
                                    Image().apply {
                                        image = base64
                                    }
                                )
                            }

                            imageFilePaths.forEach { path ->
                                productImageList.add(
                                    CustomImage().apply {
                                        image = path
                                    }
                                )
                            }
                            // Show in UI
                            setProductImages(productImageList)
                        }
                    }
                }
            }
        }
    }

    /**
     * The whole view is built here rather than in onCreateView, and the order matters. Bindings
     * come before setupBottomSheet, field before the state copies, option lists before setupViews,
     * and error observers last, once every layout exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = FieldBottomSheetBinding.inflate(layoutInflater)
        val view = binding.root

        // Each section binding binds to its own section of the inflated root, since the sections
        // share view ids.
        baseViewBinding = FieldSettingsBinding.bind(binding.addFieldBase)
        dateValueBinding = DateSettingsBinding.bind(binding.dateView)
        timeValueBinding = TimeRangeBinding.bind(binding.timeView)
        phoneBinding =  PhoneTypeBinding.bind(binding.phoneView)
        fileBinding =  FileFieldBinding.bind(binding.fileView)
        csatBinding = CsatBinding.bind(binding.fieldCsatView)
        multiBinding = ChoiceDialogBinding.bind(binding.fieldChoicesView)
        numberBinding = DecimalRangeBinding.bind(binding.numberView)
        productBinding = PriceRangeBinding.bind(binding.productView)
        videoBinding = VideoLinkBinding.bind(binding.videoView)
        tableBinding= ColumnGroupBinding.bind(binding.tableView)
        lookupBinding = ChoiceFieldBinding.bind(binding.lookupView)
        embedBinding = EmbedSizeBinding.bind(binding.embedView)
        npsBinding = ScoreRangeBinding.bind(binding.npsView)
        variableBinding = VariableTypeBinding.bind(binding.variableView)
        settingsSectionBinding = SettingsSectionBinding.bind(view)
        dialog.setContentView(view)

        // Needs the view to be set as content already, so that its parent is the sheet container.
        setupBottomSheet(view)

        // setFormData must have run before this point; otherwise a blank Fields is edited.
        field = currentField ?: Fields()
        productImageList = arrayListOf<CustomImage>()
        productImageList.add(CustomImage())
        copyImages(field)

        // Load basic fields
        caption = field.description
        fromDate = field.from_date
        // The default is kept as text, for example a city slug or a time.
        customDefaultDate = field.default?.toString()
        // Set before bindFieldToViews adds its text listener, so this load does not pass through
        // it.
        baseViewBinding.baseDefaultTitle.setText(field.default?.toString() ?: "")

        toDate = field.to_date
        fromTime = field.from_time
        timeLabel = field.to_time

        setupOptionLists()
        setupViews()

        bindClickListeners()
        bindErrorObservers()


        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Every start returns the sheet to collapsed, with the app bar folded as setupBottomSheet
        // left it.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Only calls super; the content is set up in onCreateDialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Binds the nps score range and its two end messages. An empty score box stores null, and a
     * number is parsed with toInt.
     */
    fun bindScoreFields() {
        val binder = npsBinding
        binder.minScoreEdt.setText(draftField.range_Start?.toString() ?: "")
        binder.maxScoreEdt.setText(draftField.range_end?.toString() ?: "")
        binder.minValueMsgEdt.setText(draftField.min_message)
        binder.maxValueMsgEdt.setText(draftField.max_message)
        binder.minScoreEdt.onTextChanged {
            Logger.log("minScoreEdt $it")
            if (it.isNotEmpty()) {
                draftField.range_Start = it.toInt()
            } else {
                draftField.range_Start = null
            }
        }

        binder.maxScoreEdt.onTextChanged {
            Logger.log("maxScoreEdt $it")
            if (it.isNotEmpty()) {
                draftField.range_end = it.toInt()
            } else {
                draftField.range_end = null
            }
        }
        binder.minValueMsgEdt.onTextChanged {
            draftField.min_message = it
        }
        binder.maxValueMsgEdt.onTextChanged {
            draftField.max_message = it
        }
    }

    /**
     * decimal_places is a string here and is only set into the box when present.
     */
    fun bindNumberFields() {
        val binder = numberBinding
        attachTextWatcher(binder.minLayout)
        attachTextWatcher(binder.maxLayout)
        attachTextWatcher(binder.decimalLayout)

        binder.minValueEdt.setText(draftField.min_value)
        binder.maxValueEdt.setText(draftField.max_value)
        draftField.decimal_places?.let {
            Logger.log("decimal_places $it")
            binder.decimalEdt.setText(it)
        }
        binder.minValueEdt.onTextChanged {
            draftField.min_value = it
        }
        binder.maxValueEdt.onTextChanged {
            draftField.max_value = it
        }
        binder.decimalEdt.onTextChanged {
            draftField.decimal_places = it
        }
    }

    // Stores the field being edited together with its form context.
    fun setFormData(
        listener: FormItemListener?,
        fieldData: Fields?,
        formSlug: String?,
        shuffle_fields: Boolean?,
        edvListener: EditViewListener?,
    ) {
        // onCreateDialog reads currentField and setupOptionLists reads fieldType, so these must be
        // set before the dialog is created. formSlug is kept in fieldType and shuffle_fields in
        // enabledFlag.
        this.dropdownHelper = listener
        this.currentField = fieldData
        this.fieldType = formSlug
        this.enabledFlag = shuffle_fields
        this.editViewListener = edvListener
    }

    /**
     * The grid and the album are both given the same list object.
     */
    fun setProductImages(images: ArrayList<CustomImage>) {
        productImagesAdapter.setImages(images)
        productAlbumAdapter.setImages(images)
    }

    // Shows each input's validation error on its layout.
    fun bindErrorObservers() {
        // minValueInputLive and maxValueInputLive drive both the number layouts and the product
        // layouts, so one message shows in both. The default date layout follows
        // fieldTypeInputLive.
        bindError(baseViewBinding.addFTitleLayout, formViewModel.titleInputLive, this)
        bindError(baseViewBinding.aliasEdtLayout, formViewModel.aliasInputLive, this)
        bindError(baseViewBinding.baseDefaultLayout, formViewModel.defaultInputLive, this)
        bindError(embedBinding.embedLinkLayout, formViewModel.urlInputLive, this)
        bindError(videoBinding.videoLinkLayout, formViewModel.videoLinkInputLive, this)
        bindError(fileBinding.titleLayout, formViewModel.maxSizeInputLive, this)
        bindError(numberBinding.minLayout, formViewModel.minValueInputLive, this)
        bindError(productBinding.minLayout, formViewModel.minValueInputLive, this)
        bindError(numberBinding.maxLayout, formViewModel.maxValueInputLive, this)
        bindError(productBinding.maxLayout, formViewModel.maxValueInputLive, this)
        bindError(numberBinding.decimalLayout, formViewModel.decimalPlacesInputLive, this)
        bindError(productBinding.priceLayout, formViewModel.unitPriceInputLive, this)
        bindError(timeValueBinding.fromTimeLayout, formViewModel.fromTimeInputLive, this)
        bindError(timeValueBinding.toTimeLayout, formViewModel.toTimeInputLive, this)
        bindError(dateValueBinding.fromDateLayout, formViewModel.fromDateInputLive, this)
        bindError(dateValueBinding.toDatelayout, formViewModel.toDateInputLive, this)
        bindError(dateValueBinding.defaultDatelayout, formViewModel.fieldTypeInputLive, this)
    }



    /**
     * When authTokenValue equals "fa", the PersianCalendar picker reports through onDateSelected;
     * otherwise the Calendar-based picker reports through onDateSet. The edt argument is not read.
     */
    fun showDatePicker(edt: View) {
        if (AppConstants.instance.authTokenValue == "fa") {
            DatePickers.createPersianPicker(requireContext(), PersianCalendar(), this).show()
        } else {
            enDatePicker = DatePickers.createDatePicker(requireContext(), Calendar.getInstance(), this)
            enDatePicker.show()
        }
    }

    /**
     * The switches are set before their listeners are attached, so loading does not write back to
     * field. Visibility is fixed here from the loaded values. The random-sortable switch appears
     * only if shuffle_choices was already on and the type is not hidden, and toggling the shuffle
     * switch later does not change that.
     */
    fun bindFieldToViews() {
        val t = field.type

        baseViewBinding.run {
            requiredSwitch.isChecked = field.required ?: false
            adminOnlySwitch.isChecked = field.admin_only ?: false
            isRandomSortableSwitch.isChecked = field.random_sortable ?: false
            shuffleChoicesSwitch.isChecked = field.shuffle_choices ?: false
            otherOptionSwitch.isChecked = field.has_other_choice ?: false
            lookupBinding.addChoiceSwitch.isChecked = field.add_new_choice ?: false

            isRandomSortableSwitch.visibility = if ((field.shuffle_choices ?: false) && t != "hidden") View.VISIBLE else View.GONE
            // The alias can only be set on text-like and single-value fields
            aliasLay.visibility =
                if (t == "short_text" || t == "hidden" || t == "long_text" ||
                    t == "email" || t == "phone" || t == "website" ||
                    t == "time" || t == "date" || t == "rating" ||
                    t == "number"
                ) View.VISIBLE else View.GONE
            shuffleChoicesSwitch.visibility =
                if (t == "dropdown" || t == "multiple_select" || t == "choice")
                    View.VISIBLE else View.GONE

            otherOptionSwitch.visibility =
                if (t == "dropdown" || t == "multiple_select" || t == "choice")
                    View.VISIBLE else View.GONE

            attachTextWatcher(addFTitleLayout)
            attachTextWatcher(aliasEdtLayout)
            attachTextWatcher(baseDefaultLayout)

            JsonUtils.bindText(fieldDescTxv, field.description)

            addFTitle.setText(field.title)
            aliasEdt.setText(field.alias)

            JsonUtils.onTextChanged(addFTitle) {
                field.title = it
            }
            // The base default text goes into the shared customDefaultDate.
            JsonUtils.onTextChanged(baseDefaultTitle) {
                customDefaultDate = it
            }
            JsonUtils.onTextChanged(aliasEdt) {
                field.alias = it
            }

            descWysiwygLayout.setOnClickListener { view -> onDescriptionClick() }

            requiredSwitch.setOnCheckedChangeListener { button, checked -> onRequiredChanged(checked) }
            adminOnlySwitch.setOnCheckedChangeListener { button, checked -> onAdminOnlyChanged(checked) }
            isRandomSortableSwitch.setOnCheckedChangeListener { button, checked -> onRandomSortableChanged(checked) }
            shuffleChoicesSwitch.setOnCheckedChangeListener { button, checked -> onShuffleChoicesChanged(button, checked) }
            otherOptionSwitch.setOnCheckedChangeListener { button, checked -> onHasOtherChoiceChanged(button, checked) }
            lookupBinding.addChoiceSwitch.setOnCheckedChangeListener { button, checked -> onAddNewChoiceChanged(button, checked) }
        }

        // The default-value spinner applies to choice, yes_no, dropdown, and any field whose
        // sub_type is like_dislike or "like dislike".
        baseViewBinding.dspinlay.visibility =
            if (field.type == "choice" || field.type == "yes_no" ||
                field.sub_type == "like_dislike" || field.sub_type == "like dislike" || field.type == "dropdown"
            ) View.VISIBLE else View.GONE

        val f = DropDownItemsAdapter()
        baseViewBinding.defaultSpinner.run {
            adapter = f
            onItemSelectedListener = SpinnerSelectionListener(f, this@FieldBottomSheet)
        }

        // yes_no offers yes and no, a like-dislike sub_type offers 1 and -1, and any other type
        // lists its choice_items, or nothing.
        f.listItemsTxt = (
            when {
                field.type == "yes_no" -> listOf(
                    ChoiceItem(getString(StringResources.yes), null, "yes"),
                    ChoiceItem(getString(StringResources.no), null, "no")
                )
                field.sub_type == "like_dislike" || field.sub_type == "like dislike" -> listOf(
                    ChoiceItem(getString(StringResources.like), null, "1"),
                    ChoiceItem(getString(StringResources.dislike), null, "-1")
                )
                else -> field.choice_items?.toList() ?: emptyList()
            }
        )
    }


    /**
     * Creates a file for the photo and keeps its file uri for onActivityResult. The camera app
     * gets a FileProvider content uri as its output. Without a file nothing is launched, but
     * loading is hidden either way.
     */
    fun takePhoto() {
        if (checkPermissions()) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile = JsonUtils.createImageFile(
                1, requireActivity()
            )
            cameraImageUri = photoFile?.let { Uri.fromFile(it) }

            val photoURI: Uri? = photoFile?.let {
                FileProvider.getUriForFile(
                    requireContext(), "co.cyrobex.caltenor.provider", it
                )
            }
            if (photoFile != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(intent, 100)
            }
            formViewModel.hideLoading()
        }
    }

    /**
     * The chosen city returns through cityChoiceLive, observed in bindFieldType, which then calls
     * closeCityList.
     */
    fun showCityList(viewmodel: FormViewModel2, field: Fields) {
        cityListFragment = CityListFragment()
        cityListFragment?.setup(viewmodel, ArrayList(), field)
        cityListFragment?.let { it.show(childFragmentManager, "newFolderFragment") }
    }

    /**
     * The positive button runs listener.onConfirm through onDialogPositiveClick, and the negative
     * button only closes the dialog.
     */
    fun showConfirmDialog(
        msgTxt: String, okTxt: String, calcelTxt: String,
        listener: CancelConfirmationCallback
    ) {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(msgTxt)
        dialog.setPositiveButton(
            okTxt
        ) { di, i -> onDialogPositiveClick(listener, di, i) }
        dialog.setNegativeButton(
            calcelTxt, null
        )
        JsonUtils.styleDialog(dialog.show())
    }}
