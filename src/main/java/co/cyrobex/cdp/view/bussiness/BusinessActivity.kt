/*
 * Picks the business whose company becomes active after login, then closes. onCreate reads the
 * stored session flag, wires the retry and Next buttons, starts the list request and attaches
 * observers to the view model's list and state data. With no businesses it goes to company
 * sign-up, and with one it activates that business at once. With several it shows radio buttons
 * and waits for Next. The business identifier lives in AdConfig, while title and logo come from
 * chosenBusiness. Both are set together whenever a business with an identifier is picked, and
 * selectActiveCompany reads them.
 */
package co.cyrobex.cdp.view.bussiness

import co.cyrobex.common.config.AdConfig
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.lifecycle.Observer

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdp.view.company.SignCompanyActivity
import co.cyrobex.model.business.Business
import co.cyrobex.model.business.BusinessListData

import app.modules.main.R
import app.form.viewmodel.BusinessViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import app.core.settings.NotificationSettingsViewModel
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BusinessActivity : BaseActivity() {
    /**
     * Read from AdConfig in onCreate and written back by finishAndSetFlag when the screen closes.
     */
    var sessionFlag = false

    // The business picked last: its title and logo go with the company made active.
    private var chosenBusiness: Business? = null
    val businessViewModel: BusinessViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<BusinessViewModel>()
    }

    val companyViewModel: NotificationSettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<NotificationSettingsViewModel>()
    }

    /**
     * A null answer or a null businesses list is ignored, and the network error view stays as it
     * was.
     */
    val businessListObserver: Observer<BusinessListData?> = Observer { companyListData ->
        if (companyListData != null) {
            hideNetworkError()
            val companies = companyListData.businesses

            if (companies != null) {
                // The sign-up screen replaces this one, so onListReady is not reached.
                if (companies.isEmpty()) {
                    navigateToSignCompany()
                    return@Observer
                } else if (companies.size == 1) {
                    // A lone business is applied and activated without the user choosing:
                    // services, identifier and chosenBusiness are set, then selectActiveCompany
                    // finishes the screen.
                    if ( companies[0].business_services != null) {
                        businessViewModel.setBusinessServices( companies[0].business_services!!)
                    }
                    if ( companies[0].business_identifier != null) {
                        AdConfig.setBusinessIdentifier(companies[0].business_identifier.toString())
                        chosenBusiness = companies[0]
                    }
                    selectActiveCompany()
                } else {
                     // Two or more businesses only fill the radio group here. The company is
                     // activated later by the Next button.
                     populateBusinessRadios(companies)
                }
                onListReady()
            }
        }
    }

    fun selectActiveCompany() {
        val preferenceStore = AdConfig
        Timber.d("activeCompany " + chosenBusiness?.title)
        // The identifier is read from AdConfig and not from chosenBusiness. If chosenBusiness is
        // null, title and logo go out as empty strings.
        companyViewModel.activateCompany(preferenceStore.getBusinessIdentifier(), chosenBusiness?.title ?: "", chosenBusiness?.logo ?: "", true)
        finishAndSetFlag()
    }

    fun loadBusinessList() {
        Timber.d("getBusinessList " + activityHelper.isOnline(this))
        if (activityHelper.isOnline(this)) {
            hideNetworkError()
            // The result arrives through businessListObserver. Whether the request worked is
            // reported through stateObserver.
            businessViewModel.fetchBusinessList()
        } else {
            showNetworkError()
        }
    }

    fun handleIntentData() {
        val data: Uri? = intent.data
        data?.let { uri ->
            uri.toString().let {
                Timber.d("data $uri")
                // Order deep links are detected but not acted on.
                if (it.contains("payment://shop.example/order/")) {
                }
            }
        }
    }


    val stateObserver: Observer<ResultState> = object : Observer<ResultState> {
        override fun onChanged(state: ResultState) {
            // On every state, success or failure, the progress bars under activity_business are
            // hidden before the state is looked at.
            val baseLayout = findViewById<RelativeLayout>(R.id.activity_business)
            updateLayoutState(baseLayout)

            Timber.d("$state")
            if (state is ResultState.FailureState) {
                renderFailure(state.message)
            }

        }

    }

    fun onListReady() {}

    fun initState() {}

    fun observeViewModel() {
        // The fetch starts before the observers attach. LiveData hands its latest value to an
        // observer once it becomes active, so an answer that comes early is not lost.
        loadBusinessList()
        businessViewModel.getBusinessListData().observe(this, businessListObserver)
        businessViewModel.getStateData().observe(this, stateObserver)
    }

    fun navigateToSignCompany() {
        // finish only marks the screen to close. The method goes on, and the sign-up screen is
        // still opened.
        finish()
        val intent = Intent(this, SignCompanyActivity::class.java)
        activityHelper.openActivity(this, intent)
    }

    fun finishAndSetFlag() {
        finish()
        // Stores the sessionFlag value read in onCreate, or any value assigned to it since.
        AdConfig.setSessionFlag(sessionFlag)
    }

    fun showNetworkError() {
        val network = findViewById<View>(R.id.crm_network_lay)
        ViewUtils.show(network)
    }

    fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")

    }

    fun setupRetryButton() {
        val network = findViewById<View>(R.id.crm_network_lay)
        val tryAgainBtn = network.findViewById<View>(R.id.try_again_btn)
        tryAgainBtn.setOnClickListener {
            loadBusinessList()
        }
        // The Next button is wired here as well, so it is ready before any list arrives.
        setupNextButton()
    }

    fun resetNextButton() {
        val nextBtn = findViewById<CircularProgressButton>(R.id.companies_next_btn)
        nextBtn.revertAnimation()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_company_list)

        sessionFlag = AdConfig.getSessionFlag()
        initState()
        // Must run after setContentView, because it looks up crm_network_lay and
        // companies_next_btn in the new layout.
        setupRetryButton()
        observeViewModel()
        handleIntentData()
    }

    override fun onResume() {
        super.onResume()
        val holder = AdConfig
        // The flag is cleared before reloading, so one request to refresh causes only one fetch.
        if (holder.isRefreshRequired()) {
            holder.setRefreshRequired(false)
            loadBusinessList()
        }
    }

    fun populateBusinessRadios(items: ArrayList<Business>) {

        val group: RadioGroup = findViewById(R.id.radiogroup)
        // Old buttons are removed first, so a reload after a refresh does not add duplicates.
        group.removeAllViews()
        group.orientation = RadioGroup.VERTICAL
        // i runs from 1 to the list size, so items[i - 1] covers each business. With three items
        // the indexes are 0, 1 and 2.
        for (i in 1..items.size) {
            val radioButton =
                RadioButton(this)
            radioButton.id = View.generateViewId()
            val business = items[i - 1]
            business.title?.let {
                radioButton.text = it
            }

            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_standard))

            // The first business is made the default choice, matching the radio that is checked
            // below.
            if (i == 1 && business.business_services != null) {
                businessViewModel.setBusinessServices(business.business_services!!)
            }
            if (i == 1 && business.business_identifier != null) {
                AdConfig.setBusinessIdentifier(business.business_identifier.toString())
                chosenBusiness = business
            }

            when(i){
                1 -> { radioButton.isChecked = true
                    // The click listener is attached only after this call, so it does not fire
                    // here. The first business was already applied just above.
                    radioButton.performClick()
                }
            }
            // A tap re-applies that business's services and identifier. A business with a null
            // identifier leaves the earlier identifier and chosenBusiness in place.
            radioButton.setOnClickListener {
                val item = items[i - 1]
                if (item.business_services != null) {
                    businessViewModel.setBusinessServices(item.business_services!!)
                }
                if ( item.business_identifier != null) {
                    AdConfig.setBusinessIdentifier(item.business_identifier.toString())
                    chosenBusiness = item
                }
            }
            findViewById<RadioGroup>(R.id.radiogroup).addView(radioButton)
        }
    }
    fun hideNetworkError() {
        val network = findViewById<View>(R.id.crm_network_lay)
        ViewUtils.hide(network)
    }

    fun setupNextButton() {
        val nextBtn = findViewById<CircularProgressButton>(R.id.companies_next_btn)
        nextBtn.setOnClickListener {
            // The button animation is reverted before activating, and then the screen closes.
            resetNextButton()
                selectActiveCompany()

        }
    }

}
