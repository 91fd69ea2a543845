/*
 * Shows a bottom-sheet editor for one form field and reports the created or updated field back to
 * a listener. The working `field` object is bound into the root layout and every included
 * sub-layout. Spinners, thumbnail and choice adapters, drag lists, the calendar and the time
 * picker all write the user's input back into that object. The view model's created, updated and
 * failure streams come back through three observers: a saved field is passed to `saveField`, and a
 * failure is shown in an alert. Image choice for a choice row goes through the gallery or camera
 * and `onActivityResult`, and lands on the row remembered in `currentHolder`. Setup happens once,
 * in `onCreateDialog`, in a fixed order, because later steps read the binding and the dialog's
 * container.
 */
package co.cyrobex.form.view.field

import app.util.AppConstants
import app.core.session.AppSession
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.cyrobex.common.state.ResultState
import app.base.core.util.ActivityHelper
import co.cyrobex.common.view.ViewUtils
import app.base.form.R
import app.base.form.databinding.FieldBottomSheetBinding
import app.base.form.ui.adapter.KeyValueSpinnerAdapter
import app.base.form.ui.field.FieldActionListener
import app.base.form.ui.field.FieldDataViewModel
import app.base.form.ui.field.ThumbnailType
import app.base.form.ui.field.choice.ChoiceAdapter
import app.base.form.ui.field.choice.ChoiceAdapterListener
import app.base.form.ui.field.choice.ThumbnailAdapter
import app.base.form.ui.field.choice.ThumbnailSelectListener
import app.base.form.ui.list.listener.FieldListener
import co.cyrobex.formModel.KeyValueModel
import co.cyrobex.formModel.field.CreateFieldData
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import com.applandeo.materialcalendarview.EventDay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.woxthebox.draglistview.DragListView
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Calendar
import timber.log.Timber

/**
 * The listener receives the saved field, `fieldData` is the field the sheet starts from, and
 * `formSlug` is handed to the view model. All three come only through the constructor.
 */
class FieldBottomSheet(
    private val listener: FieldListener? = null,
    private val fieldData: Fields = Fields(),
    private val formSlug: String? = null
) : BottomSheetDialogFragment(), FieldActionListener, KoinComponent {

    /**
     * The Koin `viewModel()` delegate resolves a `FieldDataViewModel` scoped to this fragment.
     */
    private val viewModel: FieldDataViewModel by viewModel()

    /**
     * Injected by Koin. It provides the JSON error helpers, the permission check, image-file
     * creation and the bitmap load and encode helpers used below.
     */
    private val utils: ActivityHelper by inject()

    private lateinit var binding: FieldBottomSheetBinding
    /**
     * Assigned in `setupBottomSheet` and read in `onStart` to set the starting state.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * This is the object every view edits. `onCreateDialog` assigns `fieldData` to it by
     * reference, so edits change the caller's instance too. After an update, it is replaced by the
     * field the server returned.
     */
    private var field = Fields()
    private lateinit var choiceAdapter: ChoiceAdapter
    private lateinit var groupsAdapter: ChoiceAdapter
    /**
     * Together with `currentHolder`, this remembers which choice row asked for an image, so a
     * later activity result lands on that row. Both stay null until a row asks, and `setImage`
     * does nothing while `currentHolder` is null.
     */
    private var imageAdapter: ChoiceAdapter? = null
    /**
     * This is the date or time box that last opened the calendar or time picker. Picker buttons
     * write their text into it.
     */
    private var currentInput: TextInputEditText? = null
    private var currentHolder: ChoiceAdapter.ChoiceViewHolder? = null
    /**
     * This is the file URI of the camera's output file. It is set just before the camera is
     * launched and read when result 100 arrives.
     */
    private var captureUri: Uri? = null

    /**
     * A created field is reported as new through `saveField`. A null result or a result without a
     * field skips saving, but the loading flag is still cleared.
     */
    private val createObserver = Observer<CreateFieldData> {
        it?.field?.let {
            Timber.d("oooo")
            saveField(false, it)
        }
        viewModel.isLoading.postValue(false)
    }

    /**
     * An updated field is reported first, then it becomes the working `field`. `bindViews` then
     * reruns, because the bindings still hold the old object.
     */
    private val editObserver = Observer<CreateFieldData> {
        it?.field?.let {
            Timber.d("oooo")
            saveField(true, it)
            field = it
            bindViews()
        }

        viewModel.isLoading.postValue(false)
    }

    /**
     * No-connection results show the network message, and idle or unknown results show the generic
     * server error. A `FailureState` has its message parsed by `renderFailure`. The loading flag
     * is cleared in every case, including a null value.
     */
    private val failureObserver = Observer<ResultState> {
        it?.let {

            when{
                it is ResultState.NoInternetState -> showMessage(getString(R.string.failure_network_connection))

                it is ResultState.IdleState -> showMessage(getString(R.string.failure_server_error))

                it is ResultState.FailureState -> {
                    renderFailure(it.message)
                }

                else -> {
                    showMessage(getString(R.string.failure_server_error))
                }
            }

        }

        viewModel.isLoading.postValue(false)
    }

    /**
     * The observers are tied to this fragment's lifecycle, so they stop delivering once it is
     * destroyed. The method also passes the form slug and the option lists to the view model. Each
     * option pairs a localized label with a fixed lower-case code.
     */
    private fun setupObservers() {
        viewModel.createdField.observe(this, createObserver)
        viewModel.updatedField.observe(this, editObserver)
        viewModel.failure.observe(this, failureObserver)

        viewModel.setFormSlug(formSlug)

        val phoneTypes = arrayListOf(
            KeyValueModel(getString(R.string.mobile_), "mobile"),
            KeyValueModel(getString(R.string.landline_), "landline"),
            KeyValueModel(getString(R.string.both_), "both")
        )
        viewModel.setPhoneTypes(phoneTypes)

        val fileTypes = arrayListOf(
            KeyValueModel(getString(R.string.document_), "document"),
            KeyValueModel(getString(R.string.image_), "image"),
            KeyValueModel(getString(R.string.all_), "all")
        )
        viewModel.setFileTypes(fileTypes)

        val moneyCurrencies = arrayListOf(
            KeyValueModel(getString(R.string.irr_), "irr"),
            KeyValueModel(getString(R.string.irt_), "irt"),
            KeyValueModel(getString(R.string.usd_), "usd"),
            KeyValueModel(getString(R.string.eur_), "eur"),
            KeyValueModel(getString(R.string.other_), "other")
        )
        viewModel.setCurrencyTypes(moneyCurrencies)
    }

    /**
     * This must run after the binding exists, because it wires adapters and listeners onto bound
     * views. The two choice adapters behave the same, except for which list of `field` they
     * rewrite and the `isGroupItem` flag.
     */
    private fun setupAdapters() {
        val phoneTypeAdapter = KeyValueSpinnerAdapter()
        val fileTypeAdapter = KeyValueSpinnerAdapter()

        choiceAdapter = ChoiceAdapter(object : ChoiceAdapterListener {
            override fun onHolderBound(
                holder: ChoiceAdapter.ChoiceViewHolder,
                adapter: ChoiceAdapter
            ) {
                // When the adapter makes this call, the sheet opens the image picker and remembers
                // the holder and adapter. A later image result can then be placed on that row.
                viewModel.showImagePicker()
                currentHolder = holder
                imageAdapter = adapter
            }

            override fun onItemsChanged(itemList: MutableList<Pair<Long, ChoiceItem>>) {
                // Any change reported by the adapter rebuilds `field.choice_items` from the
                // adapter's current list.
                updateChoices(itemList)
            }

        }, isGroupItem = false)

        groupsAdapter = ChoiceAdapter(object : ChoiceAdapterListener {
            override fun onHolderBound(
                holder: ChoiceAdapter.ChoiceViewHolder,
                adapter: ChoiceAdapter
            ) {
                viewModel.showImagePicker()
                currentHolder = holder
                imageAdapter = adapter
            }

            override fun onItemsChanged(itemList: MutableList<Pair<Long, ChoiceItem>>) {
                updateGroups(itemList)
            }

        }, isGroupItem = true)

        binding.fieldChoicesView.apply {
            setChoiceAdapter(this@FieldBottomSheet.choiceAdapter)
            setGroupsAdapter(this@FieldBottomSheet.groupsAdapter)
        }

        // The thumbnail styles are laid out in a three-column vertical grid.
        val manger = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.fieldCsatView.thumbnailList.layoutManager = manger
        // This maps the saved `thumbnail_type` to its position in the list given to `setItems`
        // below, so the two orders must match. For example, "heart" gives 5, the sixth item. A
        // null or unknown type gives null, and nothing is preselected.
        val selectedIndex: Int? = when (fieldData.thumbnail_type) {
            ThumbnailType.star.name -> 0

            ThumbnailType.monster.name -> 1

            ThumbnailType.funny_face.name -> 2

            ThumbnailType.flat_face.name -> 3

            ThumbnailType.outlined.name -> 4

            ThumbnailType.heart.name -> 5

            else -> null
        }
        val adapter = ThumbnailAdapter(object :
            ThumbnailSelectListener {
            // Choosing a thumbnail stores its type name and sets `sub_type` to "embeded" on the
            // working field.
            override fun onThumbnailSelected(str: String) {
                field.thumbnail_type = str
                field.sub_type = "embeded"
            }

        }, selectedIndex)
        binding.fieldCsatView.thumbnailList.adapter = adapter
        adapter.setItems(
            arrayListOf<String>(
                ThumbnailType.star.name,
                ThumbnailType.monster.name,
                ThumbnailType.funny_face.name,
                ThumbnailType.flat_face.name,
                ThumbnailType.outlined.name,
                ThumbnailType.heart.name
            )
        )

        binding.phoneView.phoneTypeSpinner.apply {
            adapter = phoneTypeAdapter

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The cast assumes every spinner item is a `KeyValueModel`. The selected
                    // item's `sign` becomes the field's phone type.
                    val selectedPair = selectedItem as KeyValueModel
                    field.phone_type = selectedPair.sign
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }
        }

        binding.fileView.fileTypeSpinner.apply {
            adapter = fileTypeAdapter

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // This works like the phone spinner: the selected item's `sign` is stored as
                    // the field's file type.
                    val selectedPair = selectedItem as KeyValueModel
                    field.file_type = selectedPair.sign
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }
        }

        // The choice list is built from the same `choiceAdapter` that is given to
        // `fieldChoicesView` above, so both write into `field.choice_items`.
        binding.fieldChoicesView.choicesDragList.apply {
            // and setting it as the layout manager for the list
            setLayoutManager(LinearLayoutManager(this.context))

            setAdapter(choiceAdapter, false)

            // The parameter indicates that the item can only dragged vertically inside of the list and not horizontal.
            setCanDragHorizontally(false)

            recyclerView.isVerticalScrollBarEnabled = true
            // setting the drag list listener which will be called once the order of the items changes

            setDragListListener(object :
                DragListView.DragListListenerAdapter() {
                override fun onItemDragStarted(position: Int) {
                }

                override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                    // A drop at the starting position leaves the order unchanged, so
                    // `choice_items` is only rebuilt after a real move.
                    if (fromPosition != toPosition) {
                        updateChoices(choiceAdapter.itemList)
                    }
                }
            })
        }

        binding.fieldChoicesView.groupsDragList.apply {
            // and setting it as the layout manager for the list
            setLayoutManager(LinearLayoutManager(this.context))

            setAdapter(groupsAdapter, false)

            // The parameter indicates that the item can only dragged vertically inside of the list and not horizontal.
            setCanDragHorizontally(false)

            recyclerView.isVerticalScrollBarEnabled = true


            // setting the drag list listener which will be called once the order of the items changes

            setDragListListener(object :
                DragListView.DragListListenerAdapter() {
                override fun onItemDragStarted(position: Int) {
                }

                override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                    // Groups follow the same rule: `choice_groups` is rebuilt only when the
                    // dragged item ends at a new position.
                    if (fromPosition != toPosition) {
                        updateGroups(groupsAdapter.itemList)
                    }
                }
            })
        }

        with(binding.timePickerLay){
            // The picker uses 24-hour time. The done button writes hour and minute without zero
            // padding, so 9 and 5 become "9:5".
            timePicker1.setIs24HourView(true)
        }

        // The date and time boxes cannot be focused or typed in. Their text comes only from the
        // calendar and time picker buttons, through `currentInput`.
        binding.dateView.fromDateValueEdt.apply {
            isFocusable = false
            isCursorVisible = false
            keyListener = null
        }
        binding.dateView.toDatevalueEdt.apply {
            isFocusable = false
            isCursorVisible = false
            keyListener = null
        }
        binding.timeView.fromTimeValueEdt.apply{
            isFocusable = false
            isCursorVisible = false
            keyListener = null
        }
        binding.timeView.toTimeValueEdt.apply{
            isFocusable = false
            isCursorVisible = false
            keyListener = null
        }
    }

    /**
     * This copies each `ChoiceItem` in the adapter's order and drops the `Long` keys. An empty
     * list gives the field an empty choice list.
     */
    private fun updateChoices(itemList: MutableList<Pair<Long, ChoiceItem>>) {
        val updatedChoices = mutableListOf<ChoiceItem>()
        itemList.forEach {
            updatedChoices.add(it.second)
        }
        field.choice_items = updatedChoices
    }

    /**
     * This is the same as `updateChoices`, but the result replaces `field.choice_groups`.
     */
    private fun updateGroups(itemList: MutableList<Pair<Long, ChoiceItem>>) {
        val updatedChoices = mutableListOf<ChoiceItem>()
        itemList.forEach {
            updatedChoices.add(it.second)
        }
        field.choice_groups = updatedChoices
    }

    /**
     * The same view model, field and `AppSession` are set on the root and on every included
     * layout. Only the root, time, date, number and calendar layouts get this sheet as listener;
     * they are the ones that call `onEditTextAttached` or `onEditTextFocused` or the image
     * actions.
     */
    private fun bindViews() {
        Timber.d("bindViews $field")

        binding.viewModel = viewModel
        binding.field = field
        binding.analytics = AppSession
        binding.listener = this
        binding.lifecycleOwner = this

        binding.addFieldBaseView.viewModel = viewModel
        binding.addFieldBaseView.field = field
        binding.addFieldBaseView.analytics = AppSession

        binding.phoneView.viewModel = viewModel
        binding.phoneView.field = field
        binding.phoneView.analytics = AppSession

        binding.fileView.viewModel = viewModel
        binding.fileView.field = field
        binding.fileView.analytics = AppSession

        binding.fieldCsatView.viewModel = viewModel
        binding.fieldCsatView.field = field
        binding.fieldCsatView.analytics = AppSession

        binding.moneyView.viewModel = viewModel
        binding.moneyView.field = field
        binding.moneyView.analytics = AppSession

        binding.fieldChoicesView.viewModel = viewModel
        binding.fieldChoicesView.field = field
        binding.fieldChoicesView.analytics = AppSession

        binding.timeView.viewModel = viewModel
        binding.timeView.field = field
        binding.timeView.analytics = AppSession
        binding.timeView.listener = this

        binding.dateView.viewModel = viewModel
        binding.dateView.field = field
        binding.dateView.analytics = AppSession
        binding.dateView.listener = this

        binding.numberView.viewModel = viewModel
        binding.numberView.field = field
        binding.numberView.analytics = AppSession
        binding.numberView.listener = this

        binding.calDialog.viewModel = viewModel
        binding.calDialog.field = field
        binding.calDialog.analytics = AppSession
        binding.calDialog.listener = this
    }

    /**
     * This opens the calendar and records the box that asked. The cast throws if the view is not a
     * `TextInputEditText`.
     */
    override fun onEditTextAttached(edt: View) {
        viewModel.showCalendar()
        currentInput = edt as TextInputEditText
    }

    /**
     * This opens the time picker. Its done button later writes into the box recorded here.
     */
    override fun onEditTextFocused(edt: View) {
        viewModel.showTimePicker()
        currentInput = edt as TextInputEditText
    }

    /**
     * The setup order matters. The binding must exist before any setup step, and `field` must be
     * set before `bindViews`. Observers and adapters are wired only after the views hold the field
     * they will edit.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Recreated by the system (rotation, process restore), the sheet has no listener, field or
        // form: it closes, and the editor opens it again.
        if (savedInstanceState != null) return dialog.also { dismissAllowingStateLoss() }

        val contentView =
            View.inflate(context, R.layout.layout_field_bottom_sheet, null)

        binding = DataBindingUtil.bind<FieldBottomSheetBinding>(contentView)!!
        // The content view must be placed in the dialog before `setupBottomSheet`, which reads the
        // view's parent to find the sheet container.
        dialog.setContentView(contentView)
        setupBottomSheet(contentView)
        field = fieldData
        bindViews()
        setupObservers()
        setupAdapters()
        setupListeners()
        setupDatePicker()

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onStart() {
        super.onStart()
        // The sheet is set to collapsed each time it starts, which matches `setupBottomSheet`
        // hiding the app bar.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Today is marked with a drawable, and the month arrows get custom images. Dates before two
     * days ago cannot be chosen: if today is day 10, the earliest choice is day 8. Today's date is
     * returned as year-month-day, with no zero padding and the month counted from 1.
     */
    private fun setupDatePicker(): String {
        val events = ArrayList<EventDay>()
        val calendar: Calendar = Calendar.getInstance()
        val calDay = EventDay(calendar, getResources().getDrawable(R.drawable.back_gradiant))

        events.add(calDay)
        binding.calDialog.calendarView.setEvents(events)
        binding.calDialog.calendarView.setForwardButtonImage(getResources().getDrawable(R.drawable.ic_forward_primary))
        binding.calDialog.calendarView.setPreviousButtonImage(getResources().getDrawable(R.drawable.ic_back_primary))

        var instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_MONTH, -2);

        binding.calDialog.calendarView.setMinimumDate(instance)

        // This button jumps back to the month page of the `calendar` captured when the method ran,
        // and selects that date.
        binding.calDialog.currentMonthButton.setOnClickListener {
            binding.calDialog.calendarView.showCurrentMonthPage()
            binding.calDialog.calendarView.setDate(calendar.time)
        }
        return calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * `peekHeight` is set to auto, and the filler view gets a minimum height equal to the full
     * screen height, so the content can fill the sheet when expanded. An expanded sheet shows the
     * app bar at action-bar height and hides the small sheet bar; a collapsed sheet does the
     * reverse. Hiding the sheet dismisses the fragment.
     */
    private fun setupBottomSheet(view: View) {
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

        binding.extraSpace.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    applyViewHeight(binding.appBarLayout, getActionBarSizeValue())
                    collapseView(binding.sheetBar)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    collapseView(binding.appBarLayout)
                    applyViewHeight(binding.sheetBar, getActionBarSizeValue())
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }
        })

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        // The sheet starts collapsed, so the app bar starts hidden, matching the collapsed branch
        // above.
        collapseView(binding.appBarLayout)
    }

    /**
     * Calendar `MONTH` counts from 0, so a clicked month index of 2 is written as 3. Text is
     * written without zero padding. If no box has asked yet, `currentInput` is null and clicks
     * change nothing.
     */
    private fun setupListeners() {
        binding.calDialog.calendarView.setOnDayClickListener { eventDay ->
            val calDay = eventDay.calendar
            val year = calDay.get(Calendar.YEAR)
            val month = calDay.get(Calendar.MONTH)
            val dayOfMonth = calDay.get(Calendar.DAY_OF_MONTH)

            currentInput?.setText("$year-${month + 1}-$dayOfMonth")
        }

        binding.calDialog.todayButton.setOnClickListener {
            // The today button hides the calendar and moves its selection to today, without
            // writing any text.
            viewModel.hideCalendar()
            binding.calDialog.calendarView.setDate(Calendar.getInstance().time)
        }

        // Clear hides the calendar and empties the box that opened it.
        binding.calDialog.clearButton.setOnClickListener { viewModel.hideCalendar() ; currentInput?.setText("")}

        binding.timePickerLay.timeDoneButton.setOnClickListener {
            currentInput?.let {

                // The text uses `hour` and `minute` as the picker reports them, joined by a colon.
                it.setText("${binding.timePickerLay.timePicker1.hour}:${binding.timePickerLay.timePicker1.minute}")
            }
            viewModel.hideTimePicker()
        }

        binding.timePickerLay.timeCancelButton.setOnClickListener { viewModel.hideTimePicker() }
    }

    /**
     * This reads an "errors" object from the response. Its "form_errors" object goes to the view
     * model together with `utils`, and its "general_errors" array is turned into one message. An
     * empty message shows no alert but is still logged.
     */
    private fun handleErrors(jObjError: JSONObject) {
        val errors = utils.optJsonObject(jObjError, "errors")
        val formErrors = utils.optJsonObject(errors, "form_errors")
        val generalErrors = utils.optJsonArray(errors, "general_errors")

        viewModel.setFormErrors(formErrors, utils)
        val errorMsg = utils.getErrorMessage(generalErrors)
        if (errorMsg.length>0) { showMessage(errorMsg) }

        Timber.d(errorMsg)
    }

    /**
     * A null message does nothing. A message that cannot be handled shows the generic server-error message.
     */
    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        message?.let {
            try {
                // A message that is not a JSON object makes `JSONObject` throw. That exception, or
                // any thrown inside `handleErrors`, is caught and shows the generic server error.
                val jObjError = JSONObject(message)
                handleErrors(jObjError)
            } catch (e1: Exception) {
                Timber.d(e1.localizedMessage.toString())
                showMessage(getString(R.string.failure_server_error))
            }
        }
    }


    /**
     * Without the permissions, `hasPermissions` asks for them and nothing is launched, so the user
     * has to tap again. Setting `action` replaces `ACTION_PICK`, so the intent goes out as
     * `ACTION_GET_CONTENT` with the images content URI. Request code 200 matches the gallery
     * branch of `onActivityResult`.
     */
    override  fun pickImage() {
        if (hasPermissions()) {
            val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            pickIntent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(pickIntent, 200)
            viewModel.onImageRequested()
        }
    }

    override  fun captureImage() {
        if (hasPermissions()) {
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // When no file can be created, the camera is not started, but `onImageRequested` is
            // still called below.
            val f = utils.createImageFile(1, requireActivity())
            f?.let {
                // The camera is given a `FileProvider` content URI for the file under this
                // authority. `captureUri` keeps the plain file URI, which is what result 100 reads
                // back.
                captureUri = Uri.fromFile(it)
                captureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        requireContext(), "co.cyrobex.caltenor.provider",
                        it
                    )
                )
                startActivityForResult(captureIntent, 100)
            }
            viewModel.onImageRequested()
        }
    }

    /**
     * Every entry of `AppConstants.PERMISSIONS` is checked. If any is missing, the result is
     * false, and on API 23 and above a runtime request with code 1 is made. Below API 23 no
     * request is made, so the result simply stays false.
     */
    private fun hasPermissions() : Boolean{
        var hasPermission = utils.checkPermissions(requireContext(), *AppConstants.PERMISSIONS)
        if(!hasPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(AppConstants.PERMISSIONS, 1)
            }
        }else{
            hasPermission = true
        }

        return hasPermission
    }

    /**
     * The bitmap is shown in the remembered row at once. The adapter is then notified of that
     * position and given the bitmap's encoded form, which it stores through `setItemImage`.
     */
    private fun setImage(it: Bitmap) {
        currentHolder?.let { holder ->
            holder.binding.thumbnail.setImageBitmap(it)
            imageAdapter?.notifyItemChanged(holder.adapterPosition)
            imageAdapter?.setItemImage(utils.encodeBitmap(it), holder)
        }
    }

    // 200: image picked from the gallery, 100: image taken with the camera
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            200 -> {
                // A cancelled pick, or one with no data URI, returns without changing anything. A
                // URI that gives no bitmap is also ignored.
                if (resultCode != Activity.RESULT_OK || data == null || data.data == null) return

                val pickedUri = data.data


                pickedUri?.let {
                    utils.getPickedBitmap(it, requireContext())?.let {
                        setImage(it)
                    }
                }
            }


            100 -> {
                // Only the result code is checked here. The image is read from `captureUri`, which
                // `captureImage` set before launching the camera.
                if (resultCode != Activity.RESULT_OK) return

                utils.getCapturedBitmap(captureUri, requireActivity())?.let {
                    setImage(it)
                }
            }
        }
    }

    /**
     * The view's current layout params are reused with a new height, so its other layout values
     * are kept.
     */
    private fun applyViewHeight(view: View, value: Int) {
        val params = view.layoutParams
        params.height = value
        view.layoutParams = params
    }

    /**
     * This reads the theme's `actionBarSize` as a whole number of pixels, falling back to 0 when
     * the attribute is absent. The `TypedArray` must be recycled after reading, as the Android API
     * requires.
     */
    private fun getActionBarSizeValue(): Int {

        val actionBarHeight: Int

        val styledAttributes = context!!.theme.obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))

        actionBarHeight = styledAttributes.getDimension(0, 0f).toInt()
        styledAttributes.recycle()

        return actionBarHeight
    }

    /**
     * Setting the height to 0 hides the view without removing it, so `applyViewHeight` can show it
     * again later.
     */
    private fun collapseView(view: View) {
        val params = view.layoutParams
        params.height = 0
        view.layoutParams = params
    }

    /**
     * This requires a listener: `!!` throws when the sheet was built without one. After the
     * listener is told, the session is flagged so that other screens can see that the forms
     * changed.
     */
    private fun saveField(isEdit: Boolean, field: Fields) {

        if (isEdit) {
            showMessage(getString(R.string.field_updated))
            listener!!.onFieldUpdated(field)

        } else {

            showMessage(getString(R.string.field_created))
            listener!!.onFieldCreated(field)
        }

        AppSession.setFormsChanged(true)
    }

    /**
     * Nothing is shown when the fragment is not attached to an activity. The button colours and
     * texts are set in the show listener, because `getButton` returns the buttons only once the
     * dialog is shown. The cancel button gets `ViewUtils` default styling before its text is set.
     */
    fun showMessage(msgTxt:String){
        activity?.let {
            val builder = AlertDialog.Builder(it)

            builder.setMessage(msgTxt)

            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                builder.setNegativeButton(android.R.string.cancel, null)
            }
            builder.setNegativeButton(android.R.string.cancel, null)

            builder.create().apply {
                setOnShowListener {
                    requireNotNull(getButton(AlertDialog.BUTTON_POSITIVE)) {
                        "The dialog has no positive button or has not been shown yet."
                    }.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.holo_red_light
                        )
                    )
                    requireNotNull(getButton(AlertDialog.BUTTON_NEGATIVE)) {
                        "The dialog has no negative button or has not been shown yet."
                    }.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.darker_gray
                        )
                    )

                    ViewUtils.applyDefaultStyle(requireNotNull(getButton(AlertDialog.BUTTON_NEGATIVE)) {
                        "The dialog has no negative button or has not been shown yet."
                    })
                    requireNotNull(getButton(AlertDialog.BUTTON_NEGATIVE)) {
                        "The dialog has no negative button or has not been shown yet."
                    }.text = getString(R.string.cancel)
                    requireNotNull(getButton(AlertDialog.BUTTON_POSITIVE)) {
                        "The dialog has no positive button or has not been shown yet."
                    }.text = getString(R.string.ok)
                }
                show()
            }

        }
    }
}
