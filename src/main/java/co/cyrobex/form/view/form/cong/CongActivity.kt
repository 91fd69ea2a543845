/*
 * Runs the screen shown once a form is ready. It offers two ways to share the form's public
 * address. onCreate inflates the layout, reads the intent extras, starts observing the form view
 * model and wires the buttons, in that order. The buttons use the address field that
 * readIntentExtras fills. Copy puts the address on the clipboard and display opens it, both as the
 * DiSPLAY_FORM string followed by the address. Failures reach the screen as ResultState values.
 * The observer hides the loading view and has the error body parsed into its parts and logged.
 */
package co.cyrobex.form.view.form.cong

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import co.cyrobex.form.view.base.FormBaseActivity
import co.cyrobex.common.state.ResultState
import app.base.forms.AppStrings
import app.resources.IdRes
import app.resources.LayoutRes
import app.form.viewmodel.FormViewModel
import org.json.JSONObject
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.Observer
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

class CongActivity: FormBaseActivity(){

    /**
     * Empty until an "address" extra arrives; both buttons ignore clicks while it stays empty.
     */
    private var address: String = ""

    private val viewModel: FormViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FormViewModel>()
    }
    
    /**
     * The loading view on the act_cong root is hidden for every state before the branch runs, so
     * even loading and idle states clear it; only a failure does more.
     */
    private val stateObserver = Observer<ResultState> { state ->
        hideLoading(findViewById<LinearLayout>(IdRes.act_cong))
        when (state) {
            is ResultState.LoadingState -> {
            }

            is ResultState.IdleState -> {
            }

            is ResultState.FailureState -> showErrors(state.message)
            else -> {}

        }
    }

    /**
     * The message must be a JSON object whose "errors" object holds "form_errors" and
     * "general_errors". Both are fetched through the activity helper and only logged. A null
     * message does nothing, and any parse or lookup exception is caught and logged.
     */
    private fun showErrors(errors: String?) {
        Timber.d(errors)
        if (errors != null) {
            try {
                val json = JSONObject(errors)
                val errorObject = jsonUtils().getJsonObject(json, "errors")
                val formErrors = jsonUtils().getJsonObject(errorObject, "form_errors")
                val generalErrors = jsonUtils().getJsonArray(errorObject, "general_errors")
                Timber.d("formErrors $formErrors")
                Timber.d("gErrors $generalErrors")
            } catch (e: Exception) {
                Timber.d(e.localizedMessage.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.layout_cong)
        readIntentExtras()
        initViews()
        observeState()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
    }



    /**
     * The "slug" extra is read and discarded; "title" replaces the activity title.
     */
    private fun readIntentExtras() {
        if (intent.extras != null) {
            intent.extras?.getString("slug")
            intent.extras?.getString("address")?.also {
                    address = it
            }
            intent.extras?.getString("title")?.also {
                title = it
            }
        }
    }

    private fun initViews() {

    }

    private fun observeState() {
            viewModel.getFormState().observe(this, stateObserver)
    }

    private fun setupClickListeners() {
        findViewById<AppCompatButton>(IdRes.cong_copy_address).setOnClickListener {
            if(address.isNotEmpty()){
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip text is the DiSPLAY_FORM string with the address appended directly,
                // with no separator. The snackbar confirming the copy is anchored on the act_cong
                // root.
                val clip = ClipData.newPlainText("address", "${getString(AppStrings.DiSPLAY_FORM)}${(address)}")
                clipboard.setPrimaryClip(clip)
                showMessage(findViewById<LinearLayout>(IdRes.act_cong), getString(AppStrings.form_address_copied))
            }
        }
        findViewById<AppCompatButton>(IdRes.cong_display_form).setOnClickListener {
            if(address.isNotEmpty()){
                // The same prefix-plus-address string is parsed as a URI and handed to any app
                // that handles ACTION_VIEW.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("${(getString(AppStrings.DiSPLAY_FORM))}${address}"))
                startActivity(browserIntent)
            }
        }
    }

}

// The older form screens' helpers under the names this page calls: the form view model's failures as
// states, the loading view of a screen hidden, a message shown on it, the JSON helpers.
private fun FormViewModel.getFormState(): LiveData<ResultState> = failureLiveData.map { ResultState.FailureState(it.text) }

/**
 * Delegates to the base activity's handleProgress with the given root view.
 */
private fun CongActivity.hideLoading(root: View?) = handleProgress(root)

/**
 * Shows the message as a snackbar through the shared activity helper.
 */
private fun CongActivity.showMessage(view: View, message: String) = activityHelper.showSnackbar(view, message)

/**
 * Returns the activity helper itself, so the JSON lookups in showErrors go through it.
 */
private fun CongActivity.jsonUtils() = activityHelper
