/*
 * Hosts the main screen: a bottom navigation bar bound to one nav host, a second nav host for a
 * filter drawer, and overlay layouts (settings panel, filter list, confirm dialog, message layer)
 * that are opened and closed by toggling view visibility. onCreate runs its setup in a fixed order
 * (content view, toolbar and logo, navigation, click listeners, then view-model observers), so
 * views and nav controllers exist before anything uses them. Company details from MainViewModel
 * fill currentCompany, which later feeds the company screen and the new-customer sheet. Back
 * presses close the topmost overlay first, then return to the home tab, and only then leave the
 * activity.
 */
package co.cyrobex.cdp.view.main

import co.cyrobex.common.config.AdConfig
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdp.view.base.applyStyle
import co.cyrobex.cdp.view.base.initToolbar
import co.cyrobex.cdp.view.base.setupLogo
import co.cyrobex.cdp.view.base.setupMenu
import co.cyrobex.cdp.view.base.slideOut
import co.cyrobex.cdp.view.base.fadeOut
import co.cyrobex.cdp.view.bussiness.BusinessActivity
import co.cyrobex.cdp.view.company.CompanyActivity
import co.cyrobex.cdp.view.customers.field.fieldsManage.ManageFieldsActivity
import co.cyrobex.cdp.view.customers.newCustomer.NewCustomerSheet
import co.cyrobex.cdp.view.customers.tags.tagManage.ManageTagActivity
import co.cyrobex.cdpModel.company.detail.CompanyDetailData
import co.cyrobex.cdpModel.company.list.Company

import co.cyrobex.common.state.ResultState
import app.ui.visibility.hide
import app.ui.visibility.isVisible
import app.ui.visibility.show
import app.core.main.R
import app.form.viewmodel.BusinessViewModel
import app.modules.cdp.view.campaigns.adapter.FilterAdapter
import app.formui.ColorListener
import app.core.main.ui.customers.picker.color.ColorPicker
import co.cyrobex.cdp.view.customers.viewmodel.CustomerListViewModel
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel
import app.core.settings.NotificationSettingsViewModel

import kotlinx.android.synthetic.main.activity_main.*

import org.json.JSONObject

import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Public methods let hosted screens open overlays, sheets and other activities, while the private
 * fields below track which overlays are open.
 */
class CdpMainActivity : BaseActivity() {


    /**
     * Null until a company detail with a non-null company arrives, and passed on as is, so the
     * new-customer sheet or company screen gets null if opened before that.
     */
    private var currentCompany: Company? = null
    /**
     * Read by hideFilterNav, which closes the filter drawer only while this is false.
     */
    private var filterNavVisible = false
    /**
     * Set by showFilterNav and cleared by hideFilterNav; onBackPressed uses it to decide whether
     * Back closes the filter drawer.
     */
    private var filterOpen = false
    /**
     * Replaced by a new sheet on every showNewCustomerSheet call.
     */
    private var customerSheet: NewCustomerSheet? = null

    /**
     * Koin resolves these lazily on first access and scopes them to this activity.
     */
    private val filterViewModel: CustomerListViewModel by viewModel()

    private val profileViewModel: FieldViewModel by viewModel()

    private val businessViewModel: BusinessViewModel by viewModel()

    /**
     * Source of the company details, exit events and UI states observed in observeViewModels.
     */
    private val detailViewModel: MainViewModel by viewModel()
    /**
     * Supplies the page-change numbers and the login check used at start-up.
     */
    private val navViewModel: NotificationSettingsViewModel by viewModel()

    /**
     * Ignores null data and a null company, and keeps the old header text when the title is null.
     * Example: data whose company is titled X sets company_name to X and currentCompany to that
     * company.
     */
    private val companyDetailObserver = Observer { data: CompanyDetailData? ->
        val company = data?.company
        if (company != null) {
            currentCompany = company
            val name = company.title
            if (name != null) {
                company_name.text = name
            }
        }
    }

    /**
     * Shared listener for exit events; it only logs, and only when the value is false.
     */
    private val exitObserver = ExitStateObserver.instance

    /**
     * Refreshes the root layout state on every emission, then turns a FailureState into displayed
     * errors; other states are only logged.
     */
    private val stateObserver = Observer { uiState: ResultState? ->
        updateLayoutState(activity_main)
        Timber.d(uiState.toString())
        when (uiState) {
            is ResultState.FailureState -> {
                renderFailure(uiState.message)
            }
            else -> {}
        }
    }

    /**
     * Hides the soft keyboard on any touch while a view holds focus, then still passes the event
     * on, so normal touch handling is unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (this.currentFocus != null) {
            val imm  = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm .hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Forwards every result to each fragment in the support fragment manager, so hosted fragments
     * can react to results of activities started from here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Closes one layer per press, in this order: settings panel, filter list, filter drawer, then
     * switches to the home tab; only when home is already selected does Back leave the activity.
     */
    override fun onBackPressed() {
        Timber.d("isFilterOpen" + this.filterOpen)
        Timber.d("isFilterOpennot " + !this.filterOpen)
        if (main_setting_lay.isVisible()) {
            hideMainSettings()
        } else if (filter_lay.isVisible()) {
            hideFilterLayout()
        } else if (filterOpen) {
            hideFilterNav()
        } else if (btm_nav.selectedItemId != R.id.home) {
            btm_nav.selectedItemId = R.id.home
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Views from setContentView must exist before the toolbar, navigation and listeners touch
        // them, and navigation is set up before observers may call navigateToCustomers.
        activityHelper.initToolbar(rootView())
        showLogo()
        setupNavigation()
        setupClickListeners()
        observeViewModels()
        handleIntentData()
    }

    /**
     * Reloads the business list only when AdConfig's refresh flag is set, clearing the flag first
     * so later resumes do not reload again; resetNavigation is what sets the flag.
     */
    override fun onResume() {
        super.onResume()
        val languageHolder = AdConfig
        if (languageHolder.needsRefresh()) {
            languageHolder.setNeedsRefresh(false)
            loadBusinessList()
        }
    }

    // The tabs and the filter drawer share the activity's customer list and tag view models.
    // Named apart from the getter of the view-model property it returns.
    @JvmName("getFilterViewModelOf")
    fun getFilterViewModel(): CustomerListViewModel = filterViewModel

    // Named apart from the getter of the view-model property it returns.

    @JvmName("getProfileViewModelOf")

    fun getProfileViewModel(): FieldViewModel = profileViewModel

    fun getToolbarActionBar() = supportActionBar

    /**
     * Cleared after the first navigation to customers, whether it came from here or from a page
     * change in 1..49.
     */
    private var firstNavigation = true
    /**
     * Navigates to the customers tab at most once per activity instance; later calls do nothing.
     */
    fun navigateToCustomersOnce() {
        if (firstNavigation) {
            navigateToCustomers()
            firstNavigation = false
        }
    }

    /**
     * Slides the bottom navigation out and hides it; called when the filter drawer opens, and
     * showBottomNav brings it back.
     */
    private fun showBottomNavView() {
        activityHelper.run {
            slideOut(btm_nav)
            btm_nav.hide()
        }
    }


    /**
     * Also removes the shadow foreground that showFilterLayout puts on the main content, so the
     * two must stay paired.
     */
    fun hideFilterLayout() {
        activityHelper.run {
            slideOut(filter_lay)
            main_content.foreground = null
            filter_lay.hide()
        }
    }

    /**
     * Clears the title so a later showDialog starts from an empty message.
     */
    private fun hideDialog() {
        dialog_lay.findViewById<TextView>(R.id.dialog_fragment_title_text).text = ""
        dialog_lay.hide()
    }

    /**
     * Steps the filter graph back once, hides its container and restores the bottom navigation,
     * all only while filterNavVisible is false.
     */
    fun hideFilterNav() {
        if (!filterNavVisible) {
            Navigation.findNavController(this, R.id.filter_nav_host_fragment).navigateUp()
            filter_nav_container.hide()
            showBottomNav()
            filterOpen = false
        }
    }

    private fun hideMagLay() {
        mag_lay.hide()
    }

    private fun hideMainSettings() {
        activityHelper.run {
            fadeOut(main_setting_lay)
            main_setting_lay.hide()
        }
    }

    /**
     * Logs the stored session id, then asks BusinessViewModel to fetch the list.
     */
    private fun loadBusinessList() {
        Timber.d("getBusinessList " + AdConfig.getStoredSessionId())
        businessViewModel.fetchBusinessList()
    }


    /**
     * Reads the launch intent's data URI, if any, and logs it.
     */
    private fun handleIntentData() {
        intent.data?.run {
            val url = toString()
            Timber.d("data ${url}")
            if (url.contains("payment://app.example/order/")) {
            }
        }
    }


    /**
     * Switches to the customers tab and sets the refresh flag, so the next onResume reloads the
     * business list.
     */
    fun resetNavigation() {
        navigateToCustomers()
        AdConfig.setNeedsRefresh(true)
    }


    private fun showLogo() {
        activityHelper.setupLogo(supportActionBar, R.drawable.caltenor_text_logo)
    }

    /**
     * Page numbers 1 to 49 inclusive switch to the customers tab and count as the first
     * navigation; 0, negatives and 50 or more are ignored. Logged-out users are sent to the
     * business screen, yet the observers below are still registered.
     */
    private fun observeViewModels() {
        navViewModel.pageChanges().observe(this,
            Observer { integer ->
                if (integer in 1..49) {
                    navigateToCustomers()
                    firstNavigation = false
                }
            })

        ColorPicker(NoOpColorListener())

        if (navViewModel.isLoggedIn())
            detailViewModel.loadCompanyDetail()
        else {
            openBusinessScreen()
        }

        val loggedIn = detailViewModel.exitEvents()
        loggedIn.observe(this, exitObserver)


        val detail = detailViewModel.companyDetailEvents()
        detail.observe(this, companyDetailObserver)

        val states = detailViewModel.stateEvents()
        states.observe(
            this,
            stateObserver
        )

    }

    private fun onAboutOpened() {

    }

    /**
     * Sets the dialog title to the message and shows it; hideDialog undoes both.
     */
    private fun showDialog(message: String) {
        dialog_lay.findViewById<TextView>(R.id.dialog_fragment_title_text).text = message
        dialog_lay.show()
    }

    /**
     * Builds a fresh sheet with the current company, which is null if company details have not
     * arrived yet.
     */
    fun showNewCustomerSheet() {
        customerSheet = NewCustomerSheet(currentCompany)
        customerSheet?.show(supportFragmentManager, customerSheet?.tag)
    }

    /**
     * Shows the bottom navigation and applies the helper style to it again.
     */
    private fun showBottomNav() {
        btm_nav.show()
        activityHelper.applyStyle(btm_nav)
    }

    private fun openBusinessScreen() {
        val intent = Intent(this, BusinessActivity::class.java)
        activityHelper.openActivity(this, intent)
    }

    /**
     * Puts a shadow foreground over the main content while the filter list is visible;
     * hideFilterLayout removes it.
     */
    fun showFilterLayout() {
        main_content.foreground = resources.getDrawable(R.drawable.back_shadow)
        filter_lay.show()
        activityHelper.applyStyle(campaign_filter_recycler)
    }

    /**
     * Passes currentCompany and the sync choice as extras; the settings company row opens this
     * with sync false.
     */
    fun openCompanyScreen(sync: Boolean) {
        val intent = Intent(this, CompanyActivity::class.java)
        intent.putExtra("COMPANY_DATA_EXTRA", currentCompany)
        intent.putExtra("sync_contacts", sync)
        activityHelper.openActivity(this, intent)
    }

    /**
     * Selects the customers item through NavigationUI on the main nav host.
     */
    fun navigateToCustomers() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // As the customers tab itself does, so the home tab can be picked again afterwards.
        NavigationUI.onNavDestinationSelected(btm_nav.menu.findItem(R.id.customer), navController)
    }


    /**
     * Marks the drawer open before navigating, then shows the drawer and hides the bottom
     * navigation; hideFilterNav reverses these steps.
     */
    fun showFilterNav() {
        filterOpen = true
        Navigation.findNavController(this, R.id.filter_nav_host_fragment).navigate(R.id.filter)
        filter_nav_container.show()
        showBottomNavView()
    }

    fun openManageFields() {
        val intent = Intent(this, ManageFieldsActivity::class.java)
        activityHelper.openActivity(this, intent)
    }

    fun openManageTags() {
        val intent = Intent(this, ManageTagActivity::class.java)
        activityHelper.openActivity(this, intent)
    }

    /**
     * Treats the failure message as a JSON object; a null message is ignored, and text that fails
     * to parse, or any exception while showing errors, is only logged, so the user sees nothing in
     * those cases.
     */
    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        if (message != null) {
            try {
                showErrors(JSONObject(message))
            } catch (ex: Exception) {
                Timber.d(ex.localizedMessage.toString())
            }
        }
    }

    /**
     * Attaches the adapter and a vertical linear layout manager before handing the items to the
     * adapter.
     */
    fun setupFilterList(filterAdapter: FilterAdapter, filters: ArrayList<String>) {
        campaign_filter_recycler.adapter = filterAdapter
        campaign_filter_recycler.layoutManager = LinearLayoutManager(this)
        filterAdapter.setItems(filters)

    }

    /**
     * Reads errors.form_errors and errors.general_errors; the form error under the key file goes
     * to displayMessage unconditionally, while the joined general errors are shown only when not
     * empty. Example: {"errors":{"general_errors":["A","B"]}} shows the text joinErrors builds
     * from A and B.
     */
    private fun showErrors(jObjError: JSONObject?) {
        val jObjErrors = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(jObjErrors, "form_errors")
        val generalErrors = activityHelper.getJsonArray(jObjErrors, "general_errors")
        Timber.d(formErrors.toString())
        displayMessage(activityHelper.getString(formErrors, "file"))
        val message = activityHelper.joinErrors(generalErrors)
        if (message.isNotEmpty()) {
            displayMessage(message)
        }
        Timber.d(message)
    }

    /**
     * A tap on the filter list's backdrop closes it; the message layer closes on a tap on itself
     * or on msg_btn.
     */
    private fun setupClickListeners() {
        setupMenuClickListeners()

        filter_lay.setOnClickListener {
            hideFilterLayout()
        }

        main_chat_btn.setOnClickListener(ChatButtonClickListener.instance)

        mag_lay.setOnClickListener {
            hideMagLay()
        }

        msg_btn.setOnClickListener {
            hideMagLay()
        }

    }

    /**
     * Sets the graph before binding the bottom navigation, registers the destination listener,
     * then selects home so home is the first tab shown; the !! assumes the layout contains the nav
     * host fragment.
     */
    private fun setupNavigation() {
        val navController: NavController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.setGraph(R.navigation.navigation)
        NavigationUI.setupWithNavController(btm_nav, navController)
        activityHelper.setupMenu(btm_nav.menu, this)
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.run {
            findNavController().addOnDestinationChangedListener(DestinationChangedListener.instance)
        }
        btm_nav.selectedItemId = R.id.home

    }


    /**
     * The exit row opens the confirm dialog; cancel, OK and a tap on the dialog backdrop each just
     * hide it.
     */
    private fun setupMenuClickListeners() {
        profile_info_lay.setOnClickListener(ProfileInfoClickListener.instance)

        about_btn.setOnClickListener {
            onAboutOpened()
        }
        setting_company_lay.setOnClickListener {
            openCompanyScreen(false)
        }
        exit_lay.setOnClickListener {
            showDialog(getString(R.string.exit_from_account))
        }


        dialog_lay.findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
            hideDialog()
        }

        dialog_lay.findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
            hideDialog()
        }

        dialog_lay.setOnClickListener {
            hideDialog()
        }
    }

    private class DestinationChangedListener() : NavController.OnDestinationChangedListener {

        companion object {
            val instance = DestinationChangedListener()
        }

        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            when (destination.id) {
                R.id.home -> {
                }
                R.id.customer -> {
                }
                R.id.contacts -> {
                }
                R.id.coupons -> {
                }
            }
        }
    }

    private class NoOpColorListener : ColorListener {

        override fun onColorSelected(colorCode: String) {

        }
    }

    private class ChatButtonClickListener : View.OnClickListener {

        companion object {
            val instance = ChatButtonClickListener()
        }

        override fun onClick(v: View?) {
        }
    }

    private class ProfileInfoClickListener : View.OnClickListener {
        companion object {
            val instance = ProfileInfoClickListener()
        }

        override fun onClick(v: View?) {
        }
    }

    /**
     * Reacts only to false, which it logs at error level; true values produce no output.
     */
    private class ExitStateObserver : Observer<Boolean> {
        companion object {
            val instance = ExitStateObserver()
        }

        override fun onChanged(it: Boolean) {
            it?.run {
                if (!this) {
                    Log.e("ProfileActivity", "observeExit $this")
                }
            }
        }
    }

}
