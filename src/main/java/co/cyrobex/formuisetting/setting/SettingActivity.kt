/*
 * Shows one form's settings in three tabbed panels (general options, appearance, notification
 * emails) plus an add-category panel, and saves them as an EditFormReq. onCreate reads the slug
 * from the intent, registers LiveData observers for the form, categories, payment methods, themes
 * and save results, then wires views and listeners. LiveData delivers only once the activity is
 * started, so every listener is attached before the loaded Form arrives. Most controls write
 * straight into form, while colors, submit times, category slug, payment name and background-image
 * slug live in separate fields that submitEditForm gathers.
 */
package co.cyrobex.formuisetting.setting

import app.core.session.AppSession
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Selection
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formCommon.base.TimePickerFragment
import co.cyrobex.formModel.cat.Category
import co.cyrobex.formModel.cat.createCat.CreateCategoryReq
import co.cyrobex.formModel.form.EditFormReq
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.theme.Theme
import co.cyrobex.formModel.paymentmethods.PaymentMethod
import co.cyrobex.formuisetting.R
import co.cyrobex.shareform.ShareFormActivity

import com.flask.colorpicker.ColorPickerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import de.hdodenhof.circleimageview.CircleImageView

import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import picker.DatePickers
import app.resources2.ViewStyler
import common.R as CommonR
import app.resources.UrlBuilder
import co.cyrobex.common.Logger
import app.result.Status2

import app.util.AppConstants
import app.util.GridSpacingDecoration
import app.util.JsonUtils
import app.util.onTextChanged
import androidx.core.content.ContextCompat
import util.DateConverter

import app.ui.visibility.hide
import app.ui.visibility.show
import app.ui.binding3.AppearanceBinding
import app.ui.binding3.CategoryAddBinding
import app.ui.binding3.EmailSettingsBinding
import app.ui.binding3.FormSettingsBinding
import app.ui.binding3.SettingBinding
import app.ui.binding3.WidgetOptionsBinding

import app.form.viewmodel.FormEditorViewModel
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.SettingsViewModel

import app.options.BackType
import app.options.BackTypeName
import app.options.FormType
import app.options.WidgetLayout
import app.options.WidgetPosition

import app.adapter.PaymentMethodsAdapter

import app.formui.DatePickerListener
import app.formui.TimePickerListener

import app.formui.settings.CategoriesAdapter
import app.formui.settings.ColorListener
import app.formui.settings.ColorSetting
import app.formui.settings.ColorSettingsAdapter
import app.formui.settings.ThemeAdapter
import app.formui.settings.ThemeListener

import java.util.Calendar
import java.util.Locale
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle

/**
 * Implements ColorListener so the color list reports picks through onColorSelected. It implements
 * DatePickerListener so both date dialogs opened by showDatePicker call back into onDateSelected
 * or onDateSet.
 */
class SettingActivity : FormBaseActivity(), ColorListener, DatePickerListener {

    /**
     * Root binding. The four panel bindings below are bound in onCreate to views inside this root,
     * so none of them may be touched before onCreate has run.
     */
    private lateinit var binding: SettingBinding
    private lateinit var formSettingBinding: FormSettingsBinding
    private lateinit var uISettingBinding: AppearanceBinding
    private lateinit var informSettingBinding: EmailSettingsBinding
    private lateinit var catBinding: CategoryAddBinding

    private lateinit var widgetBinding: WidgetOptionsBinding
    /**
     * Read from the "openCong" extra and handed back unchanged in the result that onBackPressed
     * sets.
     */
    private var openCongrats:Boolean = false

    /**
     * Set from the loaded form or from a newly created category. The categories observer uses its
     * slug to choose the spinner position once the list arrives.
     */
    private var selectedCategory: Category? = null
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * The value submitEditForm sends as the category. It becomes "" when the placeholder row is
     * chosen.
     */
    private var categorySlug: String = ""
    /**
     * Null while the placeholder row is chosen or after the payment switch is turned off.
     */
    private var paymentMethodName:String? = null

    companion object {
        /**
         * Position of the placeholder row that the observers insert at the top of both the
         * category and the payment spinner lists.
         */
        const val emptyIndex = 0
    }

    /**
     * Null until formLive delivers. Every form?. write from a listener is silently dropped before
     * then.
     */
    private var form: Form? = null
    /**
     * Starts from the "slug" extra and is replaced by storedForm.slug when the form loads. It is
     * used for loading in onResume and for the save.
     */
    private var formSlug: String? = ""

    /**
     * Fallback colors used when the form or a theme has no value. Each holds the same JSON text
     * rgbaJson builds, for example {"r":255,"g":255,"b":255,"a":100}.
     */
    private var backgroundColor = rgbaJson(255, 255, 255,100 )
    private var fieldColor = rgbaJson(33, 33, 33,100 )

    private var borderColor = rgbaJson(255, 255, 255, 100)

    private var textColor = rgbaJson(55,55,55,100)
    private var buttonColor = rgbaJson(229, 105, 112, 100)
    private var submitTextColor = rgbaJson(255, 255, 255, 100)

    /**
     * These keys are the type tags of the ColorSetting rows built in updateColorList.
     * saveColorSelection matches on them to decide which color a pick replaces.
     */
    private val contentColorKey = "COLOR_CONTENT"
    private val fieldColorKey = "COLOR_FIELD"
    private val fieldBorderColorKey = "COLOR_FIELD_BORDER"
    private val submitButtonColorKey = "COLOR_SUBMIT_BTN"
    private val submitButtonTextColorKey = "COLOR_SUBMIT_BTN_TXT"
    private val backColorKey = "COLOR_BACK"

    /**
     * Always rebuilt by the categories observer with a placeholder at index 0, so spinner position
     * n maps to server category n-1.
     */
    private var categories = ArrayList<Category>()
    private var paymentMethods = ArrayList<PaymentMethod>()

    private var categoryAdapter = CategoriesAdapter()
    private var paymentMethodAdapter = PaymentMethodsAdapter()

    /**
     * Receives this activity as its ColorListener. Its collection is replaced as a whole by
     * updateColorList.
     */
    private var colorAdapter = ColorSettingsAdapter(this)
    private lateinit var themeAdapter: ThemeAdapter

    private val sessionViewModel: SettingsViewModel by viewModel()
    private val formViewModel: FormViewModel by viewModel()
    /**
     * Despite its name this model also loads the form and themes and carries the save request, the
     * save result and server errors.
     */
    private val categoryViewModel: FormEditorViewModel by viewModel()

    /**
     * Holds a local file path right after picking, then the uploaded URL once getFileLive reports.
     * It becomes "" when the image is cleared.
     */
    private var backgroundImageUrl: String? = null
    /**
     * Sent as background_image_slug on save. It is set by getFileLive after an upload and set to
     * "" by clearBackgroundImage.
     */
    private var backgroundImageSlug: String? = null

    private var imageRemoved: Boolean = false

    /**
     * Chooses which of the two submit times the date and time callbacks fill. The start and end
     * fields' click listeners set it before opening the picker.
     */
    private var pickingStartTime: Boolean = false

    /**
     * These hold the submit window in the ISO form built by storeSubmitDateTime, or whatever
     * string the server sent. Null means no limit is sent.
     */
    private var submitStartTime:String? = null
    private var submitEndTime:String? = null
    /**
     * rgbaJson(229, 105, 112, 100) gives {"r":229,"g":105,"b":112,"a":100}. The alpha is written
     * exactly as passed.
     */
    private fun rgbaJson(red: Int, green: Int, blue: Int, alpha: Int): String =
        """{"r":$red,"g":$green,"b":$blue,"a":$alpha}"""
    /**
     * Same layout as rgbaJson, but the alpha arrives already formatted as text, so it can carry
     * decimals.
     */
    private fun rgbaJsonWithAlpha(red: Int, green: Int, blue: Int, alpha: String): String =
        """{"r":$red,"g":$green,"b":$blue,"a":$alpha}"""

    /**
     * Opens a wheel color dialog seeded with lastColor. Only the positive button changes data: it
     * paints the view and stores the color as the theme's background shadow.
     */
    private fun showColorPicker(view: CircleImageView, lastColor: Int) {
        ColorPickerDialogBuilder.with(this)
            .setTitle(getString(R.string.select_color))
            .setColorEditTextColor(ContextCompat.getColor(this, R.color.colorBlack))
            .initialColor(lastColor)
            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
            .density(12)
            .setOnColorSelectedListener { }
            .setPositiveButton(getString(R.string.select)) { _, selectedColor, _ ->
                view.setImageDrawable(
                    ColorDrawable(JsonUtils.parseColor(JsonUtils.colorToString(selectedColor)))
                )
                // Splits the picked ARGB int into channels. For 0x80FF0000 this gives red 255,
                // green 0, blue 0 and alpha 128.
                val colorRed = Color.red(selectedColor)
                val colorGreen = Color.green(selectedColor)
                val colorBlue = Color.blue(selectedColor)
                val colorAlpha = Color.alpha(selectedColor)
                // The alpha stays on the 0..255 scale and only gains two decimals with a dot
                // separator, whatever the device locale. For example, 128 becomes "128.00".
                val alphaWithTwoDecimalPlaces = String.format(Locale.US, "%.2f", colorAlpha.toDouble())
                val backTn = rgbaJsonWithAlpha(colorRed, colorGreen, colorBlue, alphaWithTwoDecimalPlaces)
                // Only theme_config.background_shadow changes, and nothing happens if the form or
                // its theme_config is null. The value goes to the server through
                // form?.theme_config in submitEditForm.
                form?.theme_config?.background_shadow = backTn
            }
            .setNegativeButton(getString(R.string.close)) { _, _ ->
                view.setBackgroundColor(
                    JsonUtils.parseColor(
                        JsonUtils.colorToString(lastColor)
                    )
                )
            }
            .build()
            .show()
    }

    private val categorySpinnerListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View?,
                i: Int, l: Long
            ) {
                // The adapter's list starts with the placeholder row built in the categories
                // observer.
                val selectedCategory: Category? = categoryAdapter.getItem(i)

                // Position 0 clears the slug to "". Any other position takes the row's slug, and
                // the !! throws if that row or its slug is null.
                categorySlug = if (i == emptyIndex) "" else selectedCategory?.slug!!

            }

            override fun onNothingSelected(arg: AdapterView<*>?) {}
        }

    private val paymentSpinnerListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View?,
                i: Int, l: Long
            ) {
                val item = paymentMethodAdapter.getItem(i)
                // Position 0 is the "select payment method" row, so it maps to null. Other rows
                // use their name, which must not be null.
                paymentMethodName =  if (i == emptyIndex) null else item?.name!!
            }

            override fun onNothingSelected(arg: AdapterView<*>?) {}
        }


    /**
     * Lays a glass overlay over the field and drops its key listener and movement method, so it
     * can no longer be typed into. Clicks still reach it.
     */
    private fun disableTextInput(edt: TextInputEditText) {
        edt.foreground = ContextCompat.getDrawable(this, R.drawable.back_glass_shadow)
        edt.keyListener = null
        edt.movementMethod = null

    }

    /**
     * Builds the EditFormReq from form, the detached state fields and the current switch states,
     * then hands it to categoryViewModel. The outcome returns through the formData and
     * failureLiveData observers.
     */
    private fun submitEditForm() {
        val loadingLayout = binding.settingLay
        showLoading(loadingLayout)

        // This only drives the save button's loading state or shows the offline notice. The
        // request below is still built and sent either way.
        checkConnectionForEdit()


        val fSlug = form?.subdomain ?: ""

        val defaultAddrs = UrlBuilder.buildUrl(this, fSlug)


        Logger.log("editForm $form ")
        // Strips the default base address, so with base B the text B+"shop" sends "shop". An empty
        // field sends null.
        val addrs: String? = if (formSettingBinding.settingAddress.text.toString().isNotEmpty())
            formSettingBinding.settingAddress.text.toString()
                .replace(defaultAddrs, "") else null


        // Always a non-null string, and it is empty when the field is empty.
        val redUrl: String? = formSettingBinding.settingRedirectUriEdt.text.toString()
        // The three notification switches and the redirect, shuffle-choices and payment-amount
        // values are read from the views here. The other options come from form, which the
        // listeners keep current.
        val editForm = EditFormReq(
            form?.title,
            addrs,
            redUrl,
            form?.description,
            form?.time_limit,
            form?.button_text,
            form?.success_message,
            form?.send_emails_to,
            informSettingBinding.submitEmailNotifSwitch.isChecked,
            informSettingBinding.userConfirmSwitch.isChecked,
            informSettingBinding.userSubmitNotiSwitch.isChecked,
            formSettingBinding.includeDataOnRedirectSwitch.isChecked,
            form?.text_color,
            form?.button_color,
            form?.field_color,
            form?.background_color,
            form?.border_color,
            form?.submit_text_color,
            categorySlug,
            paymentMethodName,
            formSettingBinding.paymentFixedAmountEdit.text.toString(),
            form?.active ?: true,
            submitStartTime,
            submitEndTime,
            form?.show_title,
            form?.shuffle_fields,
            uISettingBinding.shuffleFieldsChoicesSwitch.isChecked,
            form?.max_submit_count,
            form?.theme_config,
            form?.form_type
        )


        Logger.log("editForm $editForm ")
        // background_image_slug is set after construction because it is not a constructor
        // argument. It stays null until an upload delivers a file through getFileLive; an empty
        // one, after the picture is removed, takes the picture away.
        editForm.background_image_slug = backgroundImageSlug

        // The request and slug must be set before updateForm runs, because updateForm reads them
        // from the model.
        categoryViewModel.setFormRequest(editForm)
        categoryViewModel.setFormSlug(formSlug ?: "")
        categoryViewModel.updateForm()

    }


    /**
     * Shows the first message for key txt on the given input. A key that is absent is skipped, and
     * a value that is not an array makes getJSONArray throw, which showServerErrors catches.
     */
    @Throws(JSONException::class)
    private fun bindErrorField(
        jo: JSONObject, txt: String,
        layout: TextInputLayout, edt: TextInputEditText
    ) {
        if (jo.has(txt)) {
            val ja = jo.getJSONArray(txt)
            if (ja != null) {
                // Only index 0 is shown, and the cast throws if that entry isn't a string.
                val errorMsg = ja.get(0) as String
                showFieldError(layout, edt, errorMsg)
            }
        }
    }


    /**
     * Copies server values into the inputs and rebuilds the color list. Values that are null leave
     * their views unchanged, except where a fallback is written below.
     */
    fun fillFormFields(form: Form) {
        val backImageUrl: String? = form.background_image_url

        val fSlug = form.subdomain ?: ""

        val defaultAddrs = UrlBuilder.buildUrl(this, fSlug)

        // These are copied even when null, so a form without times also clears any earlier
        // selection.
        this.submitStartTime = form.submit_start_time
        this.submitEndTime = form.submit_end_time
        // The remove button appears only when a time exists, so the user can clear it later.
        form.submit_start_time?.let {
            show(formSettingBinding.submitStartTimeRemoveBtn)
            formSettingBinding.submitStartTimeEdt.setText(JsonUtils.formatDateTime(it))
        }


        form.max_submit_count?.let {
            formSettingBinding.maxSubmitCountEdt.setText(it)
        }

        form.fixed_payment_amount?.let {
            formSettingBinding.paymentFixedAmountEdit.setText(it)
        }

        form.send_emails_to?.let {
            informSettingBinding.settingSendEmailToText.setText(it)
        }
        form.submit_end_time?.let {
            show(formSettingBinding.submitEndTimeRemoveBtn)
            formSettingBinding.submitEndTimeEdt.setText(JsonUtils.formatDateTime(it))
        }


        // The let is called without ?., so it also runs when the shadow is missing, and
        // applyShadow then receives null.
        form.theme_config?.background_shadow?.toString().let {
            ViewStyler.applyShadow(uISettingBinding.shadowimv, it)
        }



        // An empty or missing URL shows the upload prompt instead of the image views.
        if ((backImageUrl ?: "").isNotEmpty())
            showUploadedBackImage()
        else
            hideBackImageViews()

        if ((backImageUrl ?: "").isNotEmpty())
            JsonUtils.loadImage(backImageUrl, uISettingBinding.backImv)

        // A missing widget_settings object reads as false.
        widgetBinding.oncePerUserSwitch.isChecked = form.theme_config?.widget_settings?.once_per_user ?: false

        // The address is shown after the default base address. This must match the prefix the
        // address watcher and submitEditForm expect.
        form.address?.let {
            formSettingBinding.settingAddress.setText(defaultAddrs + it)
        }


        form.form_redirects_after_submit?.let {
            val addrs = it.ifEmpty {
                "https://"
            }
            formSettingBinding.settingRedirectUriEdt.setText(addrs)
        }

        // Shows the recipients field only when email notification is on, the same rule the switch
        // listener applies later.
        if (form.submit_email_notif == true) {
            show(informSettingBinding.settingSendEmailToLayout)
        } else {
            hide(informSettingBinding.settingSendEmailToLayout)
        }
        informSettingBinding.settingSendEmailToLayout.helperText = ""


        // Each color falls back to this activity's current value, so a form lacking field_color
        // shows the default {"r":33,"g":33,"b":33,"a":100}.
        val colorContent = form.text_color ?: textColor
        val buttonColor = form.button_color ?: buttonColor
        val fieldColor = form.field_color ?: fieldColor
        val backColor = form.background_color ?: backgroundColor
        val submitBtnColor = form.submit_text_color ?: submitTextColor
        val borderColor = form.border_color ?: borderColor
        updateColorList(
            colorContent,
            buttonColor,
            fieldColor,
            backColor,
            submitBtnColor,
            borderColor
        )

    }

    /**
     * Makes storedForm the edited form and syncs every control to it. Spinner positions are set
     * only if their lists have already loaded; otherwise the list observers place them using
     * selectedCategory and selectedPaymentMethod.
     */
    private fun bindFormToViews(storedForm: Form?) {
        if (storedForm != null) {
            form = storedForm
            formSlug = storedForm.slug
            selectedCategory = storedForm.category
            // indexOfLast returns -1 when nothing matches, including when categories is still
            // empty. That case and the placeholder's index 0 both fail the > 0 test, so the
            // selection is left unchanged.
            val loadedCategoryIndex = categories.indexOfLast { it.slug == storedForm.category?.slug }
            if (loadedCategoryIndex > emptyIndex) formSettingBinding.catsSpinner.setSelection(loadedCategoryIndex)
            // payment_method is turned into a PaymentMethod holding only a name, so it can be
            // matched by name against the loaded methods.
            selectedPaymentMethod = storedForm.payment_method?.let { PaymentMethod(name = it.toString()) }
            val loadedPaymentIndex = paymentMethods.indexOfLast { it.name == selectedPaymentMethod?.name }
            if (loadedPaymentIndex > emptyIndex) formSettingBinding.paymentsSpinner.setSelection(loadedPaymentIndex)
            fillFormFields(storedForm)

            // The radio groups are built only now, because each button's checked state depends on
            // the loaded form.
            populateFormTypes(uISettingBinding.formTypeGroup, form?.form_type)
            populateWidgetOptions(widgetBinding.widgetTypeRg, widgetBinding.widgetPositionRg)
            populateBackgroundTypes(uISettingBinding.backImageTypeGroup)

            // Setting isChecked runs the listeners from setupListeners, which write the same
            // values back into form.
            formSettingBinding.activeFormSwitch.isChecked = storedForm.active ?: false
            uISettingBinding.shuffleFieldsSwitch.isChecked = storedForm.shuffle_fields ?: false
            uISettingBinding.shuffleFieldsChoicesSwitch.isChecked = storedForm.shuffle_choices ?: false
            uISettingBinding.displayFormTitleSwitch.isChecked = storedForm.show_title ?: false
            informSettingBinding.userConfirmSwitch.isChecked = storedForm.send_user_confirm ?: false
            // Sending a confirmation to the user is possible only when the form has a
            // primary_email.
            informSettingBinding.userConfirmSwitch.isEnabled = storedForm.primary_email != null
            informSettingBinding.userSubmitNotiSwitch.isChecked = storedForm.submit_push_notif == true
            informSettingBinding.submitEmailNotifSwitch.isChecked = storedForm.submit_email_notif == true
            formSettingBinding.includeDataOnRedirectSwitch.isChecked =
                storedForm.include_data_on_redirect ?: false
            // Checking the switch runs its setupViews listener, which shows the payment layout.
            // Leaving it unchecked does not clear the amount just filled in.
            formSettingBinding.paymentSwitch.isChecked =
                storedForm.fixed_payment_amount != null || storedForm.payment_method != null
        }
    }

    /**
     * Turns a pick from the color list into rgbaJson text with the alpha as an int from 0 to 255,
     * then stores it.
     */
    override fun onColorSelected(color: Int, item: ColorSetting) {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = Color.alpha(color)
        val colorJson = rgbaJson(red, green, blue, alpha)
        Log.e("METHOD", "getIntColorFromRgbStr: $alpha")
        // This is integer division, so it logs 0 for every alpha below 255 and 1 for 255.
        Log.e("METHOD", "getIntColorFromRgbStr: " + alpha / 255)
        Logger.log("colorJson $colorJson")
        saveColorSelection(colorJson, item)
    }

    /**
     * Replaces both the activity's fallback and the form's field for the row's type. A null color
     * or an unknown type changes nothing.
     */
    private fun saveColorSelection(colorJson: String?, item: ColorSetting) {
        if (colorJson != null) {

            when (item.type) {
                submitButtonColorKey -> {
                    buttonColor = colorJson
                    form?.button_color = buttonColor
                }

                contentColorKey -> {
                    textColor = colorJson
                    form?.text_color = textColor
                }

                fieldColorKey -> {
                    fieldColor = colorJson
                    form?.field_color = fieldColor
                }

                backColorKey -> {
                    backgroundColor = colorJson
                    form?.background_color = backgroundColor
                }
                fieldBorderColorKey -> {
                    borderColor = colorJson
                    form?.border_color = borderColor
                }
                submitButtonTextColorKey -> {
                    submitTextColor = colorJson
                    form?.submit_text_color = submitTextColor
                }
            }
        }
    }

    /**
     * The parameters shadow the color fields of the same names. The list is rebuilt from these
     * arguments only.
     */
    private fun updateColorList(
        textColor: String,
        buttonColor: String,
        fieldColor: String,
        backColor: String,
        submitTextColor: String,
        borderColor:String
    ) {

        // Six rows in a fixed order. Text that stringToColorOrNull cannot parse gives a swatch int
        // of 0, but the row keeps the original text.
        val colorList = arrayListOf(
            ColorSetting(
                contentColorKey, getString(R.string.content_color),
                textColor, JsonUtils.stringToColorOrNull(textColor) ?: 0
            ),
            ColorSetting(
                submitButtonColorKey, getString(R.string.fix_btn_color),
                buttonColor, JsonUtils.stringToColorOrNull(buttonColor) ?: 0
            ),

            ColorSetting(
                fieldColorKey, getString(R.string.field_colors),
                fieldColor, JsonUtils.stringToColorOrNull(fieldColor) ?: 0
            ),

            ColorSetting(
                backColorKey, getString(R.string.background_color),
                backColor, JsonUtils.stringToColorOrNull(backColor) ?: 0
            ),

            ColorSetting(
                submitButtonTextColorKey, getString(R.string.fix_btn_text_color),
                submitTextColor, JsonUtils.stringToColorOrNull(submitTextColor) ?: 0
            ),

            ColorSetting(
                fieldBorderColorKey, getString(R.string.field_border_colors),
                borderColor, JsonUtils.stringToColorOrNull(borderColor) ?: 0
            )
        )
        // Assigning a new list replaces everything the adapter showed before.
        colorAdapter.collection = colorList
    }


    /**
     * Builds the value that is sent to the server, which differs from the displayed text. For
     * example, date "Y-MM-DD" and time "09:05:00" become "Y-MM-DDT09:05:00+03:30", whatever the
     * device's time zone.
     */
    internal fun storeSubmitDateTime(dateString: String, timeString: String) {
        // Concatenate date, time, and fixed offset to create ISO 8601 format

        val isoDateTime ="${dateString}T${timeString}+03:30"

        // pickingStartTime was set by whichever field opened the picker, so the same flow serves
        // both the start and the end time.
        if (pickingStartTime)
        {
            submitStartTime = isoDateTime

        } else {
            submitEndTime = isoDateTime
        }
    }

    /**
     * Shows the text the user picked and reveals that field's remove button. The stored value is
     * built separately by storeSubmitDateTime.
     */
    internal fun setSubmitDateTimeText(dateString: String, timeString: String) {
        val dateTime = "$dateString $timeString"
        val dateTimeEdit: EditText
        if (pickingStartTime) {
            show(formSettingBinding.submitStartTimeRemoveBtn)
            dateTimeEdit = formSettingBinding.submitStartTimeEdt
        } else {
            show(formSettingBinding.submitEndTimeRemoveBtn)
            dateTimeEdit = formSettingBinding.submitEndTimeEdt
        }
        dateTimeEdit.setText(dateTime)
    }


    /**
     * Adds one radio button per BackType and checks the one matching theme_config.background_type.
     * Clicking a button writes its name back into the form.
     */
    private fun populateBackgroundTypes(rg: RadioGroup) {
        val selectedBackType = form?.theme_config?.background_type
        val context = rg.context
        rg.orientation = RadioGroup.VERTICAL
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(16, 16, 16, 16)


        // slug is compared with string resource ids, not text. A BackType matching neither id is
        // treated as full_page.
        for(bType in BackType.values()) {
            val typeSlug = bType.slug
            val backTypeName = if(typeSlug == R.string.full_page_slug)
                BackTypeName.full_page
            else if(typeSlug == R.string.back_type_cover_slug)
                BackTypeName.cover
            else
                BackTypeName.full_page

            val rdButton = RadioButton(context)
            rdButton.layoutParams = params
            // getDimension already returns pixels, so
            // passing it with the default sp unit would scale it a second time.
            rdButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.font_large))
            rdButton.id = View.generateViewId()
            // A matching button is checked and its value written back. An unmatched stored value
            // leaves every button unchecked.
            if (selectedBackType == backTypeName.toString()) {
                rdButton.isChecked = true
                form?.theme_config?.background_type = backTypeName.toString()
            }
            rdButton.setText(bType.str)
            rg.addView(rdButton)

            rdButton.setOnClickListener { _ ->
                form?.theme_config?.background_type = backTypeName.toString()
            }
        }

    }

    /**
     * Called when the Persian date picker is used. The displayed text keeps the Persian date as
     * "yyyy/MM/dd", while the stored value uses the converted Gregorian date as "yyyy-MM-dd".
     */
    override fun onDateSelected(persianCalendar: PersianCalendar) {
        // Zero-pads to two digits, so month 3 becomes "03" and month 11 stays "11".
        var month = persianCalendar.persianMonth.toString()
        month = if (month.length < 2) "0$month" else month

        var day = persianCalendar.persianDay.toString()
        day = if (day.length < 2) "0$day" else day
        val dateString = persianCalendar.persianYear
            .toString() + "/" + month + "/" + day

        // The conversion returns year, month and day at indices 0, 1 and 2, and the code pads them
        // the same way.
        val gregorianCalendar = DateConverter()
            .convert(
                persianCalendar.persianYear,
                persianCalendar.persianMonth,
                persianCalendar.persianDay
            )

        val gYear = gregorianCalendar[0]
        val gMonth = gregorianCalendar[1]
        val gDay = gregorianCalendar[2]

        month = gMonth.toString()
        month = if (month.length < 2) "0$month" else month
        day = gDay.toString()
        day = if (day.length < 2) "0$day" else day
        val gNormalDate = "${gYear}-${month}-${day}"

        var timeString = "00:00:00"

        // Midnight is stored first, so closing the time dialog without choosing still leaves a
        // complete date-time.
        setSubmitDateTimeText(dateString, "00:00:00")
        storeSubmitDateTime(gNormalDate, timeString)

        // If a time is chosen, it overwrites both the displayed and the stored value for the same
        // field.
        val timePickerFragment = TimePickerFragment()
        timePickerFragment.setTimeListener(object : TimePickerListener {
            override fun onTimeSet(hourOfDay: Int, minute: Int) {

                timeString = String.format(Locale.US, "%02d:%02d:00", hourOfDay, minute)

                setSubmitDateTimeText(dateString, timeString)
                storeSubmitDateTime(gNormalDate, timeString)

            }
        })
        timePickerFragment.show(supportFragmentManager, null)

    }

    /**
     * Connects inputs to form fields, the picker and remove buttons, the add-category panel, the
     * save button and the tab buttons. It runs after setupViews in onCreate.
     */
    private fun setupListeners() {
        // Each text change is copied into form at once, so submitEditForm reads max_submit_count
        // from form and not from the view.
        formSettingBinding.maxSubmitCountEdt.onTextChanged {
            form?.max_submit_count = it
        }

        informSettingBinding.settingSendEmailToText.onTextChanged {
            form?.send_emails_to = it
        }

        formSettingBinding.noPaymentMethodLayout.setOnClickListener {
            JsonUtils.openUrl(this, getString(R.string.web_dashboard_address))
        }

        formSettingBinding.settingTimeLimitEdt.setOnClickListener {
            showTimePicker()
        }


        // Clearing empties the text, and the null submitEndTime makes the save send no end time.
        formSettingBinding.submitEndTimeRemoveBtn.setOnClickListener {
            formSettingBinding.submitEndTimeEdt.setText("")
            submitEndTime = null

            hide(formSettingBinding.submitEndTimeRemoveBtn)
        }

        formSettingBinding.submitStartTimeRemoveBtn.setOnClickListener {
            formSettingBinding.submitStartTimeEdt.setText("")
            submitStartTime = null

            hide(formSettingBinding.submitStartTimeRemoveBtn)
        }

        // The flag must be set before showDatePicker, because the date and time callbacks read it
        // to decide which field they fill.
        formSettingBinding.submitEndTimeEdt.setOnClickListener {
            pickingStartTime = false
            showDatePicker()
        }

        formSettingBinding.submitStartTimeEdt.setOnClickListener {
            pickingStartTime = true
            showDatePicker()
        }

        formSettingBinding.addCatButton.setOnClickListener {
            showAddCategoryLayout()
        }

        // createCategoryIfOnline only sets the button's loading state or shows a notice. The
        // create request is sent whether or not the device is online, and the result arrives
        // through the createdCategory and failureLiveData observers.
        catBinding.addCatBtn.setOnClickListener {

            createCategoryIfOnline()
            categoryViewModel.setCategoryRequest(
                CreateCategoryReq(
                    catBinding.categoryTitle.text.toString()
                )
            )
            categoryViewModel.createCategory()
        }

        // Shows or hides the recipients field and keeps submit_email_notif in form in step with
        // the switch.
        informSettingBinding.submitEmailNotifSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                show(informSettingBinding.settingSendEmailToLayout)
            } else {
                hide(informSettingBinding.settingSendEmailToLayout)
            }
            form?.submit_email_notif = isChecked
        }

        formSettingBinding.activeFormSwitch.setOnCheckedChangeListener { _, isChecked ->
            form?.active = isChecked
        }

        uISettingBinding.shuffleFieldsSwitch.setOnCheckedChangeListener { _, isChecked ->
            form?.shuffle_fields = isChecked
        }
        uISettingBinding.displayFormTitleSwitch.setOnCheckedChangeListener { _, isChecked ->
            form?.show_title = isChecked
        }

        uISettingBinding.shuffleFieldsChoicesSwitch.setOnCheckedChangeListener { _, isChecked ->
            form?.shuffle_choices = isChecked
        }

        formSettingBinding.includeDataOnRedirectSwitch.setOnCheckedChangeListener { _, isChecked ->
            form?.include_data_on_redirect = isChecked
        }

        // Written only when theme_config and widget_settings both exist. Otherwise the change is
        // dropped.
        widgetBinding.oncePerUserSwitch.setOnCheckedChangeListener { _, isChecked ->
            form?.theme_config?.widget_settings?.once_per_user = isChecked
        }

        // The whole address, including the default base, must pass URLUtil.isValidUrl. Otherwise
        // the save is skipped and the field shows an error.
        binding.settingEditBtn.setOnClickListener {
            if (URLUtil.isValidUrl(formSettingBinding.settingAddress.text.toString())) {
                submitEditForm()
            } else {
                formSettingBinding.settingAddress.requestFocus()
                formSettingBinding.settingAddressLayout.error = getString(R.string.url_is_invalid_err)
            }

        }

        // The stored shadow is parsed to seed the dialog. Text that can't be parsed starts it at
        // color int 0.
        uISettingBinding.shadowimv.setOnClickListener {
            val backShadow = form?.theme_config?.background_shadow?.toString() ?: ""
            showColorPicker(uISettingBinding.shadowimv, JsonUtils.stringToColorOrNull(backShadow) ?: 0)
        }

        uISettingBinding.imgUploadDesc.setOnClickListener {
            requestStoragePermission()
        }
        uISettingBinding.backImv.setOnClickListener {
            requestStoragePermission()
        }

        // Clearing only hides the image and blanks the URL and slug. The blank slug takes effect
        // on the next save.
        uISettingBinding.removeBackImageBtn.setOnClickListener {
            clearBackgroundImage()
        }

        // The form tab starts selected. Each tab click first clears all panels and selections
        // through hideAllSettingPanels, so exactly one panel shows.
        binding.formSettingBtn.isSelected = true
        binding.formSettingBtn.setOnClickListener {
            hideAllSettingPanels()
            binding.formSettingBtn.isSelected = true
            binding.formSettingLay.visibility = View.VISIBLE
        }

        binding.uiSettingBtn.setOnClickListener {
            hideAllSettingPanels()
            binding.uiSettingBtn.isSelected = true
            binding.uiSettingLay.visibility = View.VISIBLE
        }

        binding.informSettingBtn.setOnClickListener {
            hideAllSettingPanels()
            binding.informSettingBtn.isSelected = true
            binding.informSettingLay.visibility = View.VISIBLE
        }

    }

    /**
     * Adds one radio button per FormType. A button whose slug matches selectedFormType is checked
     * and applied through selectFormType, which also toggles the NPS-specific panels.
     */
    private fun populateFormTypes(formTypeRg: RadioGroup, selectedFormType: String?) {
        val context = formTypeRg.context
        formTypeRg.orientation = RadioGroup.VERTICAL
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(16, 16, 16, 16)


        for(fType in FormType.values()) {


            val rdButton = RadioButton(context)
            rdButton.layoutParams = params
            rdButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.font_large))
            rdButton.id = View.generateViewId()
            // selectFormType writes the slug back into form and shows or hides the widget and
            // multi-select sections for that type.
            if (selectedFormType == fType.slug) {
                rdButton.isChecked = true
                selectFormType(fType)
            }
            rdButton.setText(fType.str)
            formTypeRg.addView(rdButton)

            rdButton.setOnClickListener { _ ->
                selectFormType(fType)
            }
        }

    }


    /**
     * Adds radio buttons for the widget layout and the widget position, checking those that match
     * theme_config.widget_settings. Clicks write the chosen slug into widget_settings.
     */
    private fun populateWidgetOptions(widgetTypeRg: RadioGroup, widgetPositionRg: RadioGroup) {
        val context = widgetTypeRg.context
        widgetTypeRg.orientation = RadioGroup.VERTICAL
        widgetPositionRg.orientation = RadioGroup.VERTICAL

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(16, 16, 16, 16)


        // The margins and text size match the other dynamically built radio groups. All the
        // buttons share the one params object.
        for(wL in WidgetLayout.values()) {


            val rdButton = RadioButton(context)
            rdButton.layoutParams = params
            rdButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.font_large))
            rdButton.id = View.generateViewId()
            if (form?.theme_config?.widget_settings?.type != null && form?.theme_config?.widget_settings?.type == wL.slug) {
                rdButton.isChecked = true
                rdButton.performClick()
            }
            rdButton.setText(wL.str)
            widgetTypeRg.addView(rdButton)

            // A full-width widget hides the position choices. Any other layout shows them.
            rdButton.setOnClickListener { _ ->
                when (wL) {

                    WidgetLayout.FullWidth -> hide(widgetBinding.widgetPosLay)
                    else -> show(widgetBinding.widgetPosLay)
                }
                form?.theme_config?.widget_settings?.type = wL.slug
            }
        }

        // A position is stored only if theme_config and widget_settings already exist.
        for(wPos in WidgetPosition.values()) {


            val rdButton = RadioButton(context)
            rdButton.layoutParams = params
            rdButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.font_large))
            rdButton.id = View.generateViewId()
            if (form?.theme_config?.widget_settings?.position != null && form?.theme_config?.widget_settings?.position == wPos.slug) {
                rdButton.isChecked = true
                rdButton.performClick()
            }
            rdButton.setText(wPos.str)
            widgetPositionRg.addView(rdButton)

            rdButton.setOnClickListener { _ ->

                form?.theme_config?.widget_settings?.position = wPos.slug
            }
        }
    }

    /**
     * Reads the "slug" and "openCong" extras. A null slug value leaves formSlug unchanged.
     */
    private fun readIntentExtras() {
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("slug")) {
                extras.getString("slug")?.let {
                    formSlug = it
                }
            }
            if (extras.containsKey("openCong")) {
                openCongrats = extras.getBoolean("openCong")
            }
        }
    }

    private fun showUploadedBackImage() {
        show(uISettingBinding.removeBackImageBtn)
        show(uISettingBinding.backImv)
        hide(uISettingBinding.imgUploadDesc)
    }

    /**
     * Opens the gallery when every permission in AppConstants.PERMISSIONS is already held.
     * Otherwise it asks for them with request code 1.
     */
    private fun requestStoragePermission() {
        val context = applicationContext
        val permissions = AppConstants.PERMISSIONS
        if (JsonUtils.hasPermissions(context, *permissions)) {
            JsonUtils.openGallery(this)
        } else {
            requestPermissions(AppConstants.PERMISSIONS, 1)
        }
    }

    /**
     * Picks a time limit and writes it into form and into the field.
     */
    private fun showTimePicker() {
        val timePickerFragment = TimePickerFragment()
        timePickerFragment.setTimeListener(object : TimePickerListener {
            override fun onTimeSet(hourOfDay: Int, minute: Int) {
                // No padding is added, so 9 hours and 5 minutes give "9:5".
                val timeLimit = "$hourOfDay:$minute"
                form?.time_limit = timeLimit
                formSettingBinding.settingTimeLimitEdt.setText(timeLimit)
            }

        })
        timePickerFragment.show(supportFragmentManager, null)
    }

    /**
     * Starts the share screen for the saved form, passing its slug, address and subdomain as
     * extras.
     */
    private fun openShareForm(selectedForm: Form?) {
        val userType = ShareFormActivity.DEFAULT_INT
        val intent = Intent(this, ShareFormActivity::class.java)
        intent.putExtra("slug", selectedForm?.slug)
        intent.putExtra("address", selectedForm?.address)
        intent.putExtra("subdomain", selectedForm?.subdomain)

        JsonUtils.openActivity(this, intent)
    }

    /**
     * Resets the image views to the upload prompt and blanks both the URL and the slug that the
     * next save sends.
     */
    private fun clearBackgroundImage() {
        hideBackImageViews()
        imageRemoved = true
        backgroundImageUrl = ""
        backgroundImageSlug = ""
    }

    /**
     * Expects a JSON body with errors.form_errors, mapping field names to arrays of messages, and
     * errors.general_errors. Any failure while parsing or binding is caught and only logged.
     */
    private fun showServerErrors(rawJson: String?) {
        try {
            rawJson?.let {
                // JSONObject throws on text that isn't JSON. A missing form_errors object becomes
                // an empty one, so the lookups below find nothing.
                val errors = JsonUtils.getJsonObject(JSONObject(rawJson), "errors")
                val formErrors = JsonUtils.getJsonObject(errors, "form_errors") ?: JSONObject()
                val generalErrors = JsonUtils.getJsonArray(errors, "general_errors")
                bindErrorField(
                    formErrors, "address",
                    formSettingBinding.settingAddressLayout, formSettingBinding.settingAddress
                )

                bindErrorField(
                    formErrors, "time_limit",
                    formSettingBinding.timeLimitLayout, formSettingBinding.settingTimeLimitEdt
                )

                bindErrorField(
                    formErrors, "max_submit_count",
                    formSettingBinding.maxSubmitCountLayout, formSettingBinding.maxSubmitCountEdt
                )

                bindErrorField(
                    formErrors, "submit_start_time",
                    formSettingBinding.submitStartTimeLayout, formSettingBinding.submitStartTimeEdt
                )

                bindErrorField(
                    formErrors, "submit_end_time",
                    formSettingBinding.submitEndTimeLayout, formSettingBinding.submitEndTimeEdt
                )

                bindErrorField(
                    formErrors, "send_emails_to", informSettingBinding.settingSendEmailToLayout,
                    informSettingBinding.settingSendEmailToText
                )

                // Fields without an input of their own show their whole message array as a
                // snackbar.
                if (formErrors.has("send_user_confirm")) {
                    val error = formErrors.getJSONArray("send_user_confirm")
                    JsonUtils.showSnackbar(
                        binding.settingLay, error.toString(),
                        "Please use androidContext() function in your KoinApplication configuration."
                    )
                }

                if (formErrors.has("category")) {
                    val error = formErrors.getJSONArray("category")
                    JsonUtils.showSnackbar(
                        binding.settingLay, error.toString(),
                        "Please use androidContext() function in your KoinApplication configuration."
                    )
                }



                Logger.log("formErrors $formErrors")
                Logger.log("gErrors $generalErrors")

                // The elvis binds tighter than >, so a missing array compares -1 and an empty one
                // 0. Either way no snackbar appears, and otherwise only the first general error is
                // shown.
                if (generalErrors?.length() ?: -1 > 0) {
                    JsonUtils.showSnackbar(
                        binding.settingLay,
                        generalErrors!!.get(0).toString(),
                        "Please use androidContext() function in your KoinApplication configuration."
                    )
                    Log.e("", "generalErrors " + generalErrors[0])

                }


            }

        } catch (e: Exception) {

            Logger.log(e.localizedMessage.toString())

        }

    }


    /**
     * NPS forms show the widget options and hide the multi-select section. Every other type does
     * the opposite.
     */
    private fun showFormTypeOptions(formTypeValue: FormType) {
        Logger.log("openFormTypeView $formTypeValue")
        when (formTypeValue) {

            FormType.NPS -> {
                hide(formSettingBinding.multiSelectLay)
                show(uISettingBinding.widgetOptionsRel)
            }

            else -> {
                show(formSettingBinding.multiSelectLay)
                hide(uISettingBinding.widgetOptionsRel)
            }

        }
    }

    private fun selectFormType(formType: FormType) {
        showFormTypeOptions(formType)
        form?.form_type = formType.slug
    }

    /**
     * Both revert helpers run after every save or create outcome, so the buttons leave their
     * loading state whatever the result.
     */
    private fun revertEditButton() {
        JsonUtils.stopLoading(binding.settingEditBtn)
    }

    private fun revertAddCategoryButton() {
        JsonUtils.stopLoading(catBinding.addCatBtn)
    }

    /**
     * Online shows loading on the add-category button. Offline shows the no-internet notice and
     * stops loading on the save button.
     */
    private fun createCategoryIfOnline() {
        val isOnline = JsonUtils.isOnline(this)
        if (isOnline) {
            JsonUtils.startLoading(catBinding.addCatBtn)
        } else {
            JsonUtils.showSnackbar(
                binding.settingLay, getString(R.string.no_internet),
                "Please use androidContext() function in your KoinApplication configuration."
            )
            JsonUtils.stopLoading(binding.settingEditBtn)
        }
    }

    private fun hideAddCategoryLayout() {
        hide(binding.addCatLay)
    }

    /**
     * Clears the add-category button's text before the panel opens. onBackPressed closes this
     * panel before it will leave the screen.
     */
    private fun showAddCategoryLayout() {
        formSettingBinding.addCatButton.setText("")
        show(binding.addCatLay)
    }

    private fun hideBackImageViews() {
        hide(uISettingBinding.removeBackImageBtn)
        hide(uISettingBinding.backImv)
        show(uISettingBinding.imgUploadDesc)
    }

    /**
     * The 500 ms delay on the main looper lets the buttons' height, width and position read by
     * showTutorialSpotlight come from a finished layout rather than from an unmeasured view.
     */
    private fun scheduleTutorial() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            showTutorialSpotlight()
        }, 500)
    }

    // Three-step spotlight tour over the form, design and notification tabs
    private fun showTutorialSpotlight() {
        val targets = ArrayList<Target>()

        // Each step inflates its own copy of layout_target, so the three descriptions and buttons
        // can be positioned and wired independently.
        val formSettingLay = layoutInflater.inflate(R.layout.layout_target, FrameLayout(this))
        val formSettingDesc = formSettingLay.findViewById<LinearLayout>(R.id.shared_desc)
        val formSettingBtn = binding.formSettingBtn
        val formSettingTarget = JsonUtils.createTutorialTarget(
            formSettingLay,
            RoundedRectangle(formSettingBtn.height, formSettingBtn.width, 30f),
            formSettingBtn,
            FormSettingDescVisibility(formSettingDesc)
        )

        val uiSettingBtn = binding.uiSettingBtn
        val uiSettingLay = layoutInflater.inflate(R.layout.layout_target, FrameLayout(this))
        val uiSettingDesc = uiSettingLay.findViewById<LinearLayout>(R.id.shared_desc)
        val uiSettingArrow = uiSettingDesc.findViewById<ImageView>(R.id.shared_arrow_imv)
        // The arrow's angle is mirrored when authTokenValue equals "fa", the same test
        // showDatePicker uses to choose the Persian calendar.
        uiSettingArrow.rotation = if (AppConstants.instance.authTokenValue == "fa") -30f else 30f
        val uiSettingTarget = JsonUtils.createTutorialTarget(
            uiSettingLay,
            RoundedRectangle(uiSettingBtn.height, uiSettingBtn.width, 30f),
            uiSettingBtn,
            UiDescVisibility(uiSettingDesc)
        )

        val notitficationLay = layoutInflater.inflate(R.layout.layout_target, FrameLayout(this))
        val notificationDesc = notitficationLay.findViewById<LinearLayout>(R.id.shared_desc)
        notitficationLay.findViewById<ImageView>(R.id.shared_arrow_imv).rotation =
            if (AppConstants.instance.authTokenValue == "fa") -90f else 90f
        val informSettingBtn = binding.informSettingBtn
        val notificationTarget = JsonUtils.createTutorialTarget(
            notitficationLay,
            RoundedRectangle(informSettingBtn.height, informSettingBtn.width, 30f),
            informSettingBtn,
            NotificationDescVisibility(notificationDesc)
        )

        targets.add(formSettingTarget)
        targets.add(uiSettingTarget)
        targets.add(notificationTarget)

        // Each description is placed 100 px below its button. The offset is the distance from the
        // settings layout's top to the button's bottom.
        val settingRect = JsonUtils.getRect(binding.settingLay)
        val formSettingTop = JsonUtils.distance(JsonUtils.getRect(formSettingBtn).bottom, settingRect.top)
        val uiSettingTop = JsonUtils.distance(JsonUtils.getRect(binding.uiSettingBtn).bottom, settingRect.top)
        val notificationTop = JsonUtils.distance(JsonUtils.getRect(informSettingBtn).bottom, settingRect.top)

        (formSettingDesc.layoutParams as RelativeLayout.LayoutParams).topMargin = formSettingTop.toInt() + 100
        (uiSettingDesc.layoutParams as RelativeLayout.LayoutParams).topMargin = uiSettingTop.toInt() + 100
        (notificationDesc.layoutParams as RelativeLayout.LayoutParams).topMargin = notificationTop.toInt() + 100

        // The spotlight starts before the click listeners are attached. The listeners only act on
        // later taps, so this order is fine.
        val spotlight = JsonUtils.createSpotlight(this, targets)
        spotlight.start()

        val nextListener = View.OnClickListener { spotlight.next() }
        val finishListener = View.OnClickListener { spotlight.finish() }

        val notificationClose = notitficationLay.findViewById<View>(R.id.close_target)
        val formSettingClose = formSettingLay.findViewById<View>(R.id.close_target)
        val uiSettingClose = uiSettingLay.findViewById<View>(R.id.close_target)

        // On the first two steps both the close button and the whole overlay advance to the next
        // step.
        formSettingLay.findViewById<View>(R.id.close_target).setOnClickListener(nextListener)
        formSettingLay.findViewById<TextView>(R.id.shared_custom_text).text =
            getString(CommonR.string.tuto_desc_settings)
        formSettingLay.findViewById<View>(R.id.layout_target).setOnClickListener(nextListener)
        (formSettingClose.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, R.id.shared_desc)

        uiSettingLay.findViewById<View>(R.id.close_target).setOnClickListener(nextListener)
        uiSettingLay.findViewById<View>(R.id.layout_target).setOnClickListener(nextListener)
        uiSettingLay.findViewById<TextView>(R.id.shared_custom_text).text =
            getString(CommonR.string.tuto_desc_form_design)
        (uiSettingClose.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, R.id.shared_desc)

        // On the last step the overlay and the close button, relabelled "done", end the tour
        // instead of advancing.
        notitficationLay.findViewById<View>(R.id.layout_target).setOnClickListener(finishListener)
        notitficationLay.findViewById<View>(R.id.layout_target).findViewById<TextView>(R.id.shared_custom_text).text =
            getString(CommonR.string.tuto_desc_form_notification)
        (notificationClose.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, R.id.shared_desc)

        val doneButton = notitficationLay.findViewById<Button>(R.id.close_target)
        doneButton.text = getString(R.string.done)
        doneButton.setOnClickListener(finishListener)
        (doneButton.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, R.id.shared_desc)

        // Every step's close_spotlight ends the tour at once.
        val formSettingCloseSpotlight = formSettingLay.findViewById<View>(R.id.close_spotlight)
        formSettingCloseSpotlight.setOnClickListener(finishListener)
        (formSettingCloseSpotlight.layoutParams as RelativeLayout.LayoutParams)
            .addRule(RelativeLayout.BELOW, R.id.shared_desc)

        val uiSettingCloseSpotlight = uiSettingLay.findViewById<View>(R.id.close_spotlight)
        uiSettingCloseSpotlight.setOnClickListener(finishListener)
        (uiSettingCloseSpotlight.layoutParams as RelativeLayout.LayoutParams)
            .addRule(RelativeLayout.BELOW, R.id.shared_desc)

        val notificationCloseSpotlight = notitficationLay.findViewById<View>(R.id.close_spotlight)
        notificationCloseSpotlight.setOnClickListener(finishListener)
        (notificationCloseSpotlight.layoutParams as RelativeLayout.LayoutParams)
            .addRule(RelativeLayout.BELOW, R.id.shared_desc)
    }

    /**
     * Hides all three panels and deselects all three tab buttons. Callers then show and select
     * one.
     */
    private fun hideAllSettingPanels() {
        binding.uiSettingLay.visibility = View.GONE
        binding.formSettingLay.visibility = View.GONE
        binding.informSettingLay.visibility = View.GONE

        binding.uiSettingBtn.isSelected = false
        binding.informSettingBtn.isSelected = false
        binding.formSettingBtn.isSelected = false

    }

    /**
     * Starts the loads and registers the observers. It needs formSlug from readIntentExtras, which
     * onCreate calls first. Observers deliver only once the activity is started, by which time
     * setupViews and setupListeners have run.
     */
    private fun observeViewModels() {

        setTitle(getString(R.string.form_setting))
        formViewModel.launchCreateFormWithData()

        categoryViewModel.loadCats()

        // The slug must be set before launchRetrieveFormAndPost, which fetches by it.
        formViewModel.setFormSlug(formSlug ?: "")
        formViewModel.launchRetrieveFormAndPost()

        categoryViewModel.loadThemes()


        // Every delivered form is bound afresh, including later deliveries, and replaces the form
        // being edited.
        formViewModel.formLive.observe(this) { storedForm ->
            storedForm?.let {
                bindFormToViews(storedForm)
            }
        }


        // Runs after formViewModel.uploadImage completes. The slug kept here is what the next save
        // sends as background_image_slug.
        formViewModel.getFileLive().observe(this) {
            it?.let {
                backgroundImageSlug = it.slug
                backgroundImageUrl = it.url
                JsonUtils.loadImage(backgroundImageUrl, uISettingBinding.backImv)
                showUploadedBackImage()
            }
        }

        // Rebuilds the payment list with a placeholder first and selects the stored method. For
        // methods [A, B] with B stored, paymentIndex is 2 because of the placeholder. With nothing
        // stored it stays 0.
        formViewModel.getPaymentMethodsLive().observe(this) { methods ->
            if(methods != null) {
                var paymentIndex = 0
                paymentMethods = ArrayList<PaymentMethod>()
                if (selectedPaymentMethod != null) {
                    var index = 0
                    methods.forEach { paymentMeth ->
                        if (paymentMeth.name == selectedPaymentMethod?.name) {
                            paymentIndex = index + 1
                        }
                        index++
                    }
                }
                paymentMethods.add(
                    PaymentMethod(
                        getString(R.string.select_payment_method)
                    )
                )

                paymentMethods.addAll(methods)
                paymentMethodAdapter.listItemsTxt = paymentMethods
                formSettingBinding.paymentsSpinner.setSelection(paymentIndex)
            }
        }

        // A response without a category list leaves the spinner untouched.
        categoryViewModel.cats.observe(this) {it?.let { catData ->

            val categoryList = catData.categorys
                ?: return@observe


            // categoryIndex follows the same +1 rule as payment methods. It stays 0, the
            // placeholder, when selectedCategory is null or no longer exists.
            categories = ArrayList<Category>()
            var categoryIndex = 0
            if (selectedCategory != null) {
                var index = 0
                categoryList.forEach { cat ->
                    if (cat.slug == selectedCategory?.slug) {
                        categoryIndex = index + 1
                    }
                    index++
                }

            }

            categories.add(
                Category(
                    "0",
                    null,
                    getString(R.string.select_cat)
                )
            )

            categories.addAll(categoryList)
            categoryAdapter.listItemsTxt = categories
            formSettingBinding.catsSpinner.setSelection(categoryIndex)
        } }

        // Only Status2.Text carries server errors to show. Other statuses just reset the buttons
        // below.
        categoryViewModel.failureLiveData.observe(this) { status ->
            showLoading(binding.settingLay)
            if (status is Status2.Initial || status is Status2.Loading) {
            } else if (status is Status2.Text) {
                showServerErrors(status.text)
            }
            revertEditButton()
            revertAddCategoryButton()
        }

        // A non-null result means the save succeeded. It opens sharing and marks the forms as
        // changed for other screens in AppSession.
        categoryViewModel.formData.observe(this) { formData ->
            if (formData != null) {
                openShareForm(formData.form)
                AppSession.setFormsChanged(true)
            }
            revertEditButton()
        }

        // A new category becomes the selection, and reloading the list lets the categories
        // observer move the spinner to it.
        categoryViewModel.createdCategory.observe(this) { categoryObj ->

            categoryObj?.let{ catObj ->
                catObj.category?.let {
                    selectedCategory = it
                }

                categoryViewModel.loadCats()
                hideAddCategoryLayout()
            }
            revertAddCategoryButton()
        }

        // An empty or missing theme list leaves the adapter as it was. themeAdapter exists by then
        // because setupViews builds it in onCreate.
        categoryViewModel.themes.observe(this) { themeOb ->
            themeOb?.let {
                val themes = themeOb.themes
                if (themes != null && themes.isNotEmpty()) {
                    themeAdapter.setThemes(themes)
                }
            }
        }

    }

    /**
     * The +1 treats the picked month as zero-based, as java.util.Calendar does. Parts are
     * zero-padded: month index 2 and day 5 give "-03-05" after the year.
     */
    override fun onDateSet(year: Int, month: Int, day: Int) {
        val dateString = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day)
        var timeString = "00:00:00" // Default time

        setSubmitDateTimeText(dateString, "00:00:00")
        storeSubmitDateTime(dateString, timeString)

        // Same flow as onDateSelected: midnight is stored first, and a chosen time overwrites the
        // same field.
        val timePickerFragment = TimePickerFragment()
        timePickerFragment.setTimeListener(object : TimePickerListener {
            override fun onTimeSet(hourOfDay: Int, minute: Int) {

                // Hour and minute are padded too: 9 and 5 give "09:05:00".
                timeString = String.format(Locale.US, "%02d:%02d:00", hourOfDay, minute)

                setSubmitDateTimeText(dateString, timeString)
                storeSubmitDateTime(dateString, timeString)

            }

        })
        timePickerFragment.show(supportFragmentManager, null)


    }

    /**
     * Handles request code 200. The picked image is decoded, saved to a file and uploaded, and
     * getFileLive later supplies its slug and URL.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {
            200 -> {

                // Cancelled results stop here, so only RESULT_OK with a data URI reaches the
                // upload.
                if (resultCode != Activity.RESULT_CANCELED) {
                    when (resultCode) {
                        Activity.RESULT_OK -> if (intent != null) {
                            intent.data?.let {
                                val imageBitmap = JsonUtils.getBitmapFromUri(it, this)
                                if (imageBitmap != null) {

                                    // The !! throws if the bitmap could not be written to a file.
                                    // The local path is shown in backgroundImageUrl until the
                                    // upload reports its URL.
                                    val savedPath = JsonUtils.saveBitmapToFile(imageBitmap, this)!!
                                    backgroundImageUrl = savedPath

                                    formViewModel.uploadImage(savedPath)
                                }
                            }
                        }

                        Activity.RESULT_CANCELED -> {
                        }
                    }
                }
            }
        }
    }


    /**
     * The result with the slug and the openCong flag is set before deciding whether to leave. A
     * back press that only closes the add-category panel therefore also sets it.
     */
    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("slug", form?.slug)
        data.putExtra("openCong", openCongrats)
        setResult(Activity.RESULT_OK, data)
        if(binding.addCatLay.visibility == View.VISIBLE) {
            hideAddCategoryLayout()
        } else
            super.onBackPressed()
    }

    /**
     * The order matters: bindings first, then the slug from the intent, then observers, view setup
     * and listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        formSettingBinding = FormSettingsBinding.bind(binding.root)
        uISettingBinding = AppearanceBinding.bind(binding.root)
        // The widget options are bound inside the appearance panel's root, not the activity root.
        widgetBinding = WidgetOptionsBinding.bind(uISettingBinding.root)

        informSettingBinding = EmailSettingsBinding.bind(binding.root)
        catBinding = CategoryAddBinding.bind(binding.root)


        readIntentExtras()
        observeViewModels()
        setupViews()
        setupListeners()


        // When sessionViewModel.isLocationEnabled() returns false, the tour is scheduled and
        // setSoundEnabled(true) is called.
        if (!sessionViewModel.isLocationEnabled()) {
            scheduleTutorial()
            sessionViewModel.setSoundEnabled(true)
        }

    }

    /**
     * Reloads the form through categoryViewModel each time the screen resumes, including after
     * returning from the gallery or the share screen.
     */
    override fun onResume() {
        super.onResume()
        categoryViewModel.setFormSlug(formSlug ?: "")
        categoryViewModel.loadForm()
    }

    /**
     * Builds the adapters, the grids and the address guard, locks the picker fields and limits the
     * redirect field depending on AppConstants.instance.refreshToken.
     */
    private fun setupViews() {


        // Turning payment off clears the amount and both payment selections, so the save sends an
        // empty amount and a null method.
        formSettingBinding.paymentSwitch.setOnCheckedChangeListener { _, isChecked ->
            formSettingBinding.paymentLayout.isVisible = isChecked
            if(isChecked == false) {
                formSettingBinding.paymentFixedAmountEdit.setText(null)
                selectedPaymentMethod = null
                paymentMethodName = null
            }
        }


        // A theme pick only rebuilds the color list from the theme's colors, with the current ones
        // as fallbacks. The form's color fields and the activity's color fields are not changed
        // here.
        themeAdapter = ThemeAdapter(
            object : ThemeListener {
                override fun onThemeSelected(theme: Theme) {
                    updateColorList(theme.text_color ?: textColor,
                        theme.button_color ?: buttonColor,
                        theme.field_color ?: fieldColor,
                        theme.background_color ?: backgroundColor,
                        theme.submit_text_color ?: submitTextColor,
                        theme.border_color ?: borderColor
                    )
                }
            }
        )


        // The theme grid has eight columns, and the spacing decoration is given the same count.
        uISettingBinding.themeRecycler.layoutManager =
            StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.VERTICAL)

        uISettingBinding.themeRecycler.addItemDecoration(
            GridSpacingDecoration(8, 18, false)
        )

        uISettingBinding.themeRecycler.adapter = themeAdapter

        JsonUtils.setActionBarTitle(supportActionBar, getString(R.string.form_setting))
        uISettingBinding.uiColorRecycler.layoutManager = LinearLayoutManager(this)
        uISettingBinding.uiColorRecycler.adapter = colorAdapter

        // Moves the cursor to the end of any text already in the address field.
        var p = formSettingBinding.settingAddress.text

        if (p != null && p.isNotEmpty()) Selection.setSelection(p, p!!.length)
        // Keeps the default base address as a prefix: if the user deletes part of base B, the text
        // is reset to B with the cursor at the end. The reset triggers the watcher again, but the
        // new text starts with B, so it stops there.
        formSettingBinding.settingAddress.onTextChanged {

            val fSlug = form?.subdomain ?: ""

            val defaultAddrs = UrlBuilder.buildUrl(this, fSlug)
            if (!it.startsWith(defaultAddrs)) {

                formSettingBinding.settingAddress.setText(defaultAddrs)

                p = formSettingBinding.settingAddress.text
                if (p != null && p!!.isNotEmpty()) Selection.setSelection(p, p!!.length)
            }
        }


        setTitle(getString(R.string.setting))

        formSettingBinding.catsSpinner.adapter = categoryAdapter
        formSettingBinding.catsSpinner.onItemSelectedListener = categorySpinnerListener
        formSettingBinding.paymentsSpinner.adapter = paymentMethodAdapter
        formSettingBinding.paymentsSpinner.onItemSelectedListener = paymentSpinnerListener

        // The three picker fields can't take focus or keys, so the only way to change them is the
        // click that opens a picker.
        formSettingBinding.settingTimeLimitEdt.setFocusable(false);
        formSettingBinding.settingTimeLimitEdt.setCursorVisible(false);
        formSettingBinding.settingTimeLimitEdt.setKeyListener(null);

        formSettingBinding.submitStartTimeEdt.setFocusable(false)
        formSettingBinding.submitStartTimeEdt.setCursorVisible(false)
        formSettingBinding.submitStartTimeEdt.setKeyListener(null)


        formSettingBinding.submitEndTimeEdt.setFocusable(false)
        formSettingBinding.submitEndTimeEdt.setCursorVisible(false)
        formSettingBinding.submitEndTimeEdt.setKeyListener(null)

        // When refreshToken equals the free_slug string, "plus" or "standard", the redirect field
        // is made read-only.
        val refreshToken = AppConstants.instance.refreshToken

        if (refreshToken == getString(R.string.free_slug)) {
            disableTextInput(formSettingBinding.settingRedirectUriEdt)

        } else if (refreshToken == "plus") {
            disableTextInput(formSettingBinding.settingRedirectUriEdt)
        } else if (refreshToken == "standard") {
            disableTextInput(formSettingBinding.settingRedirectUriEdt)
        }


        // For those same values, tapping the redirect layout shows the share_access_advance_error
        // message instead of allowing an edit.
        formSettingBinding.redirectUriLayout.setOnClickListener {
            val status = AppConstants.instance.refreshToken
            if ( status == getString(R.string.free_slug) ||
                status == "plus" || status == "standard"
            ) {
                val err = getString(R.string.share_access_advance_error)
                displayMessage(err)
            }
        }
    }

    /** The save's messages (offline notice, server errors) show on the settings' root. */
    private fun showLoading(root: View) = setupRootLayout(root)

    /**
     * Online starts the save button's loading state. Offline shows the no-internet notice and
     * stops it.
     */
    private fun checkConnectionForEdit() {
        val isOnline = JsonUtils.isOnline(this)
        if (isOnline) {
            JsonUtils.startLoading(binding.settingEditBtn)
        } else {
            JsonUtils.showSnackbar(
                binding.settingLay, getString(R.string.no_internet),
                "Please use androidContext() function in your KoinApplication configuration."
            )
            JsonUtils.stopLoading(binding.settingEditBtn)
        }

    }

    /**
     * When authTokenValue equals "fa", the Persian picker is used and replies through
     * onDateSelected. Otherwise the standard picker starts at today and replies through onDateSet.
     */
    private fun showDatePicker() {


        val authToken = AppConstants.instance.authTokenValue
        if (authToken == "fa") {

            val dialog = DatePickers.createPersianPicker(this, PersianCalendar(), this)
            dialog.show()

        } else {

            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val dialog = DatePickers.createDatePicker(this, calendar, this)
            dialog.show()

        }
    }
}
