/*
 * Shows a form's fields as a list, loaded by the slug passed in the launch intent, and lets the
 * user edit each field in a bottom sheet and push the edited items back to FormViewModel. onCreate
 * reads the intent extras, builds the adapter, then observes the view model and starts the load,
 * in that order, because applyForm writes into the lateinit adapter. Forms from either
 * formDataLive or formLive go through applyForm, which fills the list and header and keeps the
 * form for the menu sheets. A Text status from statusLive is treated as a JSON error body.
 */
package co.cyrobex.form.view.calculator

import app.util.showSnackbar
import app.util.setActionBarTitle
import app.util.loadImage
import app.util.getJsonObject
import app.util.getJsonArray
import app.util.openUrl
import app.util.openActivity
import app.util.joinErrors
import app.util.JsonUtils
import form.adapter.FieldCalculateListener
import form.adapter.FieldClickListener
import form.adapter.FieldsAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LoadingBinding
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import app.color.applyTextColor
import databinding.ActivityCalcBinding
import co.cyrobex.common.Logger
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources6.MenuIds
import app.resources6.StringIds
import app.resources6.ViewIds
import app.result.Status2
import form.share.FormSharer
import form.share.ShareFormNavigator
import app.ui.visibility.hide
import app.util.setTextIfNotNull
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.SettingsViewModel

public class CalculatorActivity : FormBaseActivity(), FormSharer {
    private lateinit var binding: ActivityCalcBinding
    private lateinit var contentBinding: LoadingBinding
    private var slug: String? = null
    private var formName: String? = null
    private lateinit var fieldsAdapter: FieldsAdapter
    private var calcBottomSheet: CalcBottomSheet? = null
    private var calcSettingBottomSheet: CalcSettingBottomSheet? = null
    private var calcInfoBottomSheet: CalcInfoBottomSheet? = null
    private var form: Form? = null

    private val settingsViewModel by viewModel<SettingsViewModel>()
    private val formViewModel by viewModel<FormViewModel>()

    private val formObserver = Observer<Status2?> { handleUiState(it) }

    /**
     * updateStatusView runs on every status. A null status changes nothing else, and a Text status
     * is parsed for errors before the loading view is hidden. Any other status just hides the
     * loading view.
     */
    private fun handleUiState(status: Status2?) {
        updateStatusView(binding.activityCalc)
        status.let {
            when (status) {
                null -> { null }
                is Status2.Text -> {
                    showRenderFailure(status.text)
                    binding.loading.root.hide()
                }
                else -> { binding.loading.root.hide() }
            }
        }
    }

    /**
     * Sends every adapter item, not only the changed ones, under the current slug. The slug!!
     * throws when the intent had no "slug" extra.
     */
    private fun saveFieldUpdates(view: View) {
        Logger.log("fieldsAdapter data -> ${fieldsAdapter.items}")
        formViewModel.setFormSlug(slug!!)
        formViewModel.updateFields(fieldsAdapter.items)
    }

    private fun doNothing() {
    }

    /**
     * Runs for each form either observer delivers, so the latest delivery sets the stored form. A
     * null fields_list becomes an empty list, which clears the adapter. The logo uses logo_url
     * when it is non-null and otherwise falls back to logo.
     */
    private fun applyForm(it: Form) {
        form = it
        val fieldsList = it.fields_list ?: ArrayList()
        fieldsAdapter.setItems(fieldsList)

        with(binding) {
            setTextIfNotNull(formDesc, it.description)
            applyTextColor(formDesc, it.text_color)
            formTitle.text = it.title
            val formUrl = it.logo_url ?: it.logo
            formLogo.loadImage(formUrl)

            // The delayed action is scheduled only when dark mode is off.
            if (!settingsViewModel.isDarkModeEnabled()) {
                scheduleDelayedAction()
            }

            loading.root.hide()
        }
    }

    /**
     * The slug is set before the launch, so the load uses this slug.
     */
    fun loadFormFromNetwork(formSlug: String) {
        formViewModel.setFormSlug(formSlug)
        formViewModel.launchLoadFormWithFields()
    }

    /**
     * The observers use this activity as lifecycle owner, so they stop with it. The load starts
     * only after all three observers are registered. A missing slug is passed on as an empty
     * string rather than failing.
     */
    private fun observeViewModel() {
        formViewModel.apply {
            formDataLive.observe(this@CalculatorActivity) { value ->
                value?.form?.let { applyForm(it) }
            }

            formLive.observe(this@CalculatorActivity) { value ->
                value?.let { applyForm(it) }
            }

            statusLive.observe(this@CalculatorActivity, formObserver)

            loadFormBySlug(slug ?: "")
        }
    }

    private fun setupFieldsList() {
        formName?.let { supportActionBar.setActionBarTitle(it) }

        // The adapter gets a listener that opens a fresh CalcBottomSheet on each field tap,
        // replacing the previous reference.
        fieldsAdapter = FieldsAdapter(formViewModel,
            object : FieldCalculateListener {
                override fun onFieldCalculate(
                    item: Fields,
                    adapterPosition: Int,
                    calculatable: Boolean
                ) {
                    calcBottomSheet = CalcBottomSheet()
                    calcBottomSheet?.configure(
                        calculatable,
                        object : FieldClickListener {
                            // The sheet hands back the edited field, and it replaces the adapter
                            // entry at the same position. For example, editing the field at
                            // position 2 overwrites items[2]. Nothing is sent to the view model
                            // until saveFieldUpdates runs.
                            override fun onFieldClick(item: Fields, adapterPosition: Int) {
                                // update adapter
                                fieldsAdapter.items[adapterPosition] = item
                                fieldsAdapter.notifyItemRangeChanged(
                                    adapterPosition,
                                    fieldsAdapter.items.size
                                )
                                binding.activityCalc.showSnackbar(
                                    getString(StringIds.updates_saved),
                                    "Please use androidContext() function in your KoinApplication configuration."
                                )
                            }
                        },
                        item,
                        slug,
                        adapterPosition
                    )
                    calcBottomSheet?.show(supportFragmentManager, null)
                }
            }
        )

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = fieldsAdapter
        }

        // Tapping the form logo is what saves the edited fields.
        binding.formLogo.setOnClickListener { view ->
            saveFieldUpdates(view)
        }
    }

    private fun showInfoSheet() {
        calcInfoBottomSheet = CalcInfoBottomSheet()
        calcInfoBottomSheet?.show(supportFragmentManager, null)
    }

    private fun showSettingsSheet() {
        calcSettingBottomSheet = CalcSettingBottomSheet()
        // form is still null if no form has arrived yet, and it is passed on as is.
        calcSettingBottomSheet?.bindForm(form, this@CalculatorActivity)
        calcSettingBottomSheet?.show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalcBinding.inflate(layoutInflater)
        val view = binding.root
        contentBinding = LoadingBinding.bind(view)
        setContentView(view)
        readIntentExtras()
        setupFieldsList()
        observeViewModel()
        supportActionBar.setActionBarTitle(getString(StringIds.calculator))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.calc_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each handled id consumes the event. Back navigates only once a form has loaded, but it still
     * returns true when none has.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == ViewIds.setting) {
            showSettingsSheet()
            return true
        }
        if (id == ViewIds.back) {
            form?.let { backHome(it.slug) }
            return true
        }
        if (id == ViewIds.feedback) {
            val supportAddress = getString(StringIds.support_address)
            openUrl(supportAddress)
            return true
        }
        if (id == ViewIds.about) {
            showInfoSheet()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A FormSharer callback. The navigator opens links through openUrl, and opening a form returns
     * to the edit screen for that form's slug.
     */
    override fun onFormShared(form: Form) {
        showSavedDialog(form, object : ShareFormNavigator {
            override fun openUri(uri: String) {
                openUrl(uri)
            }

            override fun openForm(form: Form) {
                backHome(form.slug)
            }
        })
    }

    private fun readIntentExtras() {
        slug = intent.extras?.getString("slug")
        formName = intent.extras?.getString("FORM_NAME")
    }

    /**
     * When JsonUtils.isOnline reports a connection, the saved form is retrieved. Otherwise the
     * load goes through launchLoadFormWithFields. Both paths set the slug first.
     */
    fun loadFormBySlug(formSlug: String) {
        if (JsonUtils.isOnline(this)) {
            formViewModel.setFormSlug(formSlug)
            formViewModel.launchRetrieveForm()
        } else {
            loadFormFromNetwork(formSlug)
        }
    }

    /**
     * A null message is only logged. A message that is not valid JSON, or that lacks the expected
     * keys, throws inside the try and is caught and logged, so the screen keeps running.
     */
    private fun showRenderFailure(message: String?) {
        Logger.log("renderFailure $message")
        if (message != null) {
            try {
                val jObjError = JSONObject(message)
                showFormErrors(jObjError)
            } catch (e1: Exception) {
                Logger.log("${e1.localizedMessage}")
            }
        }
    }

    @Throws(JSONException::class)
    private fun showFormErrors(jObjError: JSONObject) {
        val dataObj = jObjError.getJsonObject("errors")
        val formErrors = dataObj.getJsonObject("form_errors")
        val generalErrors = dataObj.getJsonArray("general_errors")

        val error = generalErrors.joinErrors()
        if (error.isNotEmpty()) {
            Logger.log(error)
        }
    }

    /**
     * The target activity is looked up by class name at runtime, and Class.forName throws
     * ClassNotFoundException if that class is absent. The extras pass the slug together with
     * edit=true.
     */
    private fun backHome(slug: String?) {
        val intent =
            Intent(this, Class.forName("co.cyrobex.formuisetting.edit.EditViewFormActivity"))
        intent.putExtra("slug", slug)
        intent.putExtra("edit", true)
        openActivity(intent)
    }

    /**
     * Posts to the main looper's handler, so the call runs on the UI thread 200 ms later.
     */
    private fun scheduleDelayedAction() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ doNothing() }, 200)
    }

    /**
     * Any touch hides the soft keyboard while some view holds focus. The event is then passed to
     * the normal dispatch, so views still receive the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }
}
