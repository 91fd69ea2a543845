package co.cyrobex.formuisetting.edit

import app.util.onTextChanged
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.binding3.ColumnGroupBinding
import app.ui.binding3.FileFieldBinding
import app.ui.binding3.TimeRangeBinding
import app.choice2.ChoiceAdapter
import co.cyrobex.formModel.KeyValueModel
import co.cyrobex.formModel.field.CreateFieldData
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.CustomImage
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Image
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import org.koin.core.component.KoinComponent
import app.form.ui.ChoiceItemAdapter
import app.form.ui.FieldImageListener
import app.formui.DatePickerListener
import res.Attr
import app.resources7.StringResources
import app.resources2.ResourceIds
import app.result.Status2 as Status
import util.toImageData
import app.form.viewmodel.FieldEditViewModel
import app.form.viewmodel.FormViewModel
import viewmodel.SettingsViewModel

class FieldBottomSheet : BottomSheetDialogFragment() , FieldImageListener , KoinComponent , DatePickerListener {
    private var fieldType: String? = null
    private var enabledFlag: Boolean? = null
    lateinit var presenter : ChoiceItemAdapter
    private var choiceListener : ChoiceAdapter.ChoiceViewHolder? = null
    private lateinit var productImageList: ArrayList<CustomImage>
    private lateinit var tableBinding: ColumnGroupBinding
    private lateinit var fileBinding: FileFieldBinding
    private lateinit var timeValueBinding: TimeRangeBinding
    private var dateRangeDefault: String? = null
    private var yearValue: String = "0"
    private var minValue: String = "0"
    private var maxValue: String = "0"
    private var dayValue: String = "0"
    private var imageList : ArrayList<Image> = ArrayList()
    fun setFieldTypeLabel(txv:TextView,field:Fields?) {
        field?.type?.also {
            val label = when (it) {
                "choice"->ResourceIds.SINGLE_SELECT
                "multiple_select"->ResourceIds.MULTI_SELECT
                "short_text"->{
                    // A short text keyed "national_number" gets its own label.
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
                    // Unknown sub types fall back to the generic META label, as unknown rating sub
                    // types fall back to RATING.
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
            // Types without a mapping show an empty label; a null field or type leaves the text as
            // it was.
            txv.text = label?.let { resId->
                txv.context.getString(resId)
            } ?: ""
        }
    }
    /**
     * productImageList must be assigned before this runs. Entries are appended without clearing,
     * so a second call duplicates every image; null images adds nothing.
     */
    private fun copyImages(field:Fields) {
        field.images?.forEach {
            // Only image, slug and position are carried into the CustomImage; imageList keeps the
            // same Image objects.
            val customImage = CustomImage()
            customImage.image = it.image
            customImage.slug = it.slug
            customImage.position = it.position
            productImageList.add(customImage)
            imageList.add(it)
        }
    }
    /**
     * Does nothing until a choice row has been picked, and skips the adapter calls while no
     * adapter is set.
     */
    private fun updateImagePreview(bitmap: Bitmap) {
        choiceListener?.also {
            it.binding.image.setImageBitmap(bitmap)
            adapter?.notifyItemChanged(it.adapterPosition)
            adapter?.setImage(bitmap.toImageData(),it)
        }
    }
    private var adapter: ChoiceAdapter? = null
    private fun setupFileFields() {
        fileBinding.apply {
            addFTitleLayout.attachTextWatcher()
            val maxSize = field.max_size
            fileMaxSize.setText(maxSize)
            fileMaxSize.onTextChanged { text ->
                field.max_value = text
            }
            val fileTypes = vm.getColumnKeyValues()
            fileTypeSpinner.setItems(fileTypes,field.file_type)
        }
    }
    private fun setupTimeFields() {
        timeValueBinding.apply {
            fromTimeLayout.attachTextWatcher()
            toTimeLayout.attachTextWatcher()
            fromTime.setText(field.from_time)
            toTime.setText(field.to_time)
            // A missing default shows as empty text.
            defaultTime.setText(field.default?.toString()?:"")
        }
    }
    private fun setupTableGroups() {
        tableBinding.apply {
            // One local is reused: first for the choice groups list, then for the column list.
            var dragList = tableBinding.dragGroupListView
            setChoices(dragList, field.choice_groups)
            addGroup.setOnClickListener { onGroupsViewClick(it) }
            // for columns
            dragList = tableBinding.columnDragListView
            setChoices(dragList, field.column_groups)
            addColumn.setOnClickListener { onColumnsViewClick(it) }
        }
    }
    private fun resetViewHeight(v:View) = setViewHeight(v,0)
    private fun setViewHeight(v:View,height:Int) {
        // Assigning layoutParams back, not only mutating it, makes the view request a new layout.
        // The view must already have layout params.
        val param = v.layoutParams
        param.height = height
        v.layoutParams = param
    }
    private val actionBarSize get() = with(requireContext()) {
        val actionBarSize = theme.obtainStyledAttributes(intArrayOf(Attr.actionBarSize))
        // Falls back to 0 when the theme lacks the attribute; the pixel size is truncated to Int
        // and recomputed on every access.
        actionBarSize.getDimension(0, 0f).toInt()
    }
    // Builds the default date range text from the year, month, week and day values
    private fun updateDateRangeDefault() {
        // With yearValue "1", minValue "2", maxValue "0" and dayValue "3" this gives "1y 2m 0w 3d
        // ", trailing space included; untouched defaults give "0y 0m 0w 0d ".
        dateRangeDefault = yearValue + "y " + minValue + "m " + maxValue + "w " + dayValue + "d "
    }
    private var field: Fields
    val formViewModel: Lazy<FieldEditViewModel>
    /**
     * The view model is created on first access, not when the sheet is built.
     */
    private val vm: FieldEditViewModel get() = formViewModel.value
    val dateViewModelLazy: Lazy<FormViewModel>
    private val dateViewModel: FormViewModel get() = dateViewModelLazy.value
    val settingsViewModelLazy: Lazy<SettingsViewModel>
    private val settingsViewModel: SettingsViewModel get() = settingsViewModelLazy.value
    private fun setupOptionLists() {
        vm.apply {
            // The observers are bound to this fragment's lifecycle and stop delivering once it is
            // destroyed.
            getCreatedFieldLive().observe(this@FieldBottomSheet,createFieldData)
            getEditedFieldLive().observe(this@FieldBottomSheet,fieldUpdatedData)
            getEventLive().observe(this@FieldBottomSheet,dialogEvents)
            setFormSlug(fieldType)
            // Each pair holds a localized label for display and a fixed key that is stored; list
            // order is display order.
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
    private val dialogEvents: Observer<Status>
    private val createFieldData: Observer<CreateFieldData>
    private val fieldUpdatedData: Observer<CreateFieldData>
    /**
     * The Long in each pair is dropped; items keep the given order, and field.choice_items is
     * replaced, becoming empty for empty input.
     */
    private fun saveChoiceItems(values:List<Pair<Long, ChoiceItem>>) {
        val list = ArrayList<ChoiceItem>()
        values.forEach { pair ->
            val item = pair.second
            list.add(item)
        }
        field.choice_items = list
    }
    private fun TextInputLayout.attachTextWatcher() {
        // Layouts without an edit text get no watcher; calling this again adds a second watcher.
        editText?.addTextChangedListener(LayoutTextWatcher(this))
    }
}
