package co.cyrobex.formuisetting.edit

import app.adapter.FormItemListener
import android.content.res.Resources
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import calendar.PersianCalendar
import co.cyrobex.formModel.KeyValueModel
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.FieldConfig
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Image
import co.cyrobex.formfields.KeyValueSpinnerAdapter
import co.cyrobex.formfields.field.adapter.ChoicesAdapter
import co.cyrobex.formfields.ui.CityListFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.woxthebox.draglistview.DragListView
import app.ui.binding3.CsatBinding
import app.ui.binding3.DateSettingsBinding
import app.ui.binding3.EmbedSizeBinding
import app.ui.binding3.FieldBottomSheetBinding
import app.ui.binding3.FieldSettingsBinding
import app.ui.binding3.ScoreRangeBinding
import app.ui.binding3.VariableTypeBinding
import app.formui.DatePickerListener
import app.form.ui.ChoiceItemAdapter
import app.form.ui.FieldImageListener
import co.cyrobex.common.Logger
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import app.core.session.AppSession
import app.util.AppConstants
import util.DateConverter
import app.util.JsonUtils
import app.form.viewmodel.FieldEditViewModel

class FieldBottomSheet(

) : BottomSheetDialogFragment(),
    FieldImageListener,  KoinComponent,DatePickerListener {


    private lateinit var binding: FieldBottomSheetBinding
    private  lateinit var choiceHelper: CsatBinding
    val dateViewModel: FieldEditViewModel by sharedViewModel()
    private  lateinit var variableTypeBinding: VariableTypeBinding
    private  lateinit var embedBinding: EmbedSizeBinding
    private  lateinit var choiceController: ScoreRangeBinding
    private  lateinit var dateValueBinding: DateSettingsBinding


    var dropdownHelper: FormItemListener? = null
    var fieldType: String? = null
    var enabledFlag:Boolean? = null
    var maxSelections: String = "0"
    var minSelections: String = "0"
    var presenter: ChoiceItemAdapter? = null
    var cityListFragment: CityListFragment? = null

    var dateRangeStart: String? = null
    var dateRangeEnd: String? = null
    var dateRangeDefault: String? = null
    var fromDate: String? = null
    var toDate: String? = null
    var timeLabel: String? = null
    var customDefaultDate: String? = null
    var choiceList: ArrayList<String> = arrayListOf()
    var fromTime: String? = null
    var fromDateSelected = false

    private var caption: String? = null

    private var imageList: ArrayList<Image> = arrayListOf()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var field : Fields
    private lateinit var baseViewBinding : FieldSettingsBinding


    /**
     * Only JSON error bodies reach showErrors. Anything that fails to parse or display is logged
     * and dropped.
     */
    private fun handleErrorResponse(message: String?) {
        Logger.log("renderFailure " + message)
        if (message != null) {
            try {
                val jObjError = JSONObject(message)
                showErrors(jObjError)
            } catch (e: java.lang.Exception) {
                Logger.log("${e.localizedMessage}")
            }
        }
    }


    /**
     * Copies the sheet's pending values onto item before saving. A null caption is saved as an
     * empty description.
     */
    override fun populateFields(item: Fields) {
        item.description = caption ?: ""
        item.from_date = fromDate
        item.to_date = toDate
        item.from_time = fromTime
        item.to_time = timeLabel
        item.relative_range_end = dateRangeEnd
        item.relative_range_start = dateRangeStart
        item.default_date = dateRangeDefault
        item.custom_default_date = customDefaultDate
        // The default depends on item.type: multiple_select saves the choice list, date saves Unit
        // rather than null, and any other type saves customDefaultDate, with an empty string
        // turned into null.
        item.default = when (item.type) {
            "multiple_select" -> choiceList
            "date" -> {
                Unit
            }
            else -> {
                if (customDefaultDate.isNullOrEmpty()) null else customDefaultDate
            }
        }
        // This checks the sheet's own field type, not item.type, so images are only attached when
        // the edited field is a product.
        if (field.type == "product") {
            item.images = imageList
        }
        getFormViewModel().saveField(item)
    }



    private fun setupBottomSheet(view: View) {
        // The fragment's view sits inside the bottom sheet container, and the behavior is taken
        // from that parent.
        val bottomSheetInternal = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
        bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

        // Gives the sheet at least a full screen of content height.
        binding.extraSpace.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanded and collapsed states call the same two handlers with the app bar and
                // sheet bar swapped.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    onItemSelected(binding.appBarLayout, getChoiceCount())
                    onPhotoClick(binding.sheetBar)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    onPhotoClick(binding.appBarLayout)
                    onItemSelected(binding.sheetBar, getChoiceCount())
                }
                // Swiping the sheet hidden closes the dialog.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.cancelButton2.setOnClickListener { onCloseClick(it) }

        resetViewHeight(binding.appBarLayout)
    }


    fun closeCityList() {
        val activity = requireActivity()
        JsonUtils.hideKeyboard(activity)
        cityListFragment?.dismiss()
        val activity2 = requireActivity()
        JsonUtils.hideKeyboard(activity2)
    }






    private fun setupDateFields() {
        attachTextWatcher(dateValueBinding.fromDateLayout)
        attachTextWatcher(dateValueBinding.toDatelayout)
        attachTextWatcher(dateValueBinding.defaultDatelayout)
        dateValueBinding.fromDateValueEdit.setText(field.from_date)
        dateValueBinding.toDateValueEdit.setText(field.to_date)
        // These raw values are overwritten further down by the formatted ones.
        dateValueBinding.defaultDateValueEdit.setText(field.calculated_default_date ?: "")
        dateValueBinding.defaultDateValueEdit.isCursorVisible = false
        dateValueBinding.defaultDateValueEdit.keyListener = null

        // The date format options are hidden when the app language is "fa".
        dateValueBinding.dateFormatLay.visibility =
            if (AppConstants.instance.authTokenValue != "fa") View.VISIBLE else View.GONE
        populateDateFormatGroup(dateValueBinding.dateFormatRg)
        populateRelativeRangeGroup(dateValueBinding.dateRangeRg)
        bindDateFormatOptions(dateValueBinding.dateDefaultRg)

        // The from and to boxes take no focus or typing, so they only change through their click
        // handlers. The default box stays focusable but has no key listener.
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
     * Kept so that populateFields saves it as the description. A null value displays as empty
     * text.
     */
    fun setDescription(html: String?) {
        caption = html
        JsonUtils.setHtmlText(baseViewBinding.fieldDescTxv, html?:"")
    }

    /**
     * Choice ids are list positions, so the first choice gets 0. A null list sets an empty list.
     * Nothing happens unless the adapter is a ChoicesAdapter.
     */
    fun setChoices(dragListView: DragListView, items: List<ChoiceItem>?): Unit {
        if (dragListView.adapter is ChoicesAdapter) {
            val adapter = dragListView.adapter as ChoicesAdapter
            val itemList = ArrayList<Pair<Long, ChoiceItem>>()
            items?.forEachIndexed { index, choiceItem ->
                itemList.add(Pair(index.toLong(), choiceItem))
            }
            adapter.setItemList(itemList)
        }
    }



    /**
     * Shows the picked Persian date in the edit box as yyyy-MM-dd, but stores the converted
     * Gregorian date. fromDateSelected decides whether the from or the to pair is written.
     */
    override fun onDateSelected(persianCalendar: PersianCalendar) {
        // Pads to two digits, so month 3 becomes "03" and month 11 stays "11".
        val dateMonth = if (persianCalendar.month().toString().length<2) "0".plus(persianCalendar.month().toString()) else persianCalendar.month().toString()
        val dateDay = if (persianCalendar.day().toString().length<2) "0".plus(persianCalendar.day().toString()) else persianCalendar.day().toString()
        val simple = "${persianCalendar.year()}-"+dateMonth+"-"+dateDay
        val gregorian = DateConverter().convert(
            persianCalendar.year(),
            persianCalendar.month(),
            persianCalendar.day()
        )
        // The converted result is read as year, month and day at indexes 0, 1 and 2, and padded
        // the same way.
        val monthString = if (gregorian[1].toString().length<2) "0".plus(gregorian[1].toString()) else gregorian[1].toString()
        val dayString = if (gregorian[2].toString().length<2) "0".plus(gregorian[2].toString()) else gregorian[2].toString()
        val gDate = gregorian[0].toString()+"-"+monthString+"-"+dayString
        if (fromDateSelected){
            dateValueBinding.fromDateValueEdit.setText(simple)
            this.fromDate = gDate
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
        // The clearing watcher is attached even when errorMessage is null.
        view.editText?.addTextChangedListener(ErrorClearingWatcher(view))
    }



    private fun setupEmbedFields() {
        // When the field has no config, a new one is used, so width and height start empty.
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

        val errorJsonObject = JsonUtils.getJsonObject(jObjError, "errors")

        val formObjectError = JsonUtils.getJsonObject(errorJsonObject, "form_errors")

        val arrayError = JsonUtils.getJsonArray(errorJsonObject, "general_errors")

        // Field-level form_errors go to the view model. The general_errors are joined into one
        // message.
        getFormViewModel().populateFromJson(formObjectError)

        val errorMessage = JsonUtils.joinErrors(arrayError)

        // The snackbar appears only when there is at least one general error. The message is
        // logged either way.
        if (errorMessage.isNotEmpty()) {
            JsonUtils.showSnackbar(binding.appBarLayout, errorMessage, "Please use androidContext() function in your KoinApplication configuration.")
        }
        Logger.log(errorMessage)
    }

    // Passes the saved field to the listener, as an edited one or as a new one.
    fun notifyFieldSaved(edit: Boolean, field: Fields) {
        if (edit) {
            dropdownHelper?.onFieldEdited(field)
        } else {
            dropdownHelper?.onFieldAdded(field)
        }
        // The form is marked changed for both edits and additions.
        AppSession.setFormsChanged(true)
    }


    fun setSpinnerItems(spinner: AppCompatSpinner, items: ArrayList<KeyValueModel>, selected: String?) {
        // Does nothing unless the spinner already has a KeyValueSpinnerAdapter.
        if (spinner.adapter is KeyValueSpinnerAdapter) {
            val adapter = spinner.adapter as KeyValueSpinnerAdapter
            adapter.setItems(items)
            Logger.log("selected $selected")
            Logger.log("items $items")
            // Every item whose sign equals selected triggers setSelection, so the last match wins.
            // With no match, the current selection is kept.
            items.forEach {
                if (it.sign == selected) {
                    spinner.setSelection(items.indexOf(it))
                }
            }
        }
    }



}
