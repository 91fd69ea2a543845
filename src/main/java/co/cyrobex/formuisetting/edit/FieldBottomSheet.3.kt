package co.cyrobex.formuisetting.edit

import android.text.InputType
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.binding3.ChoiceDialogBinding
import app.ui.binding3.ColumnGroupBinding
import app.ui.binding3.DateSettingsBinding
import app.ui.binding3.FieldBottomSheetBinding
import app.ui.binding3.FieldSettingsBinding
import bindings.NumberSettingsBinding
import app.ui.binding3.PhoneTypeBinding
import app.ui.binding3.VideoLinkBinding
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import dialogs.PickerDialog
import listeners.FieldHelper
import app.form.ui.FieldImageListener
import co.cyrobex.common.Logger
import app.formui.DatePickerListener
import app.form.viewmodel.FormViewModel2
import app.ui.visibility.hide
import app.ui.visibility.show
/**
 * Bottom sheet for editing one form field's settings. Views from the layout bindings are shown or
 * hidden per field type in bindFieldType.
 */
class FieldBottomSheet : BottomSheetDialogFragment(), FieldImageListener, KoinComponent,
    DatePickerListener {
    private lateinit var binding: FieldBottomSheetBinding
    private lateinit var baseViewBinding: FieldSettingsBinding
    private lateinit var multiBinding: ChoiceDialogBinding
    private lateinit var dateValueBinding: DateSettingsBinding
    private lateinit var tableBinding: ColumnGroupBinding
    private lateinit var phoneBinding: PhoneTypeBinding
    private lateinit var imageHelper: VideoLinkBinding
    private lateinit var numberBinding: NumberSettingsBinding
    private var fieldHelper: FieldHelper? = null
    private var pickerBuilder: PickerDialog.Builder? = null
    private var isChanged = false
    private var minValue = "0"
    private var maxValue = "0"
    private var defaultValue = "0"

    // Shows only the settings views that fit the field's type and sets them up.
    fun bindFieldType(field: Fields) {
        // Every type-specific section is hidden first so a section shown for an earlier field does
        // not stay visible; each branch below then shows only its own views.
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

        // A null or unlisted type matches no branch, so the type-specific sections listed above
        // stay hidden.
        val type: String? = field.type

        // These two setups run for every type, before the branch, not only for product and choice
        // fields.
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
                bindLookupSpinners()
            }

            "dropdown" -> show(binding.fieldChoicesView)

            "number" -> {
                show(binding.numberView)
                show(baseViewBinding.baseDefaultLayout)
                baseViewBinding.baseDefaultTitle.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                setupNumberFields()
            }

            "city" -> {
                val dataViewModel = getDataViewModel()
                dataViewModel.setFieldSlug(field.slug ?: "")
                dataViewModel.fetchFieldInfo()
                // The observer is bound to the hosting context's lifecycle, not this fragment's,
                // so the cast throws if that context is not a LifecycleOwner. Null items are
                // ignored.
                dataViewModel.getSelectedCityChoiceLiveData()
                    .observe(context as LifecycleOwner) { item: ChoiceItem? ->
                        if (item != null) {
                            baseViewBinding.baseDefaultTitle.setText(item.title ?: "")
                            // Only a city chosen by the user closes the pickers; loading the
                            // stored default below does not.
                            dismissPickers()
                            setDefaultTimeText(item.slug)
                        }
                    }

                // The stored default is looked up as a slug through its string form, and only when
                // one is set.
                if (field.default != null) {
                    dataViewModel.fetchFieldBySlug(field.default.toString())
                    dataViewModel.getSelectedCityLiveData()
                        .observe(context as LifecycleOwner) { item: ChoiceItem? ->
                            if (item != null) {
                                baseViewBinding.baseDefaultTitle.setText(item.title ?: "")
                                setDefaultTimeText(item.slug)
                            }
                        }
                }
                show(baseViewBinding.baseDefaultLayout)
                // Not focusable, so the city cannot be typed; a tap opens the editor through
                // onEditFieldClick instead.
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
                // Meta fields without a sub type leave the method with every section hidden; only
                // the video sub type shows anything.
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
                // Numeric input is set for every rating sub type, even "like dislike", which shows
                // no default input.
                baseViewBinding.baseDefaultTitle.inputType = InputType.TYPE_CLASS_NUMBER
                when (field.sub_type) {
                    "nps" -> {
                        show(baseViewBinding.baseDefaultLayout)
                        show(binding.npsView)
                        setupNpsFields()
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
                baseViewBinding.baseDefaultTitle.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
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

                // json_key is only read when it is a String; other values skip this check.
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
                // Unlike choice and dropdown, multiple select also shows the min/max limits.
                show(multiBinding.maxMinLay)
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
     * Created on first use and scoped to this fragment, so it is shared by every call within this
     * fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(FormViewModel2::class.java) }
}
