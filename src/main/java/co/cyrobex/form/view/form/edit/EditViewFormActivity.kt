/*
 * Runs the form editor screen. The field list, title, logo, description and success message can be
 * edited here and sent back as an edit request. onCreate binds the layout, reads the form from the
 * intent, sets up the editors, loads data, attaches the observers and wires the clicks. Every time
 * a form object arrives, populateForm rebuilds the field adapter and refills the editors. This
 * happens from the intent, settings results and view-model streams. The selected field and its
 * position drive the field and move bars. pendingField and pendingDocument carry context from a
 * picker click to its time, date, file or permission result. fromEdit, editMode, isNewForm and
 * canExit decide what a save result and the back button do.
 */
package co.cyrobex.form.view.form.edit

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import co.cyrobex.formModel.field.FieldType
import co.cyrobex.common.view.ViewUtils
import app.base.forms.AppStrings
import h.a.h.n.d.FieldTypeSelectionListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import co.cyrobex.common.config.AdConfig
import app.util.AppConstants
import app.core.session.AppSession
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res2.CancelConfirmationCallback
import com.takusemba.spotlight.OnSpotlightListener as SpotlightListener
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.common.state.ResultState
import app.core.form.R
import app.core.form.databinding.ActivityFormEditviewBinding
import app.core.form.ui.field.FieldDataViewModel
import app.core.form.ui.form.AppPreferences
import app.core.form.ui.form.FormType
import app.core.form.ui.form.FormViewModel
import app.core.form.ui.form.edit.FieldListCallbacks
import app.core.form.ui.form.edit.adapter.FieldListAdapter
import app.core.form.ui.form.fields.FieldAdapterListener
import app.core.form.ui.form.fields.FieldViewModel
import app.modules.files.utils.io.storage.path.FilePathResolver
import app.core.form.ui.form.sheet.FieldListener
import app.core.form.ui.listener.FormActionsListener
import app.core.form.ui.main.MainViewModel
import co.cyrobex.features.plan.PlanActivity
import co.cyrobex.form.view.field.FieldBottomSheet
import co.cyrobex.form.view.field.FieldTypeBottomSheet
import co.cyrobex.form.view.form.setting.SettingActivity
import co.cyrobex.formModel.form.EditFormReq
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormData
import co.cyrobex.formModel.submit.RenderedData
import co.cyrobex.formModel.submit.Row
import kotlinx.android.synthetic.main.activity_form_editview.*
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Calendar
import java.util.Date
import timber.log.Timber
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.Listener
import util.DateConverter
/**
 * Implements the field list and form action callbacks used by the adapter and the layout binding.
 */
class EditViewFormActivity : FormBaseActivity(), FieldListCallbacks, FormActionsListener {

    private val fieldViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FieldViewModel>()
    }

    private val fieldDataViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FieldDataViewModel>()
    }

    private val formViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FormViewModel>()
    }

    private val mainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MainViewModel>()
    }

    private val appPreferences by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AppPreferences>()
    }

    /**
     * Handles the field type sheet's picks and messages that come back as text.
     */
    private inner class FieldTypeListener : FieldTypeSelectionListener {

        override fun onFieldTypeSelected(fieldType: FieldType) {

            // A new field gets only the chosen type. inner_type is copied only when both values
            // are non-null, into json_key for "short_text" or rating_type for "rating". Other
            // types ignore it. The field sheet then opens for the new field.
            val field = Fields()
            val type = fieldType.type
            val innerType = fieldType.inner_type
            field.type = type
            if (innerType != null && type != null) {
                when(type){
                    "short_text" -> field.json_key = innerType
                    "rating" -> field.rating_type = innerType
                }
            }
            showFieldSheet(field)
        }

        override fun onTextPicked(string: String) {
            var value = string


            // Strip the JSON array brackets around the message
            if (value.contains("[\"")) {
                // Every occurrence is removed, not only the outer ones, so ["a","b"] becomes
                // a","b.
                value = value.replace("[\"", "")
            }
            if (value.contains("\"]")) {
                value = value.replace("\"]", "")
            }
            val confirmDialog: AlertDialog
            val builder = AlertDialog.Builder(this@EditViewFormActivity)
            builder.setMessage(value)


            // OK opens the plan screen; cancel just closes the dialog.
            builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                openPlanActivity()
            }

            builder.setNegativeButton(android.R.string.cancel, null)

            confirmDialog = builder.create()
            // Button lookups only work once the dialog is showing, so the colouring and
            // relabelling happen in the show listener. A missing button throws
            // IllegalArgumentException. The positive button's label is replaced by the upgrade
            // string.
            confirmDialog.setOnShowListener {
                if (confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                    confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(android.R.color.holo_red_light))
                } else {
                    throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
                }
                if (confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                    confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(android.R.color.darker_gray))
                } else {
                    throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
                }
                if (confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                    ViewUtils.makeAnimatableText(confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE))
                } else {
                    throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
                }


                val button = confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                if(button!= null) {
                    button.text = getString(AppStrings.upgarde)
                }else{
                    throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
                }
            }
            confirmDialog.show()
        }

    }

    private lateinit var binding: ActivityFormEditviewBinding

    /**
     * Replaced by a new adapter on every populateForm call; null until the first form is shown.
     */
    private var adapter: FieldListAdapter? = null
    private var form: Form? = null
    private var selectedField: Fields? = null
    /**
     * Index in the adapter of the field whose bar is open; the move, copy and delete actions work
     * from it.
     */
    private var selectedPosition: Int? = null
    private var selectedHolder: RecyclerView.ViewHolder? = null
    private var selectedView: View? = null

    /**
     * The field whose time or file picker was last opened; the time check and the file size check
     * read it.
     */
    private var pendingField: Fields? = null
    /**
     * A document type and action waiting for storage permission; null means the permission result
     * opens the gallery instead.
     */
    private var pendingDocument: Pair<String, String>? = null
    /**
     * Set by the delete-field action so the next edit result repopulates the form instead of
     * opening settings or the saved layout.
     */
    private var editMode = false
    private var formChanged = false
    /**
     * False only while a new form has not yet been saved; onBackPressed then asks before deleting
     * it.
     */
    private var canExit = true
    /**
     * Local file of a newly picked logo; empty means no new logo to upload.
     */
    private var logoPath = ""
    private var isNewForm = false

    /**
     * Taken from the "edit" extra. After the first save result without it, this is set to true, so
     * later saves show the saved layout.
     */
    private var fromEdit = false
    private var formType = ""
    private var row: Row? = null

    private var fieldTypeSheet: FieldTypeBottomSheet? = null
    private var fieldSheet: FieldBottomSheet? = null
    private lateinit var enDatePicker: DatePickerDialog

    private val settingsViewModel: MainViewModel by viewModel()

    override fun onFormSettingsRequested(item: Form) {
        openSettings()
    }

    /**
     * The field is kept so the confirm action of the removal dialog can check its slug.
     */
    override fun onRemoveFieldRequested(field: Fields) {
        selectedField = field
        showRemoveFieldDialog()
    }

    /**
     * Swaps the selected field with the one above and moves the selection with it. For example,
     * position 2 becomes 1 with up still enabled, and 1 becomes 0 with up disabled. Down is
     * enabled first because the field has just left a lower slot.
     */
    override fun moveFieldUp(field: Fields) {
        setViewEnabled(binding.editviewDownBtn, true)
        selectedPosition?.let { position ->
            adapter?.let { adapter ->
                val pose = position - 1
                adapter.swapItems(position, pose, selectedField)
                this.selectedPosition = pose
                setViewEnabled(binding.editviewUpBtn, pose != 0)
                scrollToPosition(this.selectedPosition!!)
            }
        }
    }

    /**
     * Mirror of moveFieldUp: swaps with the next item. Down is disabled when the new position is
     * the last index, e.g. position 3 becomes 4 in a 5-item list.
     */
    override fun moveFieldDown(field: Fields) {
        setViewEnabled(binding.editviewUpBtn, true)
        selectedPosition?.let { position ->
            adapter?.let { adapter ->
                val pose = position + 1
                adapter.swapItems(position, pose, selectedField)
                this.selectedPosition = pose
                setViewEnabled(binding.editviewDownBtn, pose != adapter.getAllItems().size - 1)
                scrollToPosition(this.selectedPosition!!)
            }
        }
    }

    override fun onFieldCopy(field: Fields) {
        // The copy comes back through getDuplicateFieldData and is inserted just after the
        // selected position.
        fieldDataViewModel.duplicateField(field, selectedPosition)
    }

    /**
     * Clears the highlight on the previous view, closes both bars and records the field, position
     * and holder. The field is then bound into the field bar. Up is disabled at position 0, and
     * down at the last index, e.g. position 4 of 5 items since 4 + 1 == 5.
     */
    override fun onFieldOpened(field: Fields, position: Int, holder: RecyclerView.ViewHolder?) {
        Timber.d(("openFieldBar $position"))
        selectedView?.foreground = AppCompatResources.getDrawable(this, R.drawable.back_transparent)
        hideBars()
        selectedField = field
        selectedPosition = position
        selectedHolder = holder
        binding.field = field
        binding.executePendingBindings()
        binding.editviewFieldBar.show()
        adapter?.let {
            setViewEnabled(binding.editviewDownBtn, position + 1 != it.getAllItems().size)
        }
        setViewEnabled(binding.editviewUpBtn, position != 0)
    }

    /**
     * The RecyclerView sits inside an outer scroll view, so after the list scroll the outer view
     * is scrolled to that child's bottom. This is posted so it runs after layout.
     */
    private fun scrollToPosition(f : Int){
        binding.viewsRec.layoutManager?.scrollToPosition(f)
        binding.mainScrollView.post{
            binding.mainScrollView.smoothScrollTo(0, binding.viewsRec[f].bottom)
        }
    }

    override fun hideFieldBar() {
        binding.editviewFieldBar.hide()
        hideMoveBar()
    }

    /**
     * Closing the field sheet also refreshes the adapter, which closes the bars again.
     */
    override fun onFieldDismissed(field: Fields) {
        hideFieldBar()
        refreshFieldAdapter()
    }


    override fun onAddFieldClicked() {
        showFieldTypeSheet()
    }

    override fun onFieldEditRequested(field: Fields) {
        showFieldSheet(field)
    }

    /**
     * Handles every edit-form result. Any non-null result marks the form as saved (canExit true)
     * and keeps its form. A delete-field save repopulates the form. A later save shows the saved
     * layout. The very first save opens settings and switches fromEdit on.
     */
    private val createFormObserver = object : Observer<CreateFormData> {
        override fun onChanged(formData: CreateFormData?) {
            Timber.d("observeEditformData fromEdit=> $fromEdit")
            if (formData != null) {
                isNewForm = false
                canExit = true
                formData.form?.let {
                    form = it
                }
                when {
                    editMode -> {
                        editMode = false
                        onFormCreated(formData) }
                    fromEdit -> {
                        formData.form?.let {
                            form = it
                            showFormSavedLayout(form)
                        }
                    }
                    else -> {
                        openSettings()
                        fromEdit = true
                    }
                }
            }
        }
    }
    private fun onFormCreated(form: CreateFormData){
        // Flags the session so other screens know the form list changed, then redraws from the
        // returned form.
        AppSession.setFormsChanged(true)
        form.form?.let {
            populateForm(it)
        }
    }

    override fun showFormSavedLayout(item: Form?) {
        item?.let {
            // The address text is filled only for NPS forms; the layout is shown in every case.
            if (it.form_type == FormType.NPS.slug) {
                binding.formSavedLayout.findViewById<TextView>(R.id.form_address).text = getFormAddress(it)
            }
        }
        binding.formSavedLayout.show()
    }

    override fun hideFormSavedLayout(item: Form) {
        binding.formSavedLayout.hide()
    }

    override fun showMoveBar(field: Fields) {
        binding.editviewMoveBar.show()
    }

    override fun hideMoveBar() {
        binding.editviewMoveBar.hide()
    }

    private fun setViewEnabled(view: View, isEnable: Boolean) {
        view.isEnabled = isEnable
    }

    /**
     * Settings are opened with request code 1, and their result is handled in onActivityResult.
     * "openCong" is passed only for an existing form and is true when this is the first save
     * (fromEdit false).
     */
    override fun openSettings() {
        val intent = Intent(this, SettingActivity::class.java)
        intent.putExtra("form", form)
        if (!isNewForm){
            intent.putExtra("openCong",!fromEdit)
        }
        startActivityForResult(intent, 1)
    }

    /**
     * Builds the request from the current adapter order and editor contents. An empty title or an
     * empty field list only shows a snackbar. Otherwise the request and slug are set on the view
     * model, the logo is uploaded if a new one was picked, and the edit is sent.
     */
    override fun saveForm() {
        val form = EditFormReq()
        form.form_fields = getFieldSlugs()
        form.title = binding.titleEdt.text.toString()
        form.description = binding.descEditor.html
        form.success_message = binding.successEditor.html
        form.button_text = binding.settingBtnText.text.toString()
        if (form.title?.isNotEmpty() != true) {
            showSnackBar(binding.mainFormEditview, getString(R.string.insert_form_title))
        } else {
            if (adapter != null && adapter!!.getAllItems().size >= 1) {
                formViewModel.setEditRequest(form, logoPath, formChanged)
                formViewModel.setSlug(this.form?.slug ?: "")
                if (logoPath.isNotEmpty()) {
                    formViewModel.uploadLogo()
                }
                formViewModel.editForm()
            } else {
                showSnackBar(binding.mainFormEditview, getString(R.string.make_fileds))
            }
        }
    }

    /**
     * With the permissions held, the gallery opens at once. Otherwise, on API 23 and up,
     * pendingDocument is cleared so the permission result opens the gallery rather than a
     * document. Below API 23 nothing happens.
     */
    override fun requestStoragePermission() {
        if (activityHelper.hasPermissions(applicationContext, *AppConstants.PERMISSIONS)) {
            activityHelper.openGallery(this)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingDocument = null
            requestPermissions(AppConstants.PERMISSIONS, 1)
        }
    }

    /**
     * Bounds are strict, so a time equal to from_time or to_time is rejected. A missing bound
     * always passes. The picked time is formatted without padding, e.g. 9 and 5 give "9:5".
     */
    private fun isTimeValid(field: Fields?, hour: Int, minutes: Int): Boolean {
        val timeMillis = activityHelper.timeToMillis("$hour:$minutes")
        var startDateValid = true
        if (field?.from_time != null) {
            startDateValid = activityHelper.timeToMillis(field.from_time!!) < timeMillis
        }
        var endDateValid = true
        if (field?.to_time != null) {
            endDateValid = activityHelper.timeToMillis(field.to_time!!) > timeMillis
        }
        return startDateValid && endDateValid
    }
    /**
     * Also strict: the picked date must be after from_date and before to_date. If any bound is set
     * and the picked date does not parse, the check fails. With no bounds it passes.
     */
    private fun isDateInRange(strDateToSend: String, field: Fields?): Boolean {
        val pickedDateMillis = activityHelper.parseDate(strDateToSend)
        var startDateValid = true
        if (field?.from_date != null) {
            startDateValid = pickedDateMillis?.after(activityHelper.parseDate(field.from_date!!)) == true
        }
        var endDateValid = true
        if (field?.to_date != null) {
            endDateValid = pickedDateMillis?.before(activityHelper.parseDate(field.to_date!!)) == true
        }
        return startDateValid && endDateValid
    }

    /**
     * The display string is stored on success, while the send string is what gets range-checked. A
     * valid pick clears the error through an empty Fields(). An invalid pick reports the formatted
     * bounds, with "-" where a bound is missing or unformattable.
     */
    private fun applyDateSelection(strDateToShow: String,strDateToSend:String, field: Fields?){
        if (isDateInRange(strDateToSend, field)) {
            fieldViewModel.setDate(strDateToShow)
            fieldViewModel.setFieldError(Fields(), "")
        } else {
            fieldViewModel.setFieldError(field
                ?: Fields(), getString(R.string.from_date) + " : " + (activityHelper.formatDate(field?.from_date
                    ?: "") ?: "-") + "  " + getString(R.string.to_date) + " : " + (activityHelper.formatDate(field?.to_date ?:"") ?: "-"))
        }
    }

    private fun showFieldTypeSheet() {
        // Fields can only be added to a form that has a slug.
        if (form != null && form!!.slug != null)
        {
            this.fieldTypeSheet = FieldTypeBottomSheet { field ->
                showFieldSheet(field)
            }
            this.fieldTypeSheet?.show(supportFragmentManager, fieldTypeSheet?.tag)
        }
    }

    private fun showFieldSheet(f : Fields?) {
        // The type sheet is dismissed before the field sheet opens, whether the field came from it
        // or from an edit request.
        this.fieldTypeSheet?.dismiss()
        this.fieldSheet = FieldBottomSheet(object : FieldListener {
            override fun onFieldUpdated(item: Fields) {
                // An edit replaces the item at the currently selected position and holder.
                adapter?.updateCurrentPosition(item, selectedPosition, selectedHolder, true)
                this@EditViewFormActivity.fieldSheet?.dismiss()
            }

            override fun onFieldAdded(item: Fields) {
                adapter?.let { adapter ->
                    scrollToPosition(adapter.getAllItems().size)
                    adapter.addItemToOutList(item, adapter.getAllItems().size, selectedHolder, false, true)
                    this@EditViewFormActivity.refreshFieldAdapter()
                }
                this@EditViewFormActivity.fieldSheet?.dismiss()
            }

        }, f, form?.slug)
        this.fieldSheet?.show(supportFragmentManager, fieldSheet?.tag)
    }

    private fun refreshFieldAdapter() {
        adapter?.notifyRefresh()
        hideFieldBar()
    }

    private fun hideBars() {
        hideMoveBar()
        hideFieldBar()
    }


    /**
     * Starts from today, or from the field's from_date when it parses. The button labels are fixed
     * strings.
     */
    private fun showPersianDatePicker(b : Fields?) {
        val initDate = PersianCalendar()
        b?.from_date?.let { fromDate ->
            activityHelper.parseDate(fromDate)?.let { date -> initDate.time = date }
        }

        initDate.setPersianDate(initDate.persianYear, initDate.persianMonth, initDate.persianDay)

        val picker = PersianDatePickerDialog(this)
        picker.setPositiveString("باشه")
        picker.setNegativeString("بیخیال")
        picker.setTodayButton("امروز")
        picker.setTodayButtonVisible(true)
        picker.setInitDate(initDate)
        picker.setActionTextColor(Color.GRAY)
        picker.setTitleType(PersianDatePickerDialog.WEEKDAY_DAY_MONTH_YEAR)
        picker.setShowInBottomSheet(true)
        picker.setListener(object : Listener {
            override fun onDateSelected(persianCalendar: PersianCalendar) {
                val m : String = persianCalendar.persianMonth.toString()
                // Month and day are padded to two digits for display, e.g. 7 becomes "07". The
                // Gregorian parts from DateConverter are joined as-is with hyphens for the range
                // check.
                val month : String = if (m.length < 2) "0$m" else m
                val d : String = persianCalendar.persianDay.toString()
                val day : String = if (d.length < 2) "0$d" else d
                val persianDate = "${persianCalendar.persianYear}-$month-$day"
                val date = DateConverter().persianToGregorian(persianCalendar.persianYear, persianCalendar.persianMonth, persianCalendar.persianDay)
                val strDateToSend = "${date[0]}-${date[1]}-${date[2]}"
                applyDateSelection(persianDate,strDateToSend,b)
            }

            override fun onDismissed() {}
        })

        picker.show()
    }

    private fun showGregorianDatePicker(b: Fields?) {
        // The start date is a fixed fallback parsed by the helper, then replaced by from_date when
        // that parses. Today only remains if both parses fail.
        val currentDate: Calendar = Calendar.getInstance()

        currentDate.time = Date()
        activityHelper.parseDate("1900-00-01")?.let { date_ ->
            currentDate.time = date_
        }

        b?.from_date?.let {
            activityHelper.parseDate(it)?.let { date_ ->
                currentDate.time = date_
            }
        }

        enDatePicker = DatePickerDialog(this,
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(
                            datePicker : DatePicker, year: Int, month: Int,
                            day: Int
                    ) {
                        // DatePicker months are zero-based, so index 2 becomes 3 and is padded to
                        // "03". Days are padded the same way. One string is used for both display
                        // and checking.
                        val m = month + 1
                        val mo : String = if (m.toString().length < 2) {
                            "0$m"
                        } else {
                            "$m"
                        }

                        val d : String = if (day.toString().length < 2) {
                            "0$day"
                        } else {
                            "$day"
                        }
                        val date = "$year-$mo-$d"
                        applyDateSelection(date,date,b)
                    }
                },
                currentDate.get(Calendar.YEAR),
                currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DAY_OF_MONTH)
        )
        // Buttons exist only once shown, so they are recoloured here; null lookups are skipped.
        enDatePicker.setOnShowListener {
            val pbutton : Button? = enDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            pbutton?.setTextColor(resources.getColor(R.color.colorMediumGray))

            val nbutton : Button? = enDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE)
            nbutton?.setTextColor(resources.getColor(R.color.colorAccent2))

            val bbutton : Button? = enDatePicker.getButton(DatePickerDialog.BUTTON_NEUTRAL)
            bbutton?.setTextColor(resources.getColor(R.color.colorCaltenorSecond))
        }

        enDatePicker.show()
    }

    /**
     * Fields without a slug are skipped, so the request lists only saved fields, in adapter order.
     */
    private fun getFieldSlugs() : List<String> {
        val list : MutableList<String> = ArrayList()
        adapter?.let {
            for (field in it.getAllItems()) {
                field.slug?.let { slug -> list.add(slug) }
            }
        }
        return list
    }

    /**
     * Marks the form changed so the next edit request carries the logo removal.
     */
    override fun clearLogo() {
        hideFormLogo()
        formChanged = true
        logoPath = ""
    }
    private fun showFormLogo() {
        binding.removeFormLogoBtn.show()
        binding.formLogo.show()
        binding.imgUploadDesc.hide()
    }

    private fun hideFormLogo() {
        binding.removeFormLogoBtn.hide()
        binding.formLogo.hide()
        binding.imgUploadDesc.show()
    }

    private fun showRemoveFieldDialog() {
        binding.actionDialog.show()
        dialog_fragment_title_text.text = getString(R.string.remove_field_from_list)
    }

    private fun hideActionDialog(){
        binding.actionDialog.hide()
        dialog_fragment_title_text.text = ""
    }


    private fun openPlanActivity() {
        val intent = Intent(this, PlanActivity::class.java)
        activityHelper.openActivity(this, intent)
    }

    /**
     * Size is in whole kilobytes by integer division, so 1536 bytes count as 1. With max_size "1",
     * a 2048-byte file is too large. A null max_size never is.
     */
    private fun isFileTooLarge(field: Fields?, path: String): Boolean {
        val file = File(path)
        val size: String = ((file.length() / 1024).toString())
        val fileSize = Integer.parseInt(size)
        val maxSize = field?.max_size
        return maxSize != null && fileSize > Integer.parseInt(maxSize)
    }

    /**
     * A "form" extra fills the screen and links the settings include to this activity. A new form
     * blocks plain exit and asks the view model to create one of the given type. Views and the
     * view models are needed here, so this runs after binding in onCreate.
     */
    private fun readIntentExtras() {

        intent?.extras?.let { bundle ->
            Timber.d(bundle.getSerializable("form").toString())
            (bundle.getSerializable("form") as? Form)?.let {
                form = it
                fieldViewModel.setFormSlug(it.slug)
                populateForm(it)
                binding.lfs.form = it
                binding.lfs.formListener = this@EditViewFormActivity
            }
            bundle.getString("slug")
            bundle.getString("formType")?.let {
                formType = it
            }
            fromEdit = bundle.getBoolean("edit")
            isNewForm = bundle.getBoolean("newForm")
            canExit= !isNewForm
            if (isNewForm ){
                loadFormType(formType)
            }
        }
    }

    private fun loadFormType(type : String) {
        formViewModel.setFormType(type)
        formViewModel.createForm()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Code 200 is the logo picker. The bitmap is saved to a file whose path becomes
            // logoPath, then previewed. A cancelled result (0) is ignored.
            200 -> {
                resultCode.let {
                    if (it != 0) {
                            Timber.d(("baseMethod: $baseMethod \n resultCode: $it"))
                            if (it == RESULT_OK) {
                                data?.data?.let { uri_ ->
                                    activityHelper.getBitmapFromUri(uri_, this)?.let { bitmap ->
                                        logoPath = activityHelper.saveBitmapToFile(bitmap, this)!!
                                        activityHelper.loadImage(logoPath, binding.formLogo)
                                        showFormLogo()
                                    }
                                }
                            }
                        }
                    }
            }
            // Code 1 is the settings screen. A returned form replaces the current one, and
            // "openCong" true shows the saved layout.
            1 -> {
                data?.let {
                    if (it.hasExtra("form")) {
                        it.getSerializableExtra("form")?.let {
                            form = it as Form
                            populateForm(it)
                        }
                    }
                    if (it.hasExtra("openCong")){
                        val openCong =it.getBooleanExtra("openCong", false)
                        if (openCong){
                            showFormSavedLayout(form)
                        }

                    }
                }
            }
            // Code 220 is the file picker; a non-cancelled result is checked for size.
            220 -> {
                data?.let {
                    if (resultCode != 0) {
                        data.data?.let {
                            handleFileUri(it)
                        }
                    }
                }
            }
        }
    }

    private fun handleFileUri(uri : Uri) {
        // A URI that does not resolve to a path stops here. The only result otherwise is an error
        // on pendingField when the file is too large.
        val realPath: String = FilePathResolver(this).getPath(uri) ?: return
        Timber.d("Path $realPath")
        if (isFileTooLarge(pendingField, realPath)) {
            fieldViewModel.setFieldError(pendingField!!,getString(R.string.file_is_bigger_than_required_size) + " : " + pendingField?.max_size)
        }
    }

    /**
     * The type and action are kept when permission must be requested, so
     * onRequestPermissionsResult can reopen the same picker.
     */
    private fun openFilePicker(type: String, action: String) {
        if (activityHelper.hasPermissions(this.applicationContext, *AppConstants.PERMISSIONS)) {
            activityHelper.openDocument(this, type, action)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingDocument = Pair(type, action)
            requestPermissions(AppConstants.PERMISSIONS, 1)
        }
    }

    private fun loadData() {
        fieldViewModel.initForm()
        fieldViewModel.loadFields()
    }

    private fun observeViewModels() {
        // Each form source (the field view model's response, create-form data and loaded form)
        // replaces form and repopulates the screen.
        fieldViewModel.getFormResponse().observe(this, Observer { data ->
            if (data != null) {
                data.form?.let {
                    form = it
                    populateForm(it)
                }
            }
        })

        formViewModel.getCreateFormData().observe(this, Observer { data ->
        if (data != null) {
            data.form?.let {
                form = it
                populateForm(it)
            }
        }
        })

        fieldViewModel.getForm().observe(this, Observer { data ->
            data?.let {
                form = data
                populateForm(data)
            }
        })

        // No-internet states go back to the view model; failure messages are parsed as JSON
        // errors.
        fieldViewModel.getFailure().observe(this, Observer { state ->
            when (state) {
                is ResultState.NoInternetState -> {
                    fieldViewModel.onNoInternet()
                }
                is ResultState.FailureState -> {
                    renderFailure(state.message)
                }
                else -> {
                }
            }
        })


        fieldViewModel.getErrorField().observe(this, Observer { field ->
            field?.let {
                Timber.d("observeErrorField")
                adapter?.let {
                    // scroll only when exactly one field matches the error slug
                    val matchingItem: Fields? = it.getAllItems().singleOrNull { f -> f.slug.equals(field.slug) }
                    if (matchingItem != null) {
                        val pos = it.getAllItems().indexOf(matchingItem)
                        Timber.d("scroll pos $pos")
                        binding.viewsRec.layoutManager?.scrollToPosition(pos)
                    }
                }
            }
        })
        formViewModel.getEditFormData().observe(this, createFormObserver)
        // The copy goes after the selected position, or at a null position when nothing is
        // selected.
        fieldDataViewModel.getDuplicateFieldData().observe(this, Observer { data ->
            if (data != null) {
                data.field?.let { field ->
                    Timber.d("duplicateFieldData=> $selectedPosition")

                    adapter?.let {
                        it.addItemToOutList(field, if(selectedPosition == null) null else selectedPosition!!+ 1, selectedHolder,true,false)
                    }
                }
            }
        })
    }

    /**
     * Rebuilds everything from the form. This covers style and logo, a new adapter with its picker
     * callbacks, the required fields, the time picker buttons, the move-button states and the
     * editor contents. Filled values come from row, or an empty map when row is null.
     */
    private fun populateForm(f: Form) {
        applyFormStyle(f)
        if ((f.logo ?: "").isNotEmpty()) showFormLogo() else hideFormLogo()

        val filledData : Map<String,RenderedData> = row?.rendered_data ?: HashMap()
        binding.layoutTimePick.mTimePicker.setIs24HourView(true)

        adapter = FieldListAdapter(this, object : FieldAdapterListener {
            override fun onLinkClicked(v: String) {
                if (v.isNotEmpty() && URLUtil.isValidUrl(v)) {
                    activityHelper.openUrl(this@EditViewFormActivity, v)
                }
            }

            override fun onDateFieldClicked(field: Fields?) {
                // Persian-language users get the Persian calendar; everyone else gets the platform
                // date picker.
                if (AdConfig.language() == "fa") {
                    showPersianDatePicker(field)
                } else {
                    showGregorianDatePicker(field)
                }
            }

            override fun onFileFieldClicked(pendingField: Fields?, type: String, action: String) {
                Timber.d("openFilePicker")
                this@EditViewFormActivity.pendingField = pendingField
                openFilePicker(type, action)
            }

            override fun hideTimePicker() {
                binding.timeLay.hide()
            }

            override fun onTimeFieldClicked(f: Fields?) {
                pendingField = f
                binding.timeLay.show()
            }

        }, f,fieldViewModel,filledData)

        binding.viewsRec.adapter = adapter
        binding.viewsRec.layoutManager = LinearLayoutManager(this)

        f.fields_list?.let { items ->
            adapter?.updateOrInsertItem(items)
            for (item in items) {
                if (item.required == true) fieldViewModel.addRequiredField(item)
            }
        }

        binding.layoutTimePick.apply.setOnClickListener {
            // The time is sent unpadded, e.g. "14:5". It is checked against pendingField, which
            // onTimeFieldClicked sets.
            val strTimeToSend = "${timePicker1.hour}:${timePicker1.minute}"

            if (isTimeValid(pendingField, timePicker1.hour, timePicker1.minute)) {
                fieldViewModel.setTime(strTimeToSend)
                fieldViewModel.setFieldError(Fields(), "")
            } else {
                fieldViewModel.setFieldError(
                        pendingField!!, getString(R.string.from) + " : " + (pendingField?.from_time
                        ?: "-") + "  " + getString(R.string.to) + " : " + (pendingField?.to_time ?: "-"))
            }
            binding.timeLay.hide()
        }

        binding.layoutTimePick.cancel.setOnClickListener(View.OnClickListener {
            binding.timeLay.hide()
        })

        adapter?.let {
            adapter?.notifyDataSetChanged()
            // With no selection, -1 + 1 is 0, so down is disabled only for an empty list. Up is
            // disabled when the selection is missing or 0.
            setViewEnabled(binding.editviewDownBtn, (selectedPosition ?: -1) + 1 != it.getAllItems().size)
        }
        setViewEnabled(binding.editviewUpBtn, (selectedPosition ?: 0) != 0)
        // The rich editors are cleared before the new HTML is set.
        binding.successEditor.are.setText("")
        binding.descEditor.are.setText("")


        binding.successEditor.setHtml(f.success_message ?: "")
        binding.descEditor.setHtml(f.description ?: "")
        binding.titleEdt.setText(f.title ?: "")
        binding.settingBtnText.setText(f.button_text ?: "")
    }

    private fun setupEditors() {
        binding.descEditor.are.hint = getString(R.string.editor_hint)
        binding.descEditor.are.textSize = resources.getDimension(R.dimen.font_2xsmall)
        binding.descEditor.are.setPadding(0, 0, 0, 16)
        binding.successEditor.are.hint = getString(R.string.editor_hint)
        binding.successEditor.are.textSize = resources.getDimension(R.dimen.font_2xsmall)
        binding.successEditor.are.setPadding(0, 0, 0, 16)
    }

    private fun setupClickListeners() {
        binding.actionDialog.findViewById<AppCompatButton>(R.id.dialog_fragment_cancel_button)
            .setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                hideActionDialog()
            }
        })
        binding.actionDialog.setOnClickListener {
            hideActionDialog()
        }
        binding.actionDialog.findViewById<AppCompatButton>(R.id.dialog_fragment_action_button)
            .setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Removal needs a field with a slug. The item is dropped from the adapter and the
                // remaining slugs are saved at once with no logo path. editMode makes the result
                // repopulate the form. The dialog closes either way.
                if (selectedField != null && selectedField!!.slug != null) {
                    this@EditViewFormActivity.selectedPosition?.let {
                        this@EditViewFormActivity.adapter?.removeItemFromOutList(
                            it
                        )
                    }

                    editMode = true
                    val req = EditFormReq()
                    req.form_fields = this@EditViewFormActivity.getFieldSlugs()
                    formViewModel.setEditRequest(req, "", formChanged)
                    formViewModel.setSlug(form?.slug?:"")
                    formViewModel.editForm()
                    this@EditViewFormActivity.hideFieldBar()
                }
                hideActionDialog()
            }
        })
        binding.closeBtn.setOnClickListener{
            this.onBackPressed()
        }
        binding.timeLay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.timeLay.hide()
            }
        })
    }

    private fun showSpotlightTutorial() {
        var completedCount  = 0
        // Waits 500 ms before starting so the target views are laid out. The logo target is the
        // logo when one is set, else the upload hint.
        Handler().postDelayed(object : Runnable{
            override fun run() {
                activityHelper.startSpotlight(this@EditViewFormActivity, arrayListOf(
                    activityHelper.createViewTarget(this@EditViewFormActivity,
                        if (form?.logo != null && form?.logo?.isNotEmpty()!!) binding.formLogo else binding.imgUploadDesc,
                        getString(R.string.spotlight_setting_logo),"",60),
                    activityHelper.createViewTarget(this@EditViewFormActivity, binding.settingLayout, getString(R.string.spotlight_setting_title), "", 36),
                    activityHelper.createViewTarget(this@EditViewFormActivity,  binding.formDescLabel,getString(R.string.spotlight_setting_desc),"" , 48),
                    activityHelper.createViewTarget(this@EditViewFormActivity,  binding.editviewAddFieldBtn,getString(R.string.spotlight_setting_add_field),"" , 48),
                    activityHelper.createViewTarget(this@EditViewFormActivity, binding.editviewSettingBtn,getString(R.string.spotlight_form_setting_btn),"", 48)
                ), object : SpotlightListener {
                    override fun onTargetEnded() {
                        completedCount ++
                    }

                    override fun onEnded() {
                    }
                })
            }
        }, 500)
    }

    private fun applyFormStyle(data : Form?){
        // A normalised background colour with no background image fills the window with that
        // colour. Every other case goes to the helper with both values.
        val bgColor = activityHelper.normalizeColor(data?.background_color)
        if ( bgColor == null ) {
            data?.background_image
        }
        if (data?.background_image == null && bgColor != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.parseColor(bgColor)))
        } else activityHelper.setWindowBackground(data?.background_image, window, bgColor)
        val txtColor = activityHelper.normalizeColor(data?.text_color)
        // The text colour tints the close button the same way in enabled and disabled states.
        txtColor?.let {
            val colorList = ColorStateList(
                    arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(
                            Color.parseColor(it),
                            Color.parseColor(it)
                    )
            )
            binding.closeBtn.backgroundTintList = colorList
        }
    }

    override fun onBackPressed() {
        // Confirming deletes the unsaved new form and refreshes the form list. It then allows exit
        // and calls onBackPressed again, which now reaches the default handling.
        if ( ! canExit ) showConfirmDialog(getString(R.string.check_exit_new_form), getString(R.string.yes), getString(R.string.cancel), object : CancelConfirmationCallback {
            override fun onConfirm() {
                settingsViewModel.setFormSlug(form?.slug ?: "")
                settingsViewModel.deleteForm()
                settingsViewModel.refreshForms()
                this@EditViewFormActivity.canExit = true
                onBackPressed()
            }
        }) else {
            super.onBackPressed()
        }
    }

    /**
     * The binding must exist before readIntentExtras, since populating the form writes into it.
     * The tutorial runs once; its shown flag is stored right after it starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_form_editview)
        binding.lifecycleOwner = this
        binding.vm = fieldViewModel
        binding.activity = this
        activityHelper.setActivity(getCurrentActivity())
        readIntentExtras()
        setupEditors()
        loadData()
        observeViewModels()
        setupClickListeners()
        if (!appPreferences.isEditTutorialShown()) {
            showSpotlightTutorial()
            appPreferences.setEditTutorialShown(true)
        }
    }

    /**
     * For request code 1, the document picker opens if a file field asked for the permissions,
     * otherwise the image picker, and only if the permissions are now held.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (activityHelper.hasPermissions(this.applicationContext,
                            *AppConstants.PERMISSIONS)) {
                val document = pendingDocument
                if (document != null) {
                    activityHelper.openDocument(this, document.first, document.second)
                } else {
                    activityHelper.openGallery(this)
                }
            }
            // The pending document is dropped whether or not permission was granted, so a later
            // request starts clean.
            pendingDocument = null
            activityHelper.onPermissionResult(grantResults)
        }
    }

    /**
     * A null message does nothing; unparseable JSON is only logged.
     */
    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        message?.run {
            try {
                handleErrors(JSONObject(this))
            } catch (e: Exception) {
                Timber.d(e.localizedMessage.toString())
            }
        }
    }

    /**
     * Field errors from "form_errors" go to the field view model. "general_errors" are joined and
     * shown only when the result is non-empty.
     */
    private fun handleErrors(jObjError: JSONObject) {
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors: JSONObject = activityHelper.getJsonObject(errors, "form_errors")
        val genErrors: JSONArray = activityHelper.getJsonArray(errors, "general_errors")
        fieldViewModel.handleFormErrors(formErrors, activityHelper)
        val allError = activityHelper.joinErrors(genErrors)
        if (allError.isNotEmpty()) {
            displayMessage(allError)
        }
        Timber.d(allError)
    }
}
