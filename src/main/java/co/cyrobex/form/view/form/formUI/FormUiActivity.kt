/*
 * Renders a form as a scrolling list of field views, collects answers through date, time and file
 * pickers, and sends them to FieldViewModel for checking and submission. onCreate binds the
 * layout, reads the form and an optional row from the intent extras, subscribes to the view
 * model's LiveData and wires the buttons. Each time a form arrives, from the extras or from the
 * view model, bindForm restyles the window, builds a new adapter, registers required fields and
 * restarts the time limit. Pickers remember their target in selectedField and check the picked
 * value against that field's bounds. A value in range goes to addValue or addFile; one out of
 * range makes the view model show a field error.
 */
package co.cyrobex.form.view.form.formUI

import co.cyrobex.common.config.AdConfig
import app.util.AppConstants
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.view.WindowManager
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.common.state.ResultState
import app.core.form.R
import app.core.form.databinding.ActivityFormUiBinding
import app.core.form.view.form.fields.FieldAdapterListener
import app.core.form.view.form.fields.FieldViewModel
import app.core.form.view.form.fields.adapter.FieldsUiAdapter
import app.modules.files.utils.io.storage.path.FilePathResolver
import co.cyrobex.form.view.base.FormBaseActivity
import co.cyrobex.form.view.form.SummeryActivity
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormData
import co.cyrobex.formModel.submit.RenderedData
import co.cyrobex.formModel.submit.Row
import kotlinx.android.synthetic.main.activity_form_ui.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File
import java.util.Calendar
import java.util.Date
import org.json.JSONObject
import timber.log.Timber
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.Listener
import util.DateConverter
class FormUiActivity : FormBaseActivity() {

    private lateinit var binding: ActivityFormUiBinding
    /**
     * Resolved from Koin on first use, without locking; onCreate touches it first through
     * binding.setViewModel, and the accesses shown here come from main-thread callbacks.
     */
    private val viewModel: FieldViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<FieldViewModel>() }
    /**
     * Set from the intent extra and replaced whenever createFormData or formData emits; the
     * summary button, the success message and refreshForm read it.
     */
    private var form: Form? = null
    /**
     * The row being edited, if any; its rendered_data prefills the adapter, and a non-null slug
     * makes the submit button ask whether to edit or add.
     */
    private var row: Row? = null
    /**
     * Rebuilt by every bindForm call; the errorField observer reads its items, so it relies on
     * bindForm having run first.
     */
    private lateinit var fieldsUiAdapter: FieldsUiAdapter
    private lateinit var fieldsLM: LinearLayoutManager
    private lateinit var enDatePicker: DatePickerDialog
    /**
     * The field a time or file picker was opened for; it bridges the gap while the picker is open,
     * until the time OK button or onFileSelected reads it.
     */
    private var selectedField: Fields? = null
    /**
     * Kept so that a rebind can cancel the previous countdown before starting a new one, and so
     * that onDestroy can stop it.
     */
    private var timeLimitTimer: CountDownTimer? = null


    /**
     * Reads the serialized "form" and "row" extras; anything of another type is ignored.
     */
    private fun loadIntentData() {
        intent?.extras?.let {
            Timber.d(it.getSerializable("form").toString())
            it.getSerializable("form")?.let { fromSerialized ->
                if (fromSerialized is Form) {
                    form = fromSerialized
                    // A form without a slug throws here.
                    viewModel.setFormSlug(fromSerialized.slug!!)
                    bindForm(fromSerialized)
                }
            }
            // Read after the form has been bound, so the bindForm call above still sees row as
            // null; later binds from the view model see it.
            it.getSerializable("row")?.let { rowSrialized ->
                if (rowSrialized is Row) {
                    viewModel.setRowSlug(rowSrialized.slug!!)
                    row = rowSrialized
                }
            }
        }
    }

    /**
     * The date goes through util.parseDate; if any bound is set and the string does not parse, the
     * result is false.
     */
    private fun isDateInRange(strDateToSend: String, fields: Fields?): Boolean {
        val dateToSend = util.parseDate(strDateToSend)
        // Both bounds are inclusive, so picking exactly from_date or to_date is accepted. With no
        // bounds set, any string passes, even one that does not parse.
        val isAfter = (fields?.from_date == null || (dateToSend != null && !dateToSend.before(util.parseDate(fields.from_date!!))))
        val isBefore = (fields?.to_date == null || (dateToSend  != null && !dateToSend.after(util.parseDate(fields.to_date!!))))
        return isAfter && isBefore
    }

    /**
     * Size is counted in whole kilobytes by integer division, so 1,535 bytes count as 1. With
     * max_size "500", 512,000 bytes give 500 and pass, and 513,024 bytes give 501 and fail. No
     * max_size means never too large. File.length gives 0 for a missing file.
     */
    private fun isFileTooLarge(field: Fields?, path: String): Boolean {
        val file = File(path)
        val byteSize: Long = file.length()
        val kbSize = byteSize / 1024
        val fileSizeActual: String = kbSize.toString()
        val fileSizeConfig: String? = field?.max_size
        return (fileSizeConfig != null && fileSizeActual.toInt() > fileSizeConfig.toInt())
    }

    /**
     * Unlike the date check, both bounds are exclusive: with from_time at 08:00, picking exactly
     * 08:00 is rejected. A missing bound always passes.
     */
    private fun isTimeInRange(field: Fields?, hour: Int, minute: Int): Boolean {
        val selectedTime: Long = util.timeToMillis("${hour}:${minute}")
        val from = field?.from_time == null || util.timeToMillis(field.from_time!!) < selectedTime
        val to = field?.to_time == null || util.timeToMillis(field.to_time!!) > selectedTime
        return from && to
    }


    /**
     * Makes the system bars transparent when the form has a valid background color or an image,
     * then sets the window background. The text color tints the close button.
     */
    private fun applyStyle(form: Form) {
        val background: String? = util.getValidColor(form.background_color)
        if (background != null || form.background_image != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
            window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }

        // An image, or the lack of a valid color, goes to util.setWindowBackground with both
        // values; only a valid color with no image is drawn here as a plain ColorDrawable.
        if (form.background_image != null || background == null) {
            util.setWindowBackground(form.background_image, window, background)
        } else {
            window.setBackgroundDrawable(ColorDrawable(Color.parseColor(background)))
        }
        val textColor: String? = util.getValidColor(form.text_color)
        if (textColor != null) {
            // The disabled and enabled states get the same color, so the button looks the same in
            // either state.
            val myList = arrayOf<IntArray>(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled))
            val myColorList1 = ColorStateList(myList, intArrayOf(Color.parseColor(textColor), Color.parseColor(textColor)))
            binding.closeBtn.backgroundTintList = myColorList1
        }
    }

    /**
     * Clears the view model's form state, then rebinds the same form, which builds a fresh adapter
     * with no entered values; finally scrolls ui_sv.
     */
    private fun refreshForm() {
        viewModel.resetForm()
        form?.let { bindForm(it) }
        ui_sv.fullScroll(33)
    }


    private fun observeViewModel() {
        // The load is started before the observers are attached; both form streams below replace
        // form and rebind it.
        viewModel.loadForm()
        viewModel.createFormData.observe(this, Observer<CreateFormData> { model ->
            model?.let {
                it.form?.let { it1 ->
                    form = it1
                    bindForm(it1)
                }
            }
        }
        )

        viewModel.formData.observe(
            this, Observer<Form> {
                it?.let { form ->
                    this.form = form
                    bindForm(form)
                }
            })


        // The emitted value itself is not inspected; any non-null emission opens the dialog.
        viewModel.submitSuccess.observe(
            this,
            Observer<Boolean> {
                val successMsg = form?.success_message
                it?.let {
                    // success_message may hold HTML, which is reduced to plain text; without one
                    // the stock updates_saved text is used.
                    val msg = (if (successMsg != null) Html.fromHtml(successMsg).toString() else getString(R.string.updates_saved))
                    showSuccessDialog(msg)
                }
            })


        // Each state is handled once and then cleared, so that LiveData redelivering its last
        // value to a new observer does not repeat the dialog or the no-internet handling.
        viewModel.resultState.observe(
            this,
            Observer<ResultState> {
                it?.let {
                    if (it is ResultState.NoInternetState)
                        viewModel.onNoInternet()
                    else if (it is ResultState.FailureState) {
                        showRenderFailure(it.message)
                    }
                    viewModel.clearResultState()
                }
            })
        viewModel.errorField.observe(
            this,
            Observer<Fields> {
                if (it != null) {
                    Timber.d("observeErrorField")
                    // Matches by slug; singleOrNull means no scroll happens when zero or several
                    // items share that slug.
                    val itmPosition = fieldsUiAdapter.getItems().filter { fields -> fields.slug == it.slug }.singleOrNull()
                    itmPosition?.let { item ->
                        val index = fieldsUiAdapter.getItems().indexOf(item)
                        Timber.d("scroll pos $index")
                        binding.viewsRec.layoutManager?.scrollToPosition(index)
                    }
                }
            }
        )

    }

    /**
     * Every call rebuilds the adapter and layout manager, registers the required fields again,
     * replaces the time OK listener and restarts the countdown when a time limit is set.
     */
    private fun bindForm(form: Form) {
        applyStyle(form)
        binding.fromSubmitBtn.show()
        // A new entry has no row and starts from an empty map.
        val renderedData: MutableMap<String, RenderedData> = row?.rendered_data ?: hashMapOf()

        binding.timeContent.timePicker.setIs24HourView(true)

        fieldsUiAdapter = FieldsUiAdapter(object : FieldAdapterListener {
            override fun onUrlClick(url: String) {
                if (url.isNotEmpty() && URLUtil.isValidUrl(url)) {
                    util.openUrl(this@FormUiActivity, url)
                }
            }

            override fun onDateClick(field: Fields?) {
                // Only the language "fa" gets the Persian picker; every other language gets the
                // Gregorian one.
                val loc = AdConfig.language()
                if (loc == "fa")
                    showPersianDatePicker(field)
                else
                    showGregorianDatePicker(field)
            }

            // The time picker is an inline overlay, not a dialog, so the field is stored until its
            // OK button is pressed.
            override fun onTimeClick(selectedFields: Fields?) {
                this@FormUiActivity.selectedField = selectedFields
                binding.timeLay.show()
            }

            override fun onTimeClose() {
                binding.timeLay.hide()
            }

            override fun onFileClick(selectedFields: Fields?, type: String, action: String) {
                Timber.d("openFilePicker")
                this@FormUiActivity.selectedField = selectedFields
                pickFileWithPermission(type, action)
            }


        }, form, viewModel, renderedData)

        fieldsLM = LinearLayoutManager(this)
        binding.viewsRec.apply {
            adapter = fieldsUiAdapter
            layoutManager = fieldsLM
        }
        // Required fields are collected here so that submitForm can check them through
        // checkRequiredFields.
        form.fields_list?.let {
            fieldsUiAdapter.setItems(it)
            it.forEach { field ->
                if (field.required == true)
                    viewModel.addRequiredField(field)
            }
        }
        // The picker runs in 24-hour mode and the result is not zero-padded: 9:05 becomes "9:5".
        // In range, the value is stored under the field's slug and showFieldError gets a blank
        // field and an empty message. Out of range, the message lists from_time and to_time, with
        // "-" for a missing bound.
        binding.timeContent.timeOkBtn.setOnClickListener {
            val hour: Int = timePicker1.hour
            val result = "${hour}:${timePicker1.minute}"

            val selectedtimeValid = isTimeInRange(this.selectedField, timePicker1.hour, timePicker1.minute)
            if (selectedtimeValid) {
                viewModel.setTimeText(result)
                // Throws if no field was selected.
                viewModel.addValue(selectedField?.slug!!, result)
                viewModel.showFieldError(Fields(), "")
            } else viewModel.showFieldError(
                    selectedField!!,
                    "${getString(R.string.from)} : ${selectedField?.from_time
                            ?: "-"}  ${getString(R.string.to)} : ${selectedField?.to_time
                            ?: "-"}")
            binding.timeLay.hide()
        }

        binding.timeContent.timeCancelBtn.setOnClickListener {
            binding.timeLay.hide()
        }
        if (form.time_limit != null)
            signUpTime(form.time_limit!!)
    }


    private fun setupClickListeners() {

        binding.summaryBtn.setOnClickListener {
            openSummary(form)
        }

        binding.closeBtn.setOnClickListener {
            onBackPressed()
        }
        // Tapping the overlay outside the picker closes it without saving.
        binding.timeLay.setOnClickListener {
            binding.timeLay.hide()
        }
        binding.fromSubmitBtn.setOnClickListener {
            // an existing row asks whether to edit it or submit a new one
            row?.slug?.let {
                // With no row slug, the elvis branch submits straight away as a new row.
                showConfirmDialog(getString(R.string.edit_or_save))
            } ?: submitForm(true)
        }
    }


    /**
     * The time limit goes through util.timeToMillis and is counted down in one-second ticks. A
     * rebind cancels the previous timer first, so only one countdown runs at a time.
     */
    private fun signUpTime(time: String) {
        val milis: Long = util.timeToMillis(time)
        Timber.d("milisInFuture $milis")

        timeLimitTimer?.cancel()
        val countDownTimer: CountDownTimer = object : CountDownTimer(milis, 1000) {
            fun updateTimer(hour: Long, min: Long, sec: Long) {
                // With zero hours and minutes left, the timer is restyled with the accent
                // background; at 0 h 0 m 45 s it shows "00:00:45" highlighted.
                if (hour == 0L && min == 0L && sec < 60) {
                    binding.timerTxv.background = this@FormUiActivity.getDrawable(R.drawable.back_fill_accent)
                    binding.timerTxv.setTextColor(this@FormUiActivity.getColor(R.color.colorLightGray))
                }
                binding.timerTxv.text = String.format("%02d:%02d:%02d", hour, min, sec)

            }

            override fun onTick(millis: Long) {
                updateTimer(util.getHours(millis), util.getMinutes(millis), util.getSeconds(millis))
            }

            // When time runs out, the form is covered with a dark foreground and the timer error
            // text is shown.
            override fun onFinish() {
                binding.timerErrTxv.background = ColorDrawable(this@FormUiActivity.getColor(R.color.blackGlass))
                binding.mainFormUi.foreground = ColorDrawable(this@FormUiActivity.getColor(R.color.blackGlass))
                binding.timerErrTxv.isFocusable = false
                binding.timerErrTxv.show()
            }
        }

        binding.timerTxv.show()
        countDownTimer.start()
        timeLimitTimer = countDownTimer
    }

    /**
     * isSubmit is true for a new row and false for editing the existing one. scheduleSubmitWork
     * runs after either branch, whether or not the required fields were filled.
     */
    private fun submitForm(isSubmit: Boolean) {
        if (viewModel.checkRequiredFields()) {
            viewModel.submit(isSubmit)
        } else showMessage(getString(R.string.fill_required_field))
        scheduleSubmitWork()
    }

    /**
     * Removes the bracket-and-quote markers that a JSON array string would add to the message.
     */
    private fun showConfirmDialog(msgTxt: String) {
        var message = msgTxt
        if (message.contains("[\"")) message = message.replace("[\"", "") else if (message.contains("\"]")) message = message.replace("\"]", "")

        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(android.R.string.ok) { dialog, which ->
            submitForm(true)
            dialog.dismiss()
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, which ->
            submitForm(false)
            dialog.dismiss()
        }
        val dialog = builder.create()
        // Buttons exist only once the dialog is shown, so they are restyled here. The positive
        // button, relabeled submit_new_row, calls submitForm(true); the negative one, relabeled
        // edit_pre, calls submitForm(false).
        dialog.setOnShowListener {
            requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }.setTextColor(ContextCompat.getColor(this, R.color.colorAccent2))
            requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }.setTextColor(ContextCompat.getColor(this, R.color.colorCaltenorSecond))
            requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }.text = getString(R.string.submit_new_row)
            requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }.text = getString(R.string.edit_pre)
        }
        dialog.show()
    }

    /**
     * Picks the initial date shown in the dialog: now, then the fixed fallback if it parses, then
     * from_date if it parses. The dialog itself sets no limit; the range is checked after the pick
     * by applyDate.
     */
    private fun showGregorianDatePicker(field: Fields?) {
        val minDate = Calendar.getInstance()
        minDate.time = Date()
        util.parseDate("1900-00-01")?.let { minDate.time = it }

        field?.from_date?.let { util.parseDate(it) }?.let { minDate.time = it }
        // DatePickerDialog months start at zero, so the month is incremented and both parts are
        // zero-padded: month index 2, day 7 gives "-03-07". The same string is shown and sent.
        enDatePicker = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
                val m = (month + 1).toString()
                val month = if (m.length < 2) "0$m" else m
                val d = day.toString()
                val dStr = if (d.length < 2) "0$d" else d
                val strDate: String = "$year-$month-$dStr"
                applyDate(strDate, strDate, field)
            },
            minDate.get(Calendar.YEAR),
            minDate.get(Calendar.MONTH),
            minDate.get(Calendar.DAY_OF_MONTH)
        )
        enDatePicker.setOnShowListener { dialogInterface ->
            enDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this, R.color.colorMediumGray))
            enDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this, R.color.colorAccent2))
            enDatePicker.getButton(DatePickerDialog.BUTTON_NEUTRAL)?.setTextColor(ContextCompat.getColor(this, R.color.colorCaltenorSecond))
        }
        enDatePicker.show()
    }

    /**
     * The shown and sent strings differ only for the Persian picker. In range, the sent value is
     * stored under the field's slug, and a null field throws there. Out of range, the message
     * gives both bounds through util.toDisplayDate, with "-" where that returns null.
     */
    private fun applyDate(strDateToShow: String, strDateToSend: String, field: Fields?) {
        val validDate = isDateInRange(strDateToSend, field)
        if (validDate) {
            viewModel.setDateText(strDateToShow)
            viewModel.addValue(field?.slug!!, strDateToSend)
            viewModel.showFieldError(Fields(), "")
        } else {
            viewModel.showFieldError(
                field ?: Fields(),
                "${getString(R.string.from_date)} : ${util.toDisplayDate(field?.from_date ?: "")
                        ?: "-"}  ${getString(R.string.to_date)} : ${util.toDisplayDate(field?.to_date ?: "")
                        ?: "-"}")
        }
    }

    /**
     * Opens on from_date when it parses, otherwise on the current date.
     */
    private fun showPersianDatePicker(field: Fields?) {

        val persianCalendar = PersianCalendar()

        field?.from_date?.let {
            val min = util.parseDate(it)
            min?.let {
                persianCalendar.setTime(it)
            }
        }

        persianCalendar.setPersianDate(persianCalendar.persianYear, persianCalendar.persianMonth, persianCalendar.persianDay)


        val ap = PersianDatePickerDialog(this)
        // Labels are fixed literals, not string resources, so they do not follow the app language.
        ap.setPositiveString("باشه")
        ap.setNegativeString("بیخیال")
        ap.setTodayButton("امروز")
        ap.setTodayButtonVisible(true)
        ap.setInitDate(persianCalendar)
        ap.setActionTextColor(-7829368)
        ap.setTitleType(PersianDatePickerDialog.WEEKDAY_DAY_MONTH_YEAR)
        ap.setShowInBottomSheet(true)

        ap.setListener(object : Listener {

            override fun onDateSelected(date: PersianCalendar) {

                // The shown Persian date is zero-padded: Persian month 3, day 9 becomes "-03-09".
                // The Gregorian parts from DateConverter are joined without padding, so a month
                // below ten is sent as one digit.
                var m = date.persianMonth.toString()
                m = if (m.length < 2) "0$m" else m
                var d = date.persianDay.toString()
                d = if (d.length < 2) "0$d" else d
                val strDateToShow: String = "${date.persianYear.toString()}-$m-$d"
                val dates: IntArray = intArrayOf(date.persianYear, date.persianMonth, date.persianDay)
                // converts the picked date to a gregorian year, month and day
                val epochMilis = DateConverter().persianToGregorian(dates[0], dates[1], dates[2])
                val strDateToSend = "${epochMilis[0]}-${epochMilis[1]}-${epochMilis[2]}"
                applyDate(strDateToShow, strDateToSend, field)

            }


            // Closing the picker without a choice leaves the field unchanged.
            override fun onDismissed() {}
        })

        ap.show()
    }

    /**
     * Without the permissions, a request is made only on API 23 and above, with request code 1;
     * the picker is not opened in that case.
     */
    private fun pickFileWithPermission(filterType: String, action: String) {
        if (util.hasPermissions(applicationContext, *AppConstants.PERMISSIONS)) {
            util.pickFile(this@FormUiActivity, filterType, action)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(AppConstants.PERMISSIONS, 1)
            }
        }
    }

    /**
     * OK leaves the screen through onBackPressed. The negative button, relabeled submit_new_row,
     * dismisses the dialog and, 300 ms later on this thread's looper, resets and rebinds the form
     * for a new entry.
     */
    private fun showSuccessDialog(msgTxt: String) {

        var message = msgTxt
        if (message.contains("[\"")) message = message.replace("[\"", "")
        if (message.contains("\"]")) message = message.replace("\"]", "")

        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(android.R.string.ok) { dialog, which ->
            onBackPressed()
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, which ->
            dialog.dismiss()
            Handler().postDelayed({
                refreshForm()
            }, 300)
        }
        val dialog = builder.create()
        dialog.setOnShowListener {
            requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }.setTextColor(ContextCompat.getColor(this, R.color.colorAccent2))
            requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }.setTextColor(ContextCompat.getColor(this, R.color.colorCaltenorSecond))
            requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }.text = getString(R.string.ok)
            requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }.text = getString(R.string.submit_new_row)

        }
        dialog.show()
    }

    /**
     * A null form opens nothing.
     */
    private fun openSummary(formFromBundle: Form?) {
        formFromBundle?.let {
            val intent = Intent(this, SummeryActivity::class.java)
            intent.putExtra("form", formFromBundle)
            util.openActivity(this, intent)
        }
    }


    /**
     * The message is expected to be a JSON error body; a null message is ignored, and one that
     * does not parse is only logged.
     */
    private fun showRenderFailure(message: String?) {
        Timber.d("renderFailure $message")
        message?.let {
            try {
                val jObjError = JSONObject(message)
                handleErrors(jObjError)

            } catch (e: Exception) {
                Timber.d(e.localizedMessage.toString())
            }
        }
    }


    /**
     * Per-field errors under errors.form_errors go to the view model. General errors are joined
     * into one string and shown only when not empty.
     */
    private fun handleErrors(jObjError: JSONObject) {

        val errors: JSONObject = util.getJsonObject(jObjError, "errors")
        val validationErrors = util.getJsonObject(errors, "form_errors")
        val generalErrors = util.getJsonArray(errors, "general_errors")
        viewModel.handleFormErrors(validationErrors, util)
        val generalMessage: String = util.jsonArrayToString(generalErrors)

        if (generalMessage.isNotEmpty())
            showMessage(generalMessage)
        Timber.d(generalMessage)
    }

    /**
     * The content URI is resolved to a file path; if none is found, nothing happens. A file over
     * max_size produces a field error naming the limit; otherwise the path is added to the
     * selected field.
     */
    private fun onFileSelected(uri: Uri) {
        val path: String? = FilePathResolver(this).getPath(uri)
        path?.let {
            Timber.d("Path $it")
            if (isFileTooLarge(this.selectedField, it)) {
                viewModel.showFieldError(
                        selectedField!!,
                        "${getString(R.string.file_is_bigger_than_required_size)} : ${selectedField?.max_size}")
            } else
                viewModel.addFile(this.selectedField, path)
        }
    }

    /**
     * Cancelled results and results with no data or no URI are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 220 is the request code of the file picker
        if (requestCode == 220
                && resultCode != Activity.RESULT_CANCELED
                && data != null) {

            data.data?.let {
                onFileSelected(it)
            }

        }
    }


    /**
     * The binding must exist before loadIntentData, whose bindForm call uses it. The intent is
     * read before observeViewModel so that the slugs are set before loadForm runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_form_ui)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        util.initToolbar(A0())
        loadIntentData()
        observeViewModel()
        setupClickListeners()
    }

    /**
     * Stops the countdown so that its callbacks cannot touch views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        timeLimitTimer?.cancel()
        timeLimitTimer = null
        super.onDestroy()
    }

}
