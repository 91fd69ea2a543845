/*
 * Collects a new buyer's details through a data-bound form and sends the saved buyer's slug back
 * to the screen that opened it. onCreate binds both view models to the layout and wires the state
 * and city spinners. It then starts the state fetch and subscribes to save results, failures and
 * connectivity checks. Picking a state records its slug, selects it in BuyerViewModel and
 * refetches cities, while picking a city records only the city slug. Leaving through back or the
 * close button first asks for confirmation.
 */
package co.cyrobex.invoicehome.buyer.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer

import app.invoice.buyer.BuyerViewModel
import app.invoice.buyer.R
import app.invoice.buyer.databinding.ActivityCreateBuyerBinding
import app.invoice.buyer.ui.adapter.CityAdapter
import app.invoice.buyer.ui.adapter.StateAdapter
import app.invoice.buyer.viewmodel.AddBuyerViewModel
import app.res2.CancelConfirmationCallback
import co.cyrobex.common.state.ResultState
import co.cyrobex.invoicehome.InvoiceBaseActivity
import co.cyrobex.invoicemodel.buyer.addBuyer.AddBuyerData

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CreateBuyerActivity : InvoiceBaseActivity() {
    private val addBuyerViewModel by viewModel<AddBuyerViewModel>()
    private val buyerViewModel by viewModel<BuyerViewModel>()
    private lateinit var binding: ActivityCreateBuyerBinding
    private val stateAdapter = StateAdapter()
    private val cityAdapter = CityAdapter()

    /**
     * Only a true value triggers a fresh online check through activityHelper, and a message is
     * shown only if that check finds the device offline; false is ignored.
     */
    private val internetObserver = Observer<Boolean> {
        when (it) {
            true -> {
                if (!activityHelper.isOnline(this))
                    displayMessage(getString(R.string.no_internet))
            }
            else -> Unit
        }
    }

    /**
     * Every emission clears the loading flag, not only failures, while only a FailureState shows
     * an error.
     */
    private val failureObserver = Observer<ResultState> {
        when (it) {
            is ResultState.FailureState -> renderFailure(it.message)
            else -> Unit
        }
        addBuyerViewModel.loading().value = false
    }

    /**
     * A null value is ignored and the screen stays open; the slug, which may itself be null, goes
     * back under "new_buyer" with RESULT_OK.
     */
    private val savedBuyerObserver = Observer<AddBuyerData> {
        if (it != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("new_buyer", it.buyer?.slug)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    private val stateSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // getItem may return null here, and then a null slug is passed to both view models.
            addBuyerViewModel.setStateSlug(stateAdapter.getItem(position)?.slug)
            buyerViewModel.selectState(stateAdapter.getItem(position)?.slug)
            // The city list is fetched again on each state selection, so it follows the state
            // chosen most recently.
            buyerViewModel.fetchCities()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    private val citySelectedListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                addBuyerViewModel.setCitySlug(cityAdapter.getItem(position)?.slug)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBuyerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            vm = addBuyerViewModel
            buyerViewm = buyerViewModel
            // Without a lifecycle owner, LiveData bound in the layout would not update the views.
            lifecycleOwner = this@CreateBuyerActivity
        }
        setupSpinners()
        observeViewModel()

        setupCloseButton()
    }

    private fun observeViewModel() {
        // The state fetch starts here, before the observers below are attached.
        buyerViewModel.fetchStates()
        addBuyerViewModel.savedBuyer().observe(this, savedBuyerObserver)
        addBuyerViewModel.failure().observe(this, failureObserver)
        addBuyerViewModel.checkInternet().observe(this, internetObserver)
    }

    private fun setupSpinners() {
        val citySpinner = findViewById<AppCompatSpinner>(R.id.city_spinner)
        cityAdapter.let {
            // Each listener reads items from the same adapter instance set on its spinner, so the
            // selected position maps to the shown item.
            citySpinner.adapter = it
            citySpinner.onItemSelectedListener = citySelectedListener
        }
        val stateSpinner = findViewById<AppCompatSpinner>(R.id.state_spinner)
        stateAdapter.let {
            stateSpinner.adapter = it
            stateSpinner.onItemSelectedListener = stateSelectedListener
        }
    }

    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        // A null message shows nothing. A message that is not JSON is logged and shown as it is.
        message?.let {
            try {
                val jObjError = JSONObject(message)
                renderErrors(jObjError)
            } catch (e: Exception) {
                // localizedMessage may be null, which toString turns into the text "null" rather
                // than throwing.
                Timber.d(e.localizedMessage.toString())
                displayMessage(message)
            }
        }
    }

    // Passes the form errors to the view model and shows the general errors as one message
    private fun renderErrors(jObjError: JSONObject) {
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(errors, "form_errors")
        val generalErrors = activityHelper.getJsonArray(errors, "general_errors")
        addBuyerViewModel.setFormErrors(formErrors, activityHelper)
        val error = activityHelper.joinErrors(generalErrors)
        // An empty joined string means there are no general errors, so nothing is shown, though it
        // is still logged.
        if (error.isNotEmpty())
            displayMessage(error)
        Timber.d(error)
    }

    private fun setupCloseButton() {
        findViewById<ImageView>(R.id.buyer_close_btn).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Cancelling keeps the form and its entered data, and finish runs only on confirm.
     */
    override fun onBackPressed() {
        val message = getString(R.string.check_exit_edit_data)
        val confirm = getString(R.string.yes)
        val cancel = getString(R.string.cancel)

        showConfirmDialog(message, confirm, cancel, object : CancelConfirmationCallback {
            override fun onConfirm() {
                finish()
            }
        })
    }
}
