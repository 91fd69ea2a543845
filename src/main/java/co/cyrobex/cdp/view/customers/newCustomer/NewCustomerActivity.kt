/*
 * Builds a new customer from data-bound view-model fields plus tags chosen on a separate screen,
 * then saves it. Views are looked up by id once and memoised in viewCache. Tags travel as a
 * serializable ArrayList under "New_Customer_Tags" both to SelectTagActivity and back. The
 * returned list replaces selectedTags, is shown de-duplicated in the adapter and is pushed to the
 * view model. Tapping OK starts the button spinner and calls save. A result carrying a customer
 * closes this screen and opens that customer's detail. A FailureState message is parsed as a JSON
 * error body and split into field and general errors.
 */
package co.cyrobex.cdp.view.customers.newCustomer

import co.cyrobex.common.config.AdConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.modules.cdp.R
import co.cyrobex.cdp.databinding.ActivityNewCustomerBinding
import app.tags.TagClickListener
import app.modules.cdp.ui.customers.newcustomer.NewCustomerViewModel
import app.tags.TagAdapter
import co.cyrobex.common.state.ResultState
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.cdp.view.customers.detail.CustomerDetailActivity
import co.cyrobex.cdp.view.customers.tags.tagSelect.SelectTagActivity
import co.cyrobex.cdpModel.customer.Customer
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.cdp.view.base.BaseActivity
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class NewCustomerActivity : BaseActivity() {

    /**
     * Keyed by view id. A null lookup is stored but still triggers findViewById on the next call,
     * so only found views are effectively cached.
     */
    private val viewCache = HashMap<Int, View?>()
    private lateinit var tagsAdapter: TagAdapter
    private lateinit var binding: ActivityNewCustomerBinding
    private var selectedTags: ArrayList<Tag> = ArrayList()
    private val viewModel: NewCustomerViewModel by viewModel()
    private val tagRequestCode = 203

    /**
     * For example, the first call for new_customer_btns runs findViewById and stores the result,
     * and later calls in setupListeners return the stored view without searching the layout again.
     */
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if(view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        return view
    }

    private fun updateTagAdapter(checkedTagList: ArrayList<Tag>, tagsAdapter: TagAdapter) {
        // distinct relies on Tag equality and keeps first occurrences, so the adapter shows each
        // tag once while selectedTags, sent to the view model and the selector, keeps any
        // duplicates.
        val distinctList: List<Tag> = checkedTagList.distinct()
        tagsAdapter.collection = distinctList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("requestCode $requestCode")

        if (requestCode == tagRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if(data != null) {
                    val newCustomerTags = data.getSerializableExtra("New_Customer_Tags")
                    if (newCustomerTags != null) {
                        // Only an ArrayList is accepted; due to type erasure the cast cannot check
                        // the element type at runtime.
                        if (newCustomerTags is ArrayList<*>) {
                            selectedTags = newCustomerTags as ArrayList<Tag>
                            // tagsAdapter is lateinit and is set in setupTagList during onCreate,
                            // before any result can arrive.
                            updateTagAdapter(selectedTags, tagsAdapter)
                            viewModel.setSelectedTags(selectedTags)
                        }
                    }
                }
                Timber.d("tagList $selectedTags")
            }
        }
    }

    private fun observeViewModel() {
        viewModel.customerDetail().observe(this, Observer { result ->
            if (result != null) {
                // The spinner stops for any non-null result, even when it carries no customer and
                // the screen stays open.
                stopButtonLoading((getCachedView(R.id.new_customer_btns) as RelativeLayout).findViewById<CircularProgressButton>(R.id.ok_btn))
                val customer = result.customer
                if(customer != null) {
                    AdConfig.setRefreshNeeded(true)
                    // finish only schedules closing this screen, so the detail activity is still
                    // started and the new-customer screen is not left on the back stack.
                    finish()
                    openCustomerDetail(customer)
                }
            }
        })
        viewModel.state().observe(this, Observer { resultState ->
            if (resultState != null) {
                // Every non-null state stops the spinner; only FailureState produces visible
                // errors.
                stopButtonLoading((getCachedView(R.id.new_customer_btns) as RelativeLayout).findViewById<CircularProgressButton>(R.id.ok_btn))
                if (resultState is ResultState.FailureState) {
                    renderFailure(resultState.message)
                }
            }
        })
    }

    fun openCustomerDetail(customer: Customer) {
        val intent = Intent(this, CustomerDetailActivity::class.java)

        intent.putExtra("CUSTOMER_EXTRA_DATA", customer)
        activityHelper.openActivity(this, intent)
    }

    fun openTagSelector() {
        val intent = Intent(this, SelectTagActivity::class.java)
        intent.putExtra("From_New_Customer", true)
        // The current selection is sent under the same key that onActivityResult reads back.
        intent.putExtra("New_Customer_Tags", selectedTags)
        startActivityForResult(intent, tagRequestCode)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewCustomerBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.lifecycleOwner = this
        activityHelper.setupActionBar(supportActionBar, getString(R.string.add_new_customer))
        binding.viewModel = viewModel
        // The order matters: setupTagList creates tagsAdapter and relabels the OK button before
        // observers and click listeners refer to them.
        setupTagList()
        observeViewModel()
        setupListeners()
    }

    /**
     * The shared OK button inside new_customer_btns is relabelled with the save string here, and
     * the tag list gets a vertical layout and an adapter whose clicks do nothing.
     */
    private fun setupTagList() {
        (getCachedView(R.id.new_customer_btns) as RelativeLayout).findViewById<CircularProgressButton>(R.id.ok_btn).text = getString(R.string.save)
        tagsAdapter = TagAdapter(object : TagClickListener {
            override fun onTagClicked(tag: Tag) {
                // Tag clicks are not handled on this screen
            }

        })
        val rv = getCachedView(R.id.new_customer_rv) as RecyclerView
        val layoutManager = LinearLayoutManager(rv.context)
        rv.layoutManager = layoutManager
        rv.adapter = tagsAdapter
    }

    /**
     * The message is expected to be a JSON error body. Non-JSON text or a parse failure is logged
     * and the server-error message is shown.
     */
    fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        try {

            // A null message shows nothing and logs only the null.
            if(message != null) {
                // A non-JSON message throws here, and the catch shows the generic server-error
                // message.
                val jObjError = JSONObject(message)

                showFormErrors(jObjError)
            }
        } catch (e1: Exception) {
            Timber.d(e1.localizedMessage.toString())
            showMessage(getString(R.string.failure_server_error))
        }
    }

    fun showFormErrors(jObjError: JSONObject) {
        // Expects a body shaped like errors.form_errors (per-field) and errors.general_errors
        // (array), read through activityHelper.
        val jSecondObjError = activityHelper.getJsonObject(jObjError, "errors")
        val jFieldErrorObjError = activityHelper.getJsonObject(jSecondObjError, "form_errors")
        val jArrayGeneralError = activityHelper.getJsonArray(jSecondObjError, "general_errors")
        // Tag errors are shown by the activity, and the other field errors are handed to the view
        // model for the bound inputs.
        showFieldErrorMessage(jFieldErrorObjError, "tags")
        viewModel.showFieldErrors(jFieldErrorObjError, activityHelper)

        val generalError = activityHelper.joinErrors(jArrayGeneralError)
        // General errors are joined into one string, and an empty join shows no message.
        if (generalError.isNotEmpty())
            showMessage(generalError)
        // Errors are cleared right after they are displayed.
        viewModel.clearErrors()
    }

    private fun setupListeners() {
        (getCachedView(R.id.new_customer_add_tag_btn) as AppCompatButton).setOnClickListener {
            openTagSelector()
        }

        (getCachedView(R.id.new_customer_btns) as RelativeLayout).findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
            // The spinner started here is stopped by either observer when a result or state
            // arrives.
            startButtonLoading((getCachedView(R.id.new_customer_btns) as RelativeLayout).findViewById<CircularProgressButton>(R.id.ok_btn))
            viewModel.save()
        }
        (getCachedView(R.id.new_customer_btns) as RelativeLayout).findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
            // Cancel behaves like the back button and discards unsaved input.
            onBackPressed()
        }
    }
}
