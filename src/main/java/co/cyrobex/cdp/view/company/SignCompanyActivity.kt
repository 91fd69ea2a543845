/*
 * Lets the user create a company from a single title field and reacts to the results that the view
 * model reports through two observed streams. Submitting starts the button's loading state and
 * sends a request built from the title. A result that carries a company slug stores that slug in
 * AdConfig and marks a business as selected. Failure bodies are parsed as JSON to show field and
 * general errors. Observers are registered in onCreate before the click listener is set, so every
 * result of a click reaches them.
 */
package co.cyrobex.cdp.view.company

import co.cyrobex.cdp.view.base.setupWindow
import co.cyrobex.cdp.view.base.setupInputLayout
import co.cyrobex.common.config.AdConfig
import android.os.Bundle

import androidx.lifecycle.Observer

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import co.cyrobex.cdp.R
import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdp.viewmodel.company.CompanyViewModel
import co.cyrobex.cdpModel.company.AddCompanyReq
import co.cyrobex.cdpModel.company.detail.CompanyDetailData
import co.cyrobex.common.state.ResultState

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import org.json.JSONObject

import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber


class SignCompanyActivity : BaseActivity() {

    /**
     * Koin's viewModel delegate resolves the view model lazily, on first access, scoped to this
     * activity.
     */
    private val viewModel: CompanyViewModel by viewModel()

    private val signUpObserver = object : Observer<CompanyDetailData> {
        override fun onChanged(signUpValue: CompanyDetailData) {
            Timber.d("observeSignUp=> $signUpValue")

            // Any non-null value finishes the screen, even when company or slug is missing, in
            // which case nothing is saved.
            signUpValue?.let {
                it.company?.let {
                    it.slug?.let {
                        // The slug is saved before the business flag is set, so both are stored
                        // before finish closes the screen.
                        AdConfig.apply {
                            saveSlug(it)
                            setBusinessSelected(true)
                        }
                    }
                }

                finish()
            }
        }
    }

    private val statusObserver = object : Observer<ResultState> {
        override fun onChanged(statusValue: ResultState) {
            Timber.d("$statusValue")
            // NoInternetState stops the button loading, and any other state is ignored.
            when (statusValue) {
                is ResultState.NoInternetState -> {
                    stopButtonLoading(findViewById<CircularProgressButton>(R.id.sign_up_btn))
                }
                is ResultState.FailureState -> {
                    // The failure message is treated as a raw response body, not display text.
                    handleErrorResponse(statusValue.message)
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityHelper.setupWindow(window)
        setContentView(R.layout.activity_sign_company)
        observeViewModel()
        setupListeners()
        activityHelper.setupActionBar(
                supportActionBar, getString(R.string.create_new_company)
        )
        initTitleLayout()
    }

    private fun initTitleLayout() {
        findViewById<TextInputLayout>(R.id.sign_up_company_title_layout).markRequiredInRed()
    }

    private fun observeViewModel() {
        // Both streams are observed with the activity as lifecycle owner, so values arrive only
        // while it is active.
        viewModel.signUpData().observe(this, signUpObserver)
        viewModel.statusData().observe(this, statusObserver)
    }

    private fun handleErrorResponse(json: String?) {
        Timber.d("$json")
        json?.let {
            try {
                // A body that is not a JSON object throws here and is only logged, so no error is
                // shown beyond stopping the button.
                val jObjError = JSONObject(it)
                showServerErrors(jObjError)
            } catch (e: Exception) {
                Timber.d("${e.localizedMessage}")
            }
        }
        // The button stops loading on every failure, whether or not the body parsed.
        val btnRegister = findViewById<CircularProgressButton>(R.id.sign_up_btn)
        stopButtonLoading(btnRegister)
    }

    private fun showServerErrors(jObjError: JSONObject) {
        Timber.d("$jObjError")
        // This expects a body shaped like {"errors":{"form_errors":{...},"general_errors":[...]}}.
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(errors, "form_errors")
        val generalErrors = activityHelper.getJsonArray(errors, "general_errors")
        // Only the "title" key of form_errors is mapped to a field, the title input.
        showFieldError(
                formErrors,
                "title",
                findViewById(R.id.sign_up_company_title_layout),
                findViewById(R.id.sign_up_company_title_edt)
        )
        showGeneralErrors(generalErrors)
    }

    private fun setupListeners() {
        findViewById<CircularProgressButton>(R.id.sign_up_btn).setOnClickListener {
            submitCompany()
            activityHelper.hideKeyboard(this@SignCompanyActivity)
        }
        activityHelper.apply {
            setupInputLayout(
                    findViewById(R.id.sign_up_company_title_layout),
                    findViewById(R.id.sign_up_company_title_edt)
            )
        }
    }

    private fun submitCompany() {
        activityHelper.hideKeyboard(this)
        startButtonLoading(findViewById(R.id.sign_up_btn))
        // The template turns the field's text into a String with no trimming or empty check, so a
        // blank title is still sent.
        val value = "${findViewById<TextInputEditText>(R.id.sign_up_company_title_edt).text}"
        viewModel.createCompany(AddCompanyReq(value))
        viewModel.resetState()
    }
}
