/*
 * Form screen that creates a buyable item through its view model, which is bound into the layout
 * by data binding. Three observed values drive the result: a created item goes back to the caller
 * as the new_buyable extra with RESULT_OK before the screen closes, and errors are shown either as
 * parsed server errors or as raw text. A no-internet signal shows a message only if the device
 * really is offline. Leaving, by back or the close button, first asks for confirmation.
 */
package co.cyrobex.invoicehome.buyable.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.res2.CancelConfirmationCallback
import co.cyrobex.common.state.ResultState
import app.core.invoice.R
import app.core.invoice.buyable.CreateBuyableViewModel
import app.core.invoice.databinding.CreateBuyableBinding
import co.cyrobex.invoicehome.InvoiceBaseActivity
import co.cyrobex.invoicemodel.buyable.createBuyable.CreateBuyableData
import kotlinx.android.synthetic.main.activity_create_buyable.*
import org.json.JSONObject
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CreateBuyableActivity : InvoiceBaseActivity() {

    // View model supplied by the dependency injection container
    private val viewModel: CreateBuyableViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CreateBuyableViewModel>()
    }

    private lateinit var binding: CreateBuyableBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateBuyableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        setupCloseButton()
        observeViewModel()
        setupPriceInput()
    }

    private fun observeViewModel() {
        viewModel.error.observe(this, errorObserver)
        viewModel.created.observe(this, createdObserver)
        viewModel.noInternet.observe(this, noInternetObserver)
    }

    private fun setupPriceInput() {
        activityHelper.formatNumericInput(buyable_unit_price_edt)
    }

    private val noInternetObserver = Observer<Boolean> {
        // Only a true value acts, and connectivity is rechecked here, so no message appears if the
        // device is back online.
        if (it != null && it) {
            if (!activityHelper.isOnline(this))
                displayMessage(getString(R.string.no_internet))
        }
    }

    private val errorObserver = object : Observer<ResultState> {
        override fun onChanged(it: ResultState) {
            if (it != null && it is ResultState.FailureState) {
                showFailureMessage(it.message)
            }
            // Loading is cleared for every state delivered, not just failures.
            viewModel.isLoading.value = false
        }
    }


    private val createdObserver = object : Observer<CreateBuyableData> {
        override fun onChanged(data: CreateBuyableData) {
            data?.let {
                it.product?.let { it1 ->
                    val intent = Intent().apply {
                        putExtra("new_buyable", it1)
                    }
                    setResult(Activity.RESULT_OK, intent)
                }
                // Finish happens even when product is null; then no result is set and the caller
                // gets the default RESULT_CANCELED.
                finish()
            }
            // This still runs after finish, since finish does not end the activity at once.
            viewModel.isLoading.value = false
        }
    }


    private fun showFailureMessage(message: String?) {
        Timber.d("renderFailure $message")
        message?.let {
            // Any error while parsing the message or reading the error fields is caught here,
            // logged and the message shown as it is.
            try {
                // Example: a body holding errors.form_errors and errors.general_errors goes to
                // showServerErrors, while plain text fails to parse here and is shown unchanged.
                val jObjError = JSONObject(it)
                showServerErrors(jObjError)
            } catch (e: Exception) {
                Timber.d(e.localizedMessage.toString())
                displayMessage(it)
            }
        }
    }

    private fun showServerErrors(jObjError: JSONObject) {
        val error = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(error, "form_errors")
        val generalErrors = activityHelper.getJsonArray(error, "general_errors")
        // Field errors are handed to the view model with the helper; general errors are joined and
        // shown only when the joined text is non-empty, though it is logged either way.
        viewModel.setFormErrors(formErrors, activityHelper)
        val errorsString = activityHelper.joinErrors(generalErrors)
        if (errorsString.isNotEmpty())
            displayMessage(errorsString)
        Timber.d(errorsString)
    }

    private fun setupCloseButton() {
        // Closing goes through onBackPressed, so it gets the same confirmation.
        buyable_close_btn.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // super is not called, so the activity finishes only when the user confirms; cancelling
        // keeps the form as it is.
        showConfirmDialog(
            getString(R.string.check_exit_edit_data),
            getString(R.string.yes),
            getString(R.string.cancel),
            object : CancelConfirmationCallback {
                override fun onConfirm() {
                    finish()
                }
            }
        )
    }

}
