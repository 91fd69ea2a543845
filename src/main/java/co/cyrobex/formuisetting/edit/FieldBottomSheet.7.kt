package co.cyrobex.formuisetting.edit

import app.util.onTextChanged
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.form.ui.ChoiceItemAdapter
import app.form.ui.FieldImageListener
import app.formui.DatePickerListener
import app.options.DateRule
import app.res2.CancelConfirmationCallback
import app.result.Status2
import app.ui.binding3.ChoiceDialogBinding
import app.ui.binding3.ChoiceFieldBinding
import app.ui.binding3.DateSettingsBinding
import app.ui.binding3.FieldBottomSheetBinding
import app.ui.binding3.FileFieldBinding
import app.ui.binding3.VideoLinkBinding
import app.ui.visibility.show
import picker.PickerDialog
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.CustomImage
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formfields.ui.CityListFragment
import co.cyrobex.formuisetting.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import field.ui.FieldsAdapter
import field.ui.FormItemsAdapter
import org.json.JSONObject
import androidx.lifecycle.MutableLiveData

class FieldBottomSheet : BottomSheetDialogFragment(), FieldImageListener,
    KoinComponent, DatePickerListener {

    private var yearValue: String = "0"
    private var minValue: String = "0"
    private var maxValue: String = "0"
    private var dayValue: String = "0"
    private lateinit var field: Fields
    private val dialogEvents = MutableLiveData<Status2>()
    private var presenter: ChoiceItemAdapter? = null
    private var fromDateSelected: Boolean = false
    private var defaultDateSelected: Boolean = false
    private var fromDate: String? = null
    private var toDate: String? = null
    private lateinit var binding: FieldBottomSheetBinding
    private lateinit var dateValueBinding: DateSettingsBinding
    private lateinit var fileBinding: FileFieldBinding
    private lateinit var videoBinding: VideoLinkBinding
    private lateinit var multiBinding: ChoiceDialogBinding
    private lateinit var lookupBinding: ChoiceFieldBinding

    private var customDefaultDate: String? = null

    private lateinit var cityListFragment: CityListFragment

    private lateinit var pickerBuilder: PickerDialog.Builder

    override fun onRemoveImage(pos: Int) {
        show(binding.productAlbumView)
        (binding.productAlbumRecycler.layoutManager as StaggeredGridLayoutManager).scrollToPosition(
            pos
        )
    }

    private fun bindClickListeners() {
        binding.editButton.setOnClickListener { onPreviewClick(this, it) }
        binding.editButton2.setOnClickListener { onSaveClick(this, it) }
        // photo
        binding.selectPhotoLayout.setOnClickListener {
            onPhotoSelectClick(this, it)
        }
        binding.cameraButton.setOnClickListener {
            onDoneClick(this, it)
        }
        binding.galleryButton.setOnClickListener {
            onPreviewFieldClick(this, it)
        }
    }

    private fun bindVideoLink() {

        attachTextWatcher(videoBinding.videoLinkLayout)
        videoBinding.videoLinkEdt.setText(field.video_link)
        // The text is set before the watcher is attached, so the prefill is not written back into
        // the field.
        videoBinding.videoLinkEdt.onTextChanged {
            field.video_link =
                it
        }
    }

    private fun bindLookupSpinners() {


        // में फॉर्म ड्रॉप्डाउन के लिए सेट करें
        val lookupForm: Any? = field.related_form
        val lookupField: String? = field.field
        val addNewChoice: Boolean? = field.add_new_choice

        // related_form may be a plain slug or an object. An object is serialized with Gson and its
        // "slug" key is read, so JSON {"slug":"abc"} gives "abc". A null form or a missing key
        // gives "".
        val slug: String = when (lookupForm) {
            null -> ""
            is String -> lookupForm
            else -> JSONObject(Gson().toJson(lookupForm)).let {
                if (it.has("slug")) it.get("slug")?.toString() ?: "" else ""
            }
        }

        // फॉर्म ड्रॉप्डाउन तैयार करें
        getSettingsViewModel().launchLoadFormList()
        // The view's context must be a LifecycleOwner, or this cast throws.
        val lifecycleOwner = binding.root.context as LifecycleOwner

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

        // Both spinner adapters are attached before observing, so the first result fills adapters
        // that are already shown.
        getSettingsViewModel().formsLive.observe(
            lifecycleOwner,
            FormsResultHandler(
                findFormsAdapter,
                slug, this
            )
        )
        getSettingsViewModel()
            .formDataLive.observe(
                lifecycleOwner,
                FieldResultHandler(
                    fieldsAdapter,
                    lookupField, this
                )
            )

    }

    override fun onEditImage(img: CustomImage, field: Fields, position: Int) {
        showConfirmDialog(
            getString(R.string.are_you_sure),
            getString(R.string.yes),
            getString(R.string.cancel), object : CancelConfirmationCallback {
                override fun onConfirm() {
                    // iterate over a copy so removing from the list is safe
                    fileFieldImages.toList().forEach { currentImage ->
                        if (currentImage.image == img.base64) {
                            fileFieldImages.remove(currentImage)
                            productImagesAdapter.removeImage(position)
                        }
                    }

                }
            })
    }

    fun bindDateFormatOptions(dateFormatRg: RadioGroup) {
        val mContext = dateFormatRg.context
        dateFormatRg.orientation = LinearLayout.VERTICAL
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These margins are in pixels, and the same params object is shared by every button.
        params.setMargins(16, 16, 16, 16)
        val firstRadioButton = field.default_date
        for (type in DateRule.values()) {
            val radioButton = RadioButton(mContext)
            radioButton.layoutParams = params
            radioButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mContext.resources.getDimension(R.dimen.font_large)
            )
            // Distinct IDs let the RadioGroup keep only one button checked.
            radioButton.id = View.generateViewId() // Generate a unique ID for each RadioButton
            radioButton.text = type.str
            radioButton.setOnClickListener { (dateTypeSelected(type, it)) }
            // Add the RadioButton to the RadioGroup
            dateFormatRg.addView(radioButton)
            // Check the RadioButton that matches the saved default date
            if (firstRadioButton == type.slug) {
                radioButton.isChecked = true
                // Setting isChecked alone does not fire the click listener, so callOnClick runs
                // dateTypeSelected for the restored choice.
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
        // A dynamic default has the form "1y 2m 3w 4d", parsed into year "1", month "2", week "3"
        // and day "4". A missing letter leaves a longer piece of the string in that box.
        if ((!firstRadioButton.isNullOrEmpty() && firstRadioButton != "today" && firstRadioButton != "custom")) {
            yearValue = firstRadioButton.substringBefore("y")
            minValue = firstRadioButton.substringBefore("m").substringAfter("y ")
            maxValue = firstRadioButton.substringBefore("w").substringAfter("m ")
            dayValue = firstRadioButton.substringBefore("d").substringAfter("w ")

            dateValueBinding.dynamicDefaultYearEdt.setText(yearValue)
            dateValueBinding.dynamicDefaultMonthEdt.setText(minValue)
            dateValueBinding.dynamicDefaultWeekEdt.setText(maxValue)
            dateValueBinding.dynamicDefaultDayEdt.setText(dayValue)
        }

        // Watchers are attached after the boxes are filled, so the prefill does not call
        // refreshOptions.
        dateValueBinding.dynamicDefaultYearEdt.onTextChanged {
            yearValue = it
            refreshOptions()
        }
        dateValueBinding.dynamicDefaultMonthEdt.onTextChanged {
            minValue = it
            refreshOptions()
        }
        dateValueBinding.dynamicDefaultWeekEdt.onTextChanged {
            maxValue = it
            refreshOptions()
        }
        dateValueBinding.dynamicDefaultDayEdt.onTextChanged {
            dayValue = it
            refreshOptions()
        }
    }

    private fun bindMultiChoice() {
        // A null choice list is treated as empty, so the adapter and the label lookups never see
        // null.
        val fieldsChoiceItems = field.choice_items ?: ArrayList()

        val selectedChoice = ArrayList<ChoiceItem>()
        // Header Content Init
        with(multiBinding) {
            minValueEdt.setText(field.min_selectable_choices?.toString())
            maxValueEdt.setText(field.max_selectable_choices?.toString())
            minValueEdt.onTextChanged {
                // Clearing the box removes the limit by storing null instead of a number.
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
            openAddNewChoice.setOnClickListener { onChoiceClicked(this@FieldBottomSheet, it) }
        }
        // Optional Groups
        with(multiBinding) {
            // The group section is shown only for "matrix" fields.
            fieldGroupView.visibility = if (field.type.equals("matrix")) View.VISIBLE else View.GONE
            setChoices(groupDragListView, field.choice_groups)
            openAddNewGroup.setOnClickListener {
                onGroupClicked(this@FieldBottomSheet, it)
            }
        }
        // This block is visible only for "multiple_select" fields.
        multiBinding.drevlay.visibility =
            if (field.type == "multiple_select") View.VISIBLE else View.GONE
        // Default Choice
        with(multiBinding.defaultRv) {
            presenter = ChoiceItemAdapter(
                ChoiceSelectionHandler(selectedChoice, this@FieldBottomSheet, multiBinding)
            )
            // Backspace in an empty box that matches no label removes the last selected choice
            // instead of editing text.
            multiBinding.defaultEdt.setOnKeyListener { view, keyCode, keyEvent ->
                if (
                    keyCode == KeyEvent.KEYCODE_DEL
                    && keyEvent!!.action == KeyEvent.ACTION_DOWN
                    && !fieldsChoiceItems.any { it.label == multiBinding.defaultEdt.text.toString() }
                    && multiBinding.defaultEdt.text.toString().isEmpty()

                ) {
                    // last() throws on an empty list. With nothing selected, nothing is removed,
                    // but the key is still consumed.
                    val lastItem = try {
                        selectedChoice.last()
                    } catch (ex: NoSuchElementException) {
                        null
                    }
                    if (lastItem != null) {
                        presenter?.updateItemsRelative(lastItem)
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
        // Returning false leaves touches to the default handling.
        multiBinding.defaultEdt.setOnTouchListener { view, event ->
            false
        }
    }

    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so month 0 is stored as 1. Parts are not zero-padded:
        // month index 3 and day 5 give "-4-5".
        val date = "$year-${month + 1}-${dayOfMonth}"
        // The from-date flag wins over the default-date flag; with neither set, the picked date
        // goes to the to-date box.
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

}
