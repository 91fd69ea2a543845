package co.cyrobex.formuisetting.edit

import app.util.onTextChanged
import app.adapter.FormItemListener
import app.ui.binding3.DateSettingsBinding
import app.ui.binding3.DecimalRangeBinding
import app.ui.binding3.EmbedSizeBinding
import app.ui.binding3.FieldSettingsBinding
import app.ui.binding3.FileFieldBinding
import app.ui.binding3.PriceRangeBinding
import app.ui.binding3.ScoreRangeBinding
import app.ui.binding3.TimeRangeBinding
import app.ui.binding3.VideoLinkBinding
import app.choice2.ChoiceAdapter
import app.choice2.ImageAlbumAdapter
import co.cyrobex.formModel.form.CustomImage
import co.cyrobex.formModel.form.Fields
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import formui.DismissListener
import app.form.ui.EditViewListener
import app.form.ui.FieldImageListener
import app.form.ui.ProductImageAdapter
import co.cyrobex.common.Logger
import app.formui.DatePickerListener

class FieldBottomSheet : BottomSheetDialogFragment(), FieldImageListener, KoinComponent,
    DatePickerListener {
    private var field: Fields? = null
    private var formDropdownField: FormItemListener? = null
    /**
     * Every edit below is written into this draft, never into field; in this class field is only
     * assigned in setFormData.
     */
    private var draftField: Fields = Fields()
    private lateinit var baseViewBinding: FieldSettingsBinding
    private lateinit var embedBinding: EmbedSizeBinding
    private lateinit var numberBinding: DecimalRangeBinding
    private lateinit var productBinding: PriceRangeBinding
    private lateinit var dateValueBinding: DateSettingsBinding
    private lateinit var videoBinding: VideoLinkBinding
    private lateinit var productImagesAdapter: ProductImageAdapter
    private lateinit var productAlbumAdapter: ImageAlbumAdapter
    private var dismissListener: DismissListener? = null
    private var _choiceListener: ChoiceAdapter.ChoiceViewHolder? = null
    private lateinit var npsBinding: ScoreRangeBinding
    private lateinit var fileBinding: FileFieldBinding
    private lateinit var timeValueBinding: TimeRangeBinding
    private var fieldType: String? = null
    private var enabledFlag: Boolean? = null
    private var sheetAdapter: EditViewListener? = null

    /**
     * npsBinding is lateinit, so this must run after that binding exists or the read throws.
     */
    fun bindScoreFields() {
        val binder = npsBinding
        // A null bound is shown as an empty input, not as the text "null".
        binder.minScoreEdt.setText(draftField.range_Start?.toString() ?: "")
        binder.maxScoreEdt.setText(draftField.range_end?.toString() ?: "")
        binder.minValueMsgEdt.setText(draftField.min_message)
        binder.maxValueMsgEdt.setText(draftField.max_message)
        // Listeners are attached after the initial setText calls so that filling the inputs does
        // not write the same values back into draftField.
        binder.minScoreEdt.onTextChanged {
            Logger.log("minScoreEdt $it")
            if (it.isNotEmpty()) {
                // Clearing the input sets the bound to null rather than 0, which matches the empty
                // text shown for a null bound.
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

    fun bindNumberFields() {
        val binder = numberBinding
        attachTextWatcher(binder.minLayout)
        attachTextWatcher(binder.maxLayout)
        attachTextWatcher(binder.decimalLayout)

        binder.minValueEdt.setText(draftField.min_value)
        binder.maxValueEdt.setText(draftField.max_value)
        // When decimal_places is null the input is left untouched instead of being cleared.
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
        this.formDropdownField = listener
        this.field = fieldData
        this.fieldType = formSlug
        this.enabledFlag = shuffle_fields
        this.sheetAdapter = edvListener
    }

    /**
     * Both adapters receive the same list, so the product preview and the album show the same
     * images. Both are lateinit and must be set before this is called.
     */
    fun setProductImages(images: ArrayList<CustomImage>) {
        productImagesAdapter.setImages(images)
        productAlbumAdapter.setImages(images)
    }

    // Shows each input's validation error on its layout.
    fun bindErrorObservers() {
        // Every binding used here is lateinit, so this must run after all of them are set. One
        // live value can feed several layouts: the min and max checks each mark both the number
        // layout and the product layout.
        bindError(baseViewBinding.addFTitleLayout, formViewModel.titleInputLive, this)
        bindError(baseViewBinding.aliasEdtLayout, formViewModel.aliasInputLive, this)
        bindError(baseViewBinding.baseDefaultLayout, formViewModel.defaultInputLive, this)
        bindError(embedBinding.embedLinkLayout, formViewModel.urlInputLive, this)
        bindError(videoBinding.videoLinkLayout, formViewModel.videoLinkInputLive, this)
        bindError(fileBinding.addFTitleLayout, formViewModel.maxSizeInputLive, this)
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

}
