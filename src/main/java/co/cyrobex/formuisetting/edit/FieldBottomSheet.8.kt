package co.cyrobex.formuisetting.edit

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import co.cyrobex.formModel.form.CustomImage
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Image
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.formui.DatePickerListener
import app.form.ui.FieldImageListener
import app.options.DateFormat2
import app.options.DynamicDateMode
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
import binding.SettingsSectionBinding
import app.ui.binding3.TimeRangeBinding
import app.ui.binding3.VideoLinkBinding
import app.util.JsonUtils
import app.util.JsonUtils.addTextWatcher
import org.koin.core.component.KoinComponent
import res.Dimen

class FieldBottomSheet : BottomSheetDialogFragment() , FieldImageListener, KoinComponent,
    DatePickerListener {
    private lateinit var baseViewBinding: FieldSettingsBinding
    /**
     * Every range part starts as "0" until a stored range or typed input replaces it.
     */
    private var rangeEndDays: String = "0"
    private var rangeEndYears: String = "0"
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var phoneBinding: PhoneTypeBinding
    private lateinit var fileBinding: FileFieldBinding
    private lateinit var choiceHelper: CsatBinding
    private lateinit var multiBinding: ChoiceDialogBinding
    private lateinit var fieldListener : DecimalRangeBinding
    private lateinit var productBinding: PriceRangeBinding
    private lateinit var imageHelper: VideoLinkBinding
    private var rangeEndMonths: String = "0"
    private lateinit var tableBinding: ColumnGroupBinding
    private var cameraImageUri: Uri? = null

    private lateinit var binding: FieldBottomSheetBinding
    private lateinit var dateValueBinding: DateSettingsBinding
    private lateinit var globalTimeBinding: TimeRangeBinding
    private lateinit var lookupBinding: ChoiceFieldBinding
    private lateinit var choiceBinder: EmbedSizeBinding
    private lateinit var choiceController: ScoreRangeBinding
    private lateinit var settingsSectionBinding: SettingsSectionBinding
    private var currentField: Fields? = null
    private var fromDate: String? = null
    private var toDate: String? = null
    private var customDefaultDate: String? = null
    private lateinit var productImageList: ArrayList<CustomImage>

    private var rangeEndWeeks: String = "0"
    private var imageList: ArrayList<Image> = ArrayList()

    private var rangeStartYears: String = "0"
    private var rangeStartDays: String = "0"
    private var rangeStartMonths: String = "0"
    private var rangeStartWeeks: String = "0"

    private var field: Fields = Fields()

    // Populate date format radio group
    fun populateDateFormatGroup(dateFormatRg: RadioGroup) {
        val ctx = dateFormatRg.context
        dateFormatRg.orientation = RadioGroup.VERTICAL
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // These margins are raw pixels, not dp.
        lp.setMargins(16, 16, 16, 16)

        DateFormat2.values().forEach { f ->
            val rb = RadioButton(ctx).apply {
                layoutParams = lp
                // getDimension already returns pixels, so the size is set in PX units to avoid
                // scaling it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.resources.getDimension(Dimen.font_large))
                // RadioGroup tracks the checked button by id, so each generated button needs a
                // unique one.
                id = View.generateViewId()
                if (field.date_format == f.slug) {
                    isChecked = true
                    // This click happens inside apply, before the listener below is set, so
                    // onTypeSelected is not reached for the preselected format.
                    performClick()
                }
            }
            rb.text = f.str
            dateFormatRg.addView(rb)

            // Only clicks after setup reach onTypeSelected.
            rb.setOnClickListener { view ->
                onTypeSelected(f, this@FieldBottomSheet, view)
            }

        }
    }

    // Populate dynamic date range radio group
    fun populateRelativeRangeGroup(dateFormatRg: RadioGroup) {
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
                text = r.str
            }
            dateFormatRg.addView(rb)
            rb.setOnClickListener { view ->
                applyDateRangeType(r, this@FieldBottomSheet, view)
            }
            // FIXED is checked only when both range ends are null or empty; any stored start or
            // end checks DYNAMIC.
            val isFixed = rangeEnd.isNullOrEmpty() && rangeStart.isNullOrEmpty()
            val checked = if (isFixed) {
                r.slug == DynamicDateMode.FIXED.slug

            } else {
                r.slug == DynamicDateMode.DYNAMIC.slug
            }
            if (checked) {
                rb.isChecked = true
                // The click listener is already attached, so this runs applyDateRangeType for the
                // preselected mode, just as a user tap would.
                rb.callOnClick()
            }

        }

        // Populate inputs if existing
        if (!rangeEnd.isNullOrEmpty()) {
            // The stored range reads like "1y 2m 3w 4d". Each part is cut between its own letter
            // and the previous letter plus a space: months = "1y 2m 3w 4d" → "1y 2" → "2", weeks →
            // "3", days → "4", years → "1".
            rangeEndYears = rangeEnd.substringBefore("y")
            rangeEndMonths = rangeEnd.substringBefore("m").substringAfter("y ")
            rangeEndWeeks = rangeEnd.substringBefore("w").substringAfter("m ")
            rangeEndDays = rangeEnd.substringBefore("d").substringAfter("w ")

            // The inputs are filled before the text watchers below are attached, so loading saved
            // values does not fire the setters or onTimeReady/onModelReady.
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

        // From-side inputs feed onModelReady and to-side inputs feed onTimeReady; each input
        // rewrites one part as the user types.
        dateValueBinding.dynamicRangeFromYearEdt.addTextWatcher {
            setTextR(this@FieldBottomSheet,it)
            onModelReady(this@FieldBottomSheet)
        }
        dateValueBinding.dynamicRangeFromMonthEdt.addTextWatcher {
            setDateText(this@FieldBottomSheet,it)
            onModelReady(this@FieldBottomSheet)
        }
        dateValueBinding.dynamicRangeFromWeekEdt.addTextWatcher {
            setTextT(this@FieldBottomSheet,it)
            onModelReady(this@FieldBottomSheet)
        }
        dateValueBinding.dynamicRangeFromDayEdt.addTextWatcher {
            setSelectedDateText(this@FieldBottomSheet,it)
            onModelReady(this@FieldBottomSheet)
        }

        dateValueBinding.dynamicRangeToYearEdt.addTextWatcher {
        setTextV(this@FieldBottomSheet ,it)
            onTimeReady(this@FieldBottomSheet)
        }

        dateValueBinding.dynamicRangeToMonthEdt.addTextWatcher {
            setTextW(this@FieldBottomSheet ,it)
            onTimeReady(this@FieldBottomSheet)
        }
        dateValueBinding.dynamicRangeToWeekEdt.addTextWatcher {
            setTextX(this@FieldBottomSheet,it)
            onTimeReady(this@FieldBottomSheet)
        }
        dateValueBinding.dynamicRangeToDayEdt.addTextWatcher {
            setTextY(this@FieldBottomSheet ,it)
            onTimeReady(this@FieldBottomSheet)
        }
    }

    /**
     * onActivityResult checks the field type on this copy, not on field.
     */
    private var fieldBackup: Fields? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            100 -> {
                // Image stored at cameraImageUri
                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes to cameraImageUri; if no bitmap loads, the preview stays
                    // unchanged.
                    val bitmap = JsonUtils.loadBitmap(cameraImageUri, requireActivity())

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

                    when {
                        // Single image
                        uri != null -> {
                            val bitmap = JsonUtils.bitmapFromUri(uri, requireContext())
                            if (bitmap != null) {
                                // Non-product fields show a single preview. Product fields add
                                // each pick to both lists instead.
                                if (fieldBackup?.type != "product"){
                                    updateImagePreview(bitmap)
                                }else{
                                    val base64 = JsonUtils.encodeBitmap(bitmap)
                                    val imageFilePath = JsonUtils.saveBitmapToFile(bitmap, requireContext()

                                    )
                                    val image = Image().apply {
                                        this.image = base64
                                    }
                                    // imageList holds base64 data and productImageList holds saved
                                    // file paths; both grow with every pick and are never cleared
                                    // here.
                                    imageList.add(image)

                                    val customImage = CustomImage()
                                    customImage.image = imageFilePath
                                    productImageList.add(customImage)
                                    // Show in UI
                                    showProductImages(productImageList)
                                }
                            }
                        }

                        // Multiple images
                        clipData != null -> {
                            if (fieldBackup?.type != "product"){
                                // Multi-select results are dropped for anything but a product
                                // field.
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
                            showProductImages(productImageList)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = FieldBottomSheetBinding.inflate(layoutInflater)
        val view = binding.root

        // Every section binding binds to the same inflated root, so they all reach into one view
        // tree.
        baseViewBinding = FieldSettingsBinding.bind(view)
        dateValueBinding = DateSettingsBinding.bind(view)
        globalTimeBinding = TimeRangeBinding.bind(view)
        phoneBinding =  PhoneTypeBinding.bind(view)
        fileBinding =  FileFieldBinding.bind(view)
        choiceHelper = CsatBinding.bind(view)
        multiBinding = ChoiceDialogBinding.bind(view)
        fieldListener = DecimalRangeBinding.bind(view)
        productBinding = PriceRangeBinding.bind(view)
        imageHelper = VideoLinkBinding.bind(view)
        tableBinding= ColumnGroupBinding.bind(view)
        lookupBinding = ChoiceFieldBinding.bind(view)
        choiceBinder = EmbedSizeBinding.bind(view)
        choiceController = ScoreRangeBinding.bind(view)
        settingsSectionBinding = SettingsSectionBinding.bind(view)
        // The content view is set before setupBottomSheet runs.
        dialog.setContentView(view)

        setupBottomSheet(view)

        // With no currentField, editing starts from an empty Fields.
        field = currentField ?: Fields()
        // The list is rebuilt with one blank CustomImage before copyImages runs, so that entry
        // always comes first.
        productImageList = arrayListOf<CustomImage>()
        productImageList.add(CustomImage())
        copyImages(field)

        // Load basic fields
        fromDate = field.from_date
        customDefaultDate = field.default?.toString()
        // A null default shows as empty text, not "null".
        baseViewBinding.baseDefaultTitle.setText(field.default?.toString() ?: "")

        toDate = field.to_date

        setupOptionLists()
        setupViews()

        bindClickListeners()
        setupImageList()


        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The sheet returns to collapsed on every start. bottomSheetBehavior is lateinit, so it
        // must be set by then or this line throws.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
