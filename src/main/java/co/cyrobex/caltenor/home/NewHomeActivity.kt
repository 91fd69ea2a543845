/*
 * Hosts the signed-in home screen, with a navigation drawer and a bottom bar, and falls back to
 * the sign-up and login flow when no session token is present. A coroutine started in init waits
 * for STARTED, then observeViewModels reacts to WorkspaceViewModel flags: a non-empty token runs
 * setupViews, which builds four tab fragments in main_container and wires the bottom bar, and an
 * empty one runs showSignUp. Tab switches hide currentFragment and show the chosen tab, while
 * sub-lists picked through CategoryPickListener are stacked in main_full_container on the back
 * stack and unwound by handleBackPressed. formFoldersFragment also marks state: null means an auth
 * screen is up, and back handling, configuration changes and showFormFolders branch on it.
 * rateOnExit tells the rate dialogs whether their buttons should finish the activity.
 */
package co.cyrobex.caltenor.home

import co.cyrobex.common.config.AdConfig
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStarted
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.business.ui.BusinessAdapter
import app.business.ui.BusinessClickListener

import app.form.viewmodel.BusinessViewModel
import app.form.viewmodel.MessageViewModel
import app.form.viewmodel.ProfileFormViewModel

import app.res2.ApiService
import app.res2.CancelConfirmationCallback
import app.res2.ColorHasher
import appbar.AppbarListener

import app.services.registry.ServiceRegistry

import co.cyrobex.account.authentication.MobileLoginFragment
import co.cyrobex.account.authentication.SignFragment
import co.cyrobex.account.authentication.forgotPass.ForgotPassFragment
import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.features.inviteFriends.InviteFriendsActivity
import co.cyrobex.features.plan.PlanActivity
import co.cyrobex.features.plan.biling.BillingActivity
import co.cyrobex.form.view.form.templates.TemplatesFragment
import co.cyrobex.form.view.home.FormFoldersBaseFragment
import co.cyrobex.form.view.home.FormFoldersFragment
import co.cyrobex.form.view.home.SubFoldersFragment
import co.cyrobex.form.view.search.SearchFragment
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.intro.IntroActivity
import co.cyrobex.model.business.Business

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging

import formview.CategoryPickListener

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import co.cyrobex.common.Logger
import app.login.LoadingView

import app.invite.list.UserViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.profile.ProfileViewModel

import app.resources4.WorkspaceViewModel

import app.util.AppConstants
import app.util.JsonUtils

import viewbinding.ActivityHomeBinding

import app.ui.visibility.hide
import app.ui.visibility.show
/**
 * Passes itself as the pick listener to every folder fragment it creates, so nested picks come
 * back through onFolderPicked and onCategoryPicked.
 */
class NewHomeActivity : BaseAppCompatActivity(), CategoryPickListener  {
    /**
     * Created in onCreate; onPostCreate and onOptionsItemSelected depend on it being set by then.
     */
    lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    /**
     * Written only by the token listener in setupNotifications; stays null if the fetch fails.
     */
    private var fcmToken: String? = null
    /**
     * Its LiveData flags and workspaceFlow drive most navigation here: restarts, the tab switch,
     * the intro redirect, and the choice between setupViews and showSignUp.
     */
    private val viewModel by viewModel<WorkspaceViewModel>()
    private val settingsViewModel by viewModel<MessageViewModel>()
    private val accountViewModel by viewModel<BusinessViewModel>()
    private val prefsViewModel by viewModel<UserViewModel>()
    private val profileViewModel by viewModel<ProfileViewModel>()
    private val formsViewModel by viewModel<ProfileFormViewModel>()
    /**
     * Set in setupFragments or showHomeFragment and cleared in showSignUp, so null means the auth
     * flow is showing.
     */
    private var formFoldersFragment: FormFoldersFragment? = null
    private var templatesFragment: TemplatesFragment? = null
    private var sharedFragment: SubFoldersFragment? = null
    private var loginFragment: SignFragment? = null
    private var signUpFragment: SignFragment? = null
    private var searchFragment: SearchFragment? = null
    /**
     * The fragment each tab switch and category pick hides; those transactions dereference it with
     * !!, so it must be assigned before the first one runs.
     */
    private var currentFragment: Fragment? = null
    /**
     * True when the rate prompt comes from leaving the app, so the later, no-thanks and cancel
     * buttons close the activity; a workspace switch sets it false.
     */
    private var rateOnExit = false
    private var userDialog: UserDialog? = null
    private var selectLangSheet: SelectLangSheet? = null
    lateinit var binding:ActivityHomeBinding
    lateinit var drawerLayout:DrawerLayout
    lateinit var navigationView:NavigationView
    lateinit var toolbar: Toolbar
    /**
     * One manager shared by every transaction, back-stack count and pop in this class.
     */
    private val fm: FragmentManager = supportFragmentManager
    private val adsManager: ApiService by inject()

    init {
        // Observe the view models once the lifecycle allows it, then request the ad
        lifecycleScope.launch {
            // whenStarted suspends until the lifecycle reaches STARTED, so the observers and
            // intent extras are handled after onCreate has inflated the binding they touch.
            this@NewHomeActivity.whenStarted {
                observeViewModels()
                handleIntentExtras()
            }
            // Reached only after the whenStarted block finishes, so the ad request follows the
            // first observation pass.
            onIdle()
            showInterstitialAd()
        }
    }

    /**
     * The folder is passed on as is. The back-stack entry "subTemplatesFragment"
     * lets back leave the sub-list, and the bottom bar stays hidden until showHomeFragment shows
     * it again.
     */
    override fun onFolderPicked(folder: String?) {
        val fr: Fragment = TemplatesFragment.newInstance(folder ?: "")
        fm.beginTransaction().setTransition(TRANSIT_FRAGMENT_OPEN)
            .add(R.id.main_full_container, fr, "subTemplatesFragment")
            .addToBackStack("subTemplatesFragment")
            .commit()
        // Unlike onCategoryPicked, the current tab fragment is not hidden, so the template list is
        // laid over it in the full-screen container.
        hideBottomNav(binding.bottomNavigationView)
    }

    /**
     * Each pick adds a new SubFoldersFragment over the hidden current tab, so picking two levels
     * deep leaves two back-stack entries that back pops one at a time.
     */
    override fun onCategoryPicked(catSlug: String, catTitle: String, move: Boolean, shared_list: Boolean) {
        val fragment: FormFoldersBaseFragment = SubFoldersFragment().newInstance(catSlug, catTitle, move, shared_list)
        fragment.setPickListener(this)
        fm.beginTransaction().setTransition(TRANSIT_FRAGMENT_OPEN)
            .add(R.id.main_full_container, fragment, "subFoldersFragment")
            .addToBackStack("subFoldersFragment")
            .hide(currentFragment!!)
            .commit()
        hideBottomNav(binding.bottomNavigationView)
    }

    /**
     * Only the data path is checked, and setIntent is not called, so handleIntentExtras still sees
     * the extras of the intent that created the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val data: Uri? = intent?.data
        val path = data?.path
        if (path != null && path.contains(AppConstants.successStatus)) {

            val tracker = analytics()
            tracker.logFirebaseEvent(AppConstants.paymentEvent)
             // The same payment event goes to both the Firebase and AppsFlyer loggers.
             analytics().logAppsFlyerEvent(AppConstants.paymentEvent)
        }
    }

    /**
     * Reapply locale and layout direction after a configuration change
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies locale and direction without recreating the activity; only the exact value
        // "fa" in AppConstants.authTokenValue gives RTL, and any other value, null included, gives
        // LTR.
        Logger.log("onConfigurationChanged ")

        // Reapply locale
        AdConfig.applyLocale(this)

        // Handle RTL/LTR layout direction
        if (AppConstants.authTokenValue == "fa") {
            JsonUtils.setLayoutDirection(window, View.LAYOUT_DIRECTION_RTL)
        } else {
            JsonUtils.setLayoutDirection(window, View.LAYOUT_DIRECTION_LTR)
        }

        // Delayed sign up redirect
        Handler(Looper.getMainLooper()).postDelayed({
            if (formFoldersFragment == null) {
                showSignUp()
            }
        }, 200)
    }

    /**
     * Handle back button press
     */
    fun handleBackPressed() {
        // Example: with two sub-folder screens stacked, the count is 2 and the first branch pops
        // one; with 1 left, the second branch pops it and restores the home tab; with 0 while
        // another tab shows, the pop does nothing and home is shown.
        val backStackCount = fm.backStackEntryCount
        Logger.log("handleBackPressed $backStackCount")
        Logger.log("fragmentHome != null ${formFoldersFragment != null}")
        Logger.log("fragmentHome?.isVisible ${formFoldersFragment?.isVisible}")

        when {
            // The activity's own callback is registered enabled and never disabled here, so this
            // branch in practice turns on a count above one.
            onBackPressedDispatcher.hasEnabledCallbacks() && backStackCount > 1 -> {
                fm.popBackStack()
            }

            backStackCount > 0 || (formFoldersFragment != null && formFoldersFragment?.isVisible == false) -> {
                fm.popBackStack()
                showHomeFragment()
            }

            else -> {
                // With no home list (an auth screen is showing) the activity finishes at once.
                // Otherwise finishing is skipped while the rate dialog is up, and its buttons
                // other than rate now finish the activity.
                rateOnExit = true
                if (formFoldersFragment == null || !showRateAppIfNeeded()) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set locale before super.onCreate
        AdConfig.applyLocale(this)
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every back press goes through handleBackPressed, so the platform's default finish never
        // runs directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })

        drawerLayout = binding.homeDrawerLayout
        navigationView = binding.drawerNav
        // The same string resource serves as both the open and close accessibility description.
        actionBarDrawerToggle = ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name )
        toolbar = findViewById(R.id.home_toolbar)
        setSupportActionBar(toolbar)
        // The menu icon sits where the up arrow would be; its clicks are routed to the drawer by
        // setupDrawer.
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu)
        }
        setupDrawer()

        // When the workspace is marked dirty, the ServiceRegistry modules are unloaded and
        // reloaded, every activity in the task is finished, and a fresh home activity is started.
        viewModel.dirtyFlag.observe(this) { isDirty ->
            if (isDirty == true) {
                dependencyGraph().unloadModules(ServiceRegistry.modules())
                dependencyGraph().loadModules(ServiceRegistry.modules())
                finishAffinity()
                JsonUtils.openActivity(this, Intent(this, NewHomeActivity::class.java))
            }
        }
        // Selecting the apps item runs the bottom-bar listener set in setupBottomNav, which shows
        // the templates fragment.
        viewModel.loadingFlag.observe(this) { isDirty ->
            if (isDirty == true) {
               selectAppsTab()
            }
        }

    }

    /**
     * The toggle is added as a listener so the menu icon follows the drawer; each drawer row
     * closes the drawer before acting.
     */
    fun setupDrawer() {
        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {

            }

            // Collapses the business list so the drawer always reopens with it hidden.
            override fun onDrawerClosed(drawerView: View) {
                binding.businessRv.hide()
            }

            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

        })


        binding.navUpgradeAccount.setOnClickListener {
            drawerLayout.close()
           openSubscription()

        }
        binding.navInviteFriends.setOnClickListener {
            drawerLayout.close()
           openInviteFriends()

        }
        binding.navSupport.setOnClickListener {
            drawerLayout.close()
           val email =  getString(R.string.support_address)
           JsonUtils.openUrl(this, email)

        }
        binding.navAbout.setOnClickListener {
            drawerLayout.close()
           val site =  getString(R.string.ABOUT_US)
           JsonUtils.openUrl(this, site)

        }
        binding.navChangeLang.setOnClickListener {
            drawerLayout.close()
           showLanguageSheet()

        }
        binding.navLogout.setOnClickListener {
            drawerLayout.close()
           confirmLogout()

        }
        // Opens the drawer directly on toolbar navigation clicks instead of going through
        // onOptionsItemSelected.
        toolbar.setNavigationOnClickListener {
            drawerLayout.open()
        }
    }

    private fun observeSessionState() {
        // Observes the profile only to log it; no view is updated here.
        formsViewModel.profileLiveData.observe(this) { profile ->
            Logger.log(profile.toString())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }


    /**
     * Only items the drawer toggle consumes are handled; any other item returns false without
     * calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            true
        }else false
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Syncs the menu icon with the drawer's restored open or closed state once the view
        // hierarchy is ready.
        actionBarDrawerToggle.syncState()
    }

    /**
     * Show Rate App dialog
     */
    private fun showRateAppIfNeeded(): Boolean {
        // Mode 0 is private mode; confirmLogout clears this same file, so after logging out the
        // prompt can appear again.
        val prefs = getSharedPreferences("apprater", 0)
        var showDialog = false

        // Returns true only when the dialog is shown, which handleBackPressed uses to hold off
        // finishing.
        if (!prefs.getBoolean("dontshowagain", false)) {
            showDialog = true
            val editor = prefs.edit()
            showRateDialog(editor)
            // No edit is pending yet, so this writes nothing; the buttons later put the flag on
            // this same editor and commit it.
            editor.apply()
        }


        return showDialog
    }

    private fun openMarketPage() {
        val marketUri = Uri.parse("market://details?id=co.cyrobex.caltenor")
        val intent = Intent(Intent.ACTION_VIEW, marketUri)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles the market scheme; the listing is not opened.
        }
    }

    /**
     * Show rate dialog
     */
    private fun showRateDialog(editor: SharedPreferences.Editor?) {
        // The first step asks whether the user likes the app; OK moves to showRateAppDialog with
        // the same editor, and dismissing by tapping outside sets no flag and leaves the activity
        // open.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.do_you_like_us)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            showRateAppDialog(editor)
        }
        // With rateOnExit, onBackPressed re-enters handleBackPressed; the flag is now committed,
        // so showRateAppIfNeeded returns false and the activity finishes.
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            editor?.apply {
                putBoolean("dontshowagain", true)
                commit()
            }
            dialog.cancel()
            if (rateOnExit) onBackPressed()
        }

        val dialog = builder.create()
        // Buttons exist only once the dialog is shown, so their colors are set in the show
        // listener.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(Color.BLACK)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(Color.GRAY)
        }
        dialog.show()
    }

    /**
     * Show rate app dialog
     */
    private fun showRateAppDialog(editor: SharedPreferences.Editor?) {
        // The second step has three buttons and takes the editor passed down from showRateDialog.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.rate_this_app_desc))

        // Rate now commits the flag and opens the store but never finishes the activity, even with
        // rateOnExit set.
        builder.setPositiveButton(getString(R.string.rate_now)) { dialog, _ ->
            editor?.apply {
                putBoolean("dontshowagain", true)
                commit()
            }
            openMarketPage()
            dialog.cancel()
        }

        // Later leaves the flag unset, so the prompt returns on the next exit or workspace switch.
        builder.setNeutralButton(getString(R.string.later)) { dialog, _ ->
            dialog.cancel()
            if (rateOnExit) finish()
        }

        // The flag is committed, so the prompt is not shown again; on exit the activity finishes.
        builder.setNegativeButton(getString(R.string.no_thanks)) { dialog, _ ->
            dialog.cancel()
            editor?.apply {
                putBoolean("dontshowagain", true)
                commit()
            }
            if (rateOnExit) finish()
        }

        builder.create().show()
    }

    /**
     * Open form row from intent
     */
    private fun openFormRow(row: String, form: String) {
        // The activity class is resolved by name at runtime; Class.forName throws
        // ClassNotFoundException if AppConstants.summaryActivity names no class.
        val intent = Intent(this, Class.forName(AppConstants.summaryActivity)).apply {
            putExtra("slug", form)
            putExtra("open_row", row)
        }
        JsonUtils.openActivity(this, intent)
    }

    /**
     * Handle intent extras
     */
    private fun handleIntentExtras() {
        // With no extras it returns before reading or clearing AppConstants.extraParams, so any
        // pending deep-link values stay set.
        val bundle = intent.extras ?: return
        for (key in bundle.keySet()) {
            Logger.log("key . $key")
            Logger.log("keyValue . ${bundle[key]}")
        }

        var row: String? = null
        var form: String? = null
        var page: String? = null
        var actionType: String? = null

        // Check deep link parameters
        val deepLinkParams = AppConstants.extraParams
        // Deep-link values are read first so intent extras with the same keys can override them.
        deepLinkParams?.let { params ->
            row = params["row"]
            form = params["form"]
            page = params["page"]
            actionType = params["action_type"]
        }
        // Cleared so a later start does not reuse the same deep link.
        AppConstants.extraParams = null

        // Override with intent extras
        for (key in bundle.keySet()) {
            // toString turns a null value into the text "null", which never meets the check below.
            val keyValue = intent?.extras?.get(key)
            when (key) {
                "row" -> row = keyValue.toString()
                "form" -> form = keyValue.toString()
                "page" -> page = keyValue.toString()
                "action_type" -> actionType = keyValue.toString()
            }
        }

        // Open summary if conditions are met
        if (actionType == "P" && page == "row" && !row.isNullOrEmpty() && !form.isNullOrEmpty()) {
            // Example: action_type "P", page "row", row "12" and form "abc" open the summary with
            // slug "abc" and open_row "12"; any other action_type or page, or a missing row or
            // form, opens nothing.
            openFormRow(row!!, form!!)
        }
    }

    /**
     * The results arrive through profileViewModel.uiState and businessUiState, which
     * collectHomeFlow and collectBusinessList collect.
     */
    private fun refreshData() {
        profileViewModel.syncSessionId()
        profileViewModel.loadProfile()
        profileViewModel.fetchProfile()
        accountViewModel.fetchCachedBusinesses()
    }
    /**
     * Runs when profileFlag is false or null; only the workspace settings are requested.
     */
    private fun loadBusinesses() {
        viewModel.loadSettings()

    }
    /**
     * All four tab fragments are added to main_container outside the back stack, so back never
     * removes them and tabs switch only by hide and show; home stays visible and becomes
     * currentFragment.
     */
    private fun setupFragments() {
        formFoldersFragment = FormFoldersFragment().newInstance()
        formFoldersFragment!!.setPickListener(this)
        templatesFragment = TemplatesFragment()
        searchFragment = SearchFragment()
        // The shared tab is a SubFoldersFragment with an empty slug, move off and shared_list on.
        sharedFragment = SubFoldersFragment().newInstance("", getString(R.string.form_shared_with_me), false, true)
        sharedFragment?.setPickListener(this)
        currentFragment = formFoldersFragment

        fm.beginTransaction()
            .setTransition(TRANSIT_FRAGMENT_OPEN)
            .add(R.id.main_container, sharedFragment!!, "sharedFragment")
            .hide(sharedFragment!!)
            .commit()

        fm.beginTransaction()
            .setTransition(TRANSIT_FRAGMENT_OPEN)
            .add(R.id.main_container, templatesFragment!!, "fragmentTemplates")
            .hide(templatesFragment!!)
            .commit()
        fm.beginTransaction()
            .setTransition(TRANSIT_FRAGMENT_OPEN)
            .add(R.id.main_container, searchFragment!!, "fragmentSearch")
            .hide(searchFragment!!)
            .commit()
        // Home is added last and not hidden, so it is the only visible tab after setup.
        fm.beginTransaction()
            .setTransition(TRANSIT_FRAGMENT_OPEN)
            .add(R.id.main_container, formFoldersFragment!!, "fragmentHome")
            .commit()

    }
    /**
     * Runs before each auth screen: the app bar is hidden and the ServiceRegistry modules are
     * reloaded.
     */
    private fun prepareTransition() {
        binding.homeAppbar.hide()

        dependencyGraph().unloadModules(ServiceRegistry.modules())
        dependencyGraph().loadModules(ServiceRegistry.modules())

    }
    private fun confirmLogout() {
        val message = getString(R.string.log_out)
        val primaryText = getString(R.string.exit)
        val secondaryText = getString(R.string.cancel)

        showConfirmDialog(message, primaryText, secondaryText, object :
            CancelConfirmationCallback {
            // The access level, or an empty string when null, is passed to unregister the user;
            // the rate prefs are then cleared and the loading overlay shown while the delayed
            // refresh runs.
            override fun onConfirm() {
                val regId = viewModel.getAccessLevel()
                prefsViewModel.unRegisterUser(regId?:"")
                getSharedPreferences("apprater", 0).edit().clear().apply()
                viewModel.startDelayedRefresh()
                binding.businessLoadingLay.show()
            }

        })
    }

    /**
     * Open invite friends
     */
    private fun openInviteFriends() {
        val intent = Intent(this, InviteFriendsActivity::class.java)
        JsonUtils.openActivity(this, intent)
    }

    /**
     * Open subscription
     */
    private fun openSubscription() {
        // The same "fa" check as in onConfigurationChanged picks PlanActivity, and any other value
        // picks BillingActivity.
        val intent =  if (AppConstants.authTokenValue == "fa") {
                Intent(this, PlanActivity::class.java)
        } else {
                Intent(this, BillingActivity::class.java)

        }
        JsonUtils.openActivity(this, intent)
    }

    /**
     * Show language change sheet
     */
    private fun showLanguageSheet() {
        // A new sheet is created on each tap and shown under its own tag.
        selectLangSheet = SelectLangSheet()
        selectLangSheet?.show(supportFragmentManager, selectLangSheet?.tag)
    }

    fun selectAppsTab() {
        binding.bottomNavigationView.setSelectedItemId(R.id.apps)
    }

    /**
     * Runs each time messageFlag emits a non-empty token and when an auth screen calls
     * setLoadingVisible.
     */
    private fun setupViews() {
        binding.businessLoadingLay.show()
        binding.homeAppbar.show()
        showBottomNav(binding.bottomNavigationView)
        // Must precede setupBottomNav, whose tab listener hides currentFragment and shows these
        // fragments through !!.
        setupFragments()
        setupNotifications()
        refreshData()
        // The apps tab is disabled when the active business slug equals AppConstants.guestRole.
        updateAppsMenu(AppConstants.guestRole == (viewModel.getActiveBusinessSlug()))
        collectHomeFlow()
        collectBusinessList()
        collectMainFlow()
        observeSessionState()
        setupBottomNav(binding.bottomNavigationView, fm)
        // The switch starts from isLoggedIn, and each toggle writes the new state to both view
        // models.
        binding.showNotiSwitch.setChecked(viewModel.isLoggedIn())

        binding.showNotiSwitch.setOnCheckedChangeListener { _, isOn ->
            viewModel.setOnlineStatus(isOn)
            formsViewModel.setPushNotif(isOn)
        }
        binding.userImv.setOnClickListener {
            // A new dialog per tap, given the account and profile view models before it is shown.
            userDialog = UserDialog()
           userDialog?.setViewModels(accountViewModel, profileViewModel)
            userDialog?.show(supportFragmentManager, null)
        }

        binding.drawerHeader.setOnClickListener {
            // Tapping the header toggles the business list between VISIBLE and GONE.
            binding.businessRv.visibility = if (binding.businessRv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
     }

    /**
     * Creating a channel whose id already exists does not add a second one, so repeated setup
     * calls are harmless to the channel list.
     */
    private fun setupNotifications() {
        // Create notification channel for Android O+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            )
        }

        // Fetch FCM token
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // On failure fcmToken stays unchanged and nothing is registered.
                    Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }

                // The token is registered with prefsViewModel and stored in viewModel; only
                // whether it arrived is logged, never its value.
                fcmToken = task.result
                fcmToken?.let {
                    prefsViewModel.registerUser(it)
                    viewModel.setToken(it)
                }
                Log.d("msg_token_fmt", if (fcmToken.isNullOrEmpty()) "" else "received")
            }
    }
    /**
     * Launched in lifecycleScope, so collection runs until the activity is destroyed;
     * collectLatest drops an unfinished update when a newer state arrives.
     */
    fun collectHomeFlow() = lifecycleScope
        .launch {
            profileViewModel.uiState.collectLatest {
                // A state without a profile leaves the drawer and profile views as they are.
                it.profile?.let { data ->
                    binding.drawerName.text = data.first_name
                    binding.profileName.text = data.first_name
                    binding.userEmail.text = data.email
                    // The drawer image gets the placeholder before the avatar loads, so a failed
                    // load still shows an image.
                    data.avatar?.let { img->
                        JsonUtils.loadImage(img,  binding.userImv)
                        binding.drawerUserImv.setImageResource( R.drawable.ic_profile_holder)
                        JsonUtils.loadImage(img, binding.drawerUserImv)
                    }

                }
            }
        }

    /**
     * The token is read once when the collector starts and is passed with every list submitted to
     * the adapter.
     */
    fun collectBusinessList() = lifecycleScope
        .launch {
            val token = viewModel.getToken()
            val adapter = BusinessAdapter(object : BusinessClickListener{
                // Picking a workspace makes it current, redraws the drawer header and collapses
                // the list.
                override fun onBusinessSelected(workspace: Business, position: Int) {
                      viewModel.selectWorkspace(workspace)
                        bindBusiness(workspace)
                    binding.businessRv.hide()
                    // Any row after the first offers the rate prompt with rateOnExit false, so its
                    // buttons do not close the activity, and marks the workspace as changed.
                    if(position > 0) {
                        rateOnExit = false
                        showRateAppIfNeeded()
                        viewModel.setChanged(true)

                    }
                    // Example: picking row 0 disables the apps tab; picking row 2 enables it.
                    updateAppsMenu(position == 0)
                }

            })
            binding.businessRv.adapter = adapter
            binding.businessRv.layoutManager = LinearLayoutManager(binding.businessRv.context)
            // Each emitted list is resubmitted in full, and the workspace is restored again on
            // every emission.
            accountViewModel.businessUiState
                .collectLatest {
                    val businesses = it.businessList
                    adapter.submitWorkspaces(businesses, token)
                    // As the other version's business collector did: the stored workspace, else the
                    // first, is the session's until one is picked, and the loading layer goes.
                    (businesses.find { it.slug == AppConstants.deviceId } ?: businesses.firstOrNull())?.let {
                        viewModel.restoreWorkspace(it)
                        binding.businessLoadingLay.hide()
                    }
                }
        }

    private fun updateAppsMenu(isGuest: Boolean) {
        val item = binding.bottomNavigationView.menu.findItem(R.id.apps)
        // A disabled item stays visible but cannot be selected.
        item?.isEnabled = !isGuest
    }


    /**
     * Each non-null workspace redraws the drawer header; null values are ignored.
     */
    fun collectMainFlow() = lifecycleScope
        .launch {
            viewModel.workspaceFlow
                .collectLatest {
                    it?.let {
                        bindBusiness(it)
                    }
                }
        }

    private fun bindBusiness(workspace: Business){
        // Populate drawer header
        val name = workspace.title
        binding.businessName.text = name ?: ""
        val logo = workspace.logo
        // The placeholder goes in first so the previous workspace's image is not left behind while
        // the logo loads.
        binding.drawerBusinessImv.setImageResource(R.drawable.ic_profile_holder)
        JsonUtils.loadImage(logo,  binding.drawerBusinessImv)
            if (!logo.isNullOrEmpty()) {
                JsonUtils.loadImage(logo,  binding.drawerBusinessImv)
            }else{
            // Without a logo the slug, or an empty string when it is null, is hashed to a color.
            val color = ColorHasher.hashColor(workspace.slug?:"")

            // The color drawable is applied only on API 26 and above; below that the placeholder
            // remains.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.drawerBusinessImv.setImageDrawable(
                    ColorDrawable(Color.argb(color.alpha, color.red, color.green, color.blue))
                )
            }
            // Example: the title "acme" shows "A" as the letter; a null or empty title leaves the
            // letter unchanged.
            name?.let {current ->
                if (current.isNotEmpty()) {
                    val c = current.toCharArray()
                    binding.businessNameLetter.text = if (c.isNotEmpty()) c[0].uppercaseChar().toString() else  " "

                }
            }
        }
    }
    private fun setupBottomNav(bnv: BottomNavigationView, fm: FragmentManager) {
        // Clear and inflate menu
        bnv.menu.clear()
        // The menu is cleared before inflating so repeated setup does not duplicate the items.
        bnv.inflateMenu(R.menu.home_menu)
        bnv.setBackground(null)
        // The third item is disabled, so it cannot be selected.
        bnv.menu.getItem(2).setEnabled(false)

        // Store the apps item id
        AppConstants.userId = bnv.findViewById<View>(R.id.apps).id

        // Select default item
        bnv.setSelectedItemId(R.id.nav_home)

        // Setup navigation item selection
        val menu: Menu = bnv.menu
        JsonUtils.styleMenu(menu, this)
        // Each tab hides currentFragment, shows its fragment, caps it at RESUMED and makes it
        // current; the listener returns true for every id, so any item becomes selected.
        bnv.setOnNavigationItemSelectedListener { item ->
            invalidateOptionsMenu()

            when (item.itemId) {
                // Delegates to showFormFolders, which does nothing while an auth screen has
                // cleared formFoldersFragment.
                R.id.nav_home -> showFormFolders()
                R.id.nav_search -> {
                    fm.beginTransaction()
                        .setTransition(TRANSIT_FRAGMENT_OPEN)
                        .hide(currentFragment!!)
                        .show(searchFragment!!)
                        .setMaxLifecycle(searchFragment!!, Lifecycle.State.RESUMED)
                        .commit()
                    currentFragment = searchFragment
                }

                R.id.nav_shared -> {
                    fm.beginTransaction()
                        .setTransition(TRANSIT_FRAGMENT_OPEN)
                        .hide(currentFragment!!)
                        .show(sharedFragment!!)
                        .setMaxLifecycle(sharedFragment!!, Lifecycle.State.RESUMED)
                        .commit()
                    currentFragment = sharedFragment
                }
                R.id.apps->{
                    fm.beginTransaction()
                        .setTransition(TRANSIT_FRAGMENT_OPEN)
                        .hide(currentFragment!!)
                        .show(templatesFragment!!)
                        .setMaxLifecycle(templatesFragment!!, Lifecycle.State.RESUMED)
                        .commit()
                    currentFragment = templatesFragment
                }
                else -> {}
            }
            true
        }

        // Select Home tab by default
        bnv.setSelectedItemId(R.id.nav_home)
        // show() comes from the app's visibility helpers and is separate from the translation used
        // by hideBottomNav and showBottomNav.
        binding.bottomNavigationView.show()
    }

    /**
     * Show interstitial ad
     */
    private fun showInterstitialAd() {
        adsManager.show(this, "YOUR_APP_ID")
    }

    /**
     * Show form folders page
     */
    fun showFormFolders() {
        // When formFoldersFragment is null the let block is skipped and currentFragment keeps
        // pointing at the auth screen.
        Logger.log("showFormFolderPage $currentFragment")
        formFoldersFragment?.let { fragment ->
            fm.beginTransaction()
                .setTransition(TRANSIT_FRAGMENT_OPEN)
                .hide(currentFragment!!)
                .show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commit()

            currentFragment = fragment
        }
    }

    /**
     * Show home fragment
     */
    fun showHomeFragment() {
        // Rebuilt with commitNow after showSignUp cleared it, so the fragment is attached before
        // refreshAll and the hide/show transaction below use it.
        if (formFoldersFragment == null) {
            formFoldersFragment = FormFoldersFragment().newInstance()
            formFoldersFragment!!.setPickListener(this)
            fm.beginTransaction()
                .add(R.id.main_container, formFoldersFragment!!, "fragmentHome")
                .commitNow()
        }
        formFoldersFragment!!.refreshAll()

        // Selecting the home item also runs the tab listener; showFormFolders is then called
        // directly as well.
        binding.bottomNavigationView.setSelectedItemId(R.id.nav_home)
        showFormFolders()
        showBottomNav(binding.bottomNavigationView)
    }
    fun hideBottomNav(bnv: BottomNavigationView) {
        // Slides the bar down by its measured height and leaves its visibility unchanged; before
        // the first layout the height is 0, so the bar does not move.
        bnv.animate().translationY(bnv.height.toFloat())
    }
    fun showBottomNav(bnv: BottomNavigationView) {
        // Clears the translation set by hideBottomNav.
        bnv.animate().translationY(0f)
    }

    private fun onIdle() {
    }

    private fun observeViewModels() {
        Logger.log("initData lang ${AppConstants.authTokenValue}")

        // The flags below are observed only after this request, so their values decide whether the
        // home screen, sign-up or intro follows.
        viewModel.refreshUser()
        // True restarts at the intro; false or null loads the business settings.
        viewModel.profileFlag.observe(this) { isDirty ->
            if (isDirty == true) {
                restartToIntro()
            } else {
                loadBusinesses()
            }
        }
        viewModel.messageFlag.observe(this) { token ->
            Logger.log("token ${if (token.isNullOrEmpty()) "empty" else "present"}")
            // Example: an empty token opens sign-up, while a non-empty one runs setupViews again
            // on every emission.
            if (token.isNotEmpty()) {
                setupViews()
            } else {
                showSignUp()
            }
        }

        // Observe refresh
        viewModel.refreshFlag.observe(this) { refresh ->
            refresh?.let {
                // True finishes every activity in the task and starts a fresh home activity.
                if (it) {
                    finishAffinity()
                    JsonUtils.openActivity(this, Intent(this, NewHomeActivity::class.java))
                    binding.businessLoadingLay.hide()
                }
            }
        }

        // Observe settings messages
        settingsViewModel.message.observe(this) { message: String? ->
            Logger.log(message.toString())
        }
    }
    /**
     * Restart to intro
     */
    private fun restartToIntro() {
        // The flag is reset before the task is finished and the intro activity started.
        viewModel.resetProfileFlag()
        finishAffinity()
        JsonUtils.openActivity(this, Intent(this, IntroActivity::class.java))
    }
    /**
     * Handle sign up fragment
     */
    private fun showSignUp() {
        // Clearing it puts the activity in auth state, which handleBackPressed,
        // onConfigurationChanged and showHomeFragment check.
        formFoldersFragment = null

        // Hide bottom navigation
         hideBottomNav(binding.bottomNavigationView)


        // Clear back stack
        clearBackStack()

        // Sign-up is added without a back-stack entry, so back with an empty stack and no home
        // list finishes the activity.
        prepareTransition()

        val fragmentTransaction = fm.beginTransaction()
            .setTransition(TRANSIT_FRAGMENT_OPEN)

        signUpFragment = SignFragment().newInstance()
        if (signUpFragment != null) {
            // The same callbacks and back listener go to every auth screen, so each can navigate
            // to the others through fragmentCallbacks.
            signUpFragment?.setListeners(fragmentCallbacks, onBackListener)
            fragmentTransaction
                .setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)
                .add(R.id.main_container, signUpFragment!!, "fragmentSignUp")
                .commit()

            currentFragment = signUpFragment
        }
    }

    /**
     * Handle login fragment
     */
    private fun showSignIn() {
        // The transaction is begun before clearBackStack queues its pops, and the login screen is
        // then added with its own back-stack entry.
        prepareTransition()
        val fragmentTransaction = fm.beginTransaction()
            .setTransition(TRANSIT_FRAGMENT_OPEN)
        // With one entry on the stack, back from the login screen takes the second branch of
        // handleBackPressed.
        clearBackStack()
        loginFragment = SignFragment().newInstance()
        if (loginFragment != null) {
            loginFragment?.setListeners(fragmentCallbacks, onBackListener)
            fragmentTransaction
                .setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)
                .add(R.id.main_container, loginFragment!!, "fragmentLogin")
                .addToBackStack("fragmentLogin")
                .commit()
            currentFragment = loginFragment
        }

    }

    /**
     * Handle mobile login fragment
     */
    private fun showMobileLogin() {
        // Unlike showSignIn, the back stack is not cleared, so this screen stacks on the current
        // auth screen and back returns to it.
        dependencyGraph().unloadModules(ServiceRegistry.modules())
        dependencyGraph().loadModules(ServiceRegistry.modules())
        val fragmentTransaction = fm.beginTransaction()
            .setTransition(TRANSIT_FRAGMENT_OPEN)

        val fragment = MobileLoginFragment()
        fragment.setListeners(fragmentCallbacks, onBackListener)

        fragmentTransaction.add(R.id.main_container, fragment, "fragmentMobile")
            .addToBackStack("fragmentMobile")
        fragmentTransaction.commit()

        currentFragment = fragment
    }

    /**
     * Handle forget pass fragment
     */
    private fun showForgotPassFragment() {
        // Also stacks on the current screen with its own back-stack entry, so back returns to the
        // previous auth screen.
        dependencyGraph().unloadModules(ServiceRegistry.modules())
        dependencyGraph().loadModules(ServiceRegistry.modules())
        val fTransaction = fm.beginTransaction()
            .setTransition(TRANSIT_FRAGMENT_OPEN)

        val fragment = ForgotPassFragment()
        fragment.setListeners(fragmentCallbacks, onBackListener)

        fTransaction
            .add(R.id.main_container, fragment, "fragmentPass")
            .addToBackStack("fragmentPass")
        fTransaction.commit()

        currentFragment = fragment
    }
    /**
     * Clear the back stack
     */
    fun clearBackStack() {
        try {
            // The count is read once and one pop is queued per entry; for example, 3 entries queue
            // 3 asynchronous pops, and any exception is only logged.
            val backStackCount = fm.backStackEntryCount
            for (i in 0 until backStackCount) {
                fm.popBackStack()
            }
        } catch (e: Exception) {
            Logger.log("clearStackException $e ")
        }
    }
    /**
     * Auth fragments use these LoadingView calls as navigation signals.
     */
    val fragmentCallbacks = object : LoadingView {
        override fun showLoading() {
            // showLoading opens mobile login, hideLoading opens sign-in and showEmpty opens
            // forgot-password.
            showMobileLogin()
        }

        override fun hideLoading() {
            showSignIn()
        }

        override fun setLoadingVisible(isVisible: Boolean) {
            // Any call, whatever its argument, clears the back stack and builds the home screen
            // with setupViews.
            clearBackStack()

            setupViews()
        }

        override fun showEmpty() {
            showForgotPassFragment()
        }

    }
    /**
     * The callback is deliberately empty; auth screens get this listener only so they
     * have one to call.
     */
    private val onBackListener = object : AppbarListener {
        override fun setVisible(isVisible: Boolean) {
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
