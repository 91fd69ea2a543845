/*
 * Runs the signed-in home screen. It prepares the home view model, starts analytics and registers
 * observers whose values decide where the user goes. A non-empty token refreshes repository data
 * and builds the bottom-navigation graph. An empty token or an expired session resets the session
 * Koin modules and opens authentication, and a logout flag of true clears the session and opens
 * the intro. Back presses first return the bottom bar to the home tab; only from home do they run
 * a rating prompt, whose "dontshowagain" flag in the "apprater" preferences lets later back
 * presses close the activity directly.
 */
package co.cyrobex.caltenor.home

import co.cyrobex.common.config.AdConfig
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import co.cyrobex.account.authentication.AuthenticationActivity
import co.cyrobex.account.data.user.Repository
import app.util.AnalyticsTracker
import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.common.view.ViewUtils
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.di.SessionStore
import co.cyrobex.caltenor.intro.IntroActivity
import co.cyrobex.caltenor.viewmodel.HomeViewModel
import co.cyrobex.notification.NotificationSettingsViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject

class HomeActivity : BaseAppCompatActivity() {

    private val repository: Repository by viewModel()
    private val homeViewModel: HomeViewModel by viewModel()
    private val subscriptionViewModel: NotificationSettingsViewModel by viewModel()
    /**
     * Assigned only in setupNavigation, which runs only after a non-empty token is observed, so
     * reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private val analytics: AnalyticsTracker by inject()

    private fun initHook() {
    }

    /**
     * Lifecycle
     */

    private fun handleLoginExtras() {
        val extras = intent.extras
        if (extras != null) {
            extras.getBoolean("from_login")

        }
    }

    /**
     * Observers registered below receive values only once the activity reaches STARTED, so by then
     * the layout set here exists for setupNavigation's view lookups.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        homeViewModel.prepare()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        analytics.start(this, "YOUR_ANALYTICS_APP_ID")
        handleLoginExtras()
        attachDelegates()
        observeViewModels()
        initHook()
    }

    private fun attachDelegates() {
        host.attach(A0())
    }

    override fun onResume() {
        // The locale is applied on both sides of super.onResume, reading AdConfig.language() each
        // time.
        host.applyLocale(this, AdConfig.language())
        super.onResume()
        host.applyLocale(this, AdConfig.language())
        // The root layout is looked up and passed to setupRootLayout on every resume, not once per
        // creation.
        val root = findViewById<RelativeLayout>(R.id.activity_home)
        setupRootLayout(root)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun observeViewModels() {
        // These loads start before the observers below attach; LiveData hands its latest value to
        // an observer when it attaches, so a result that arrives first is still delivered.
        homeViewModel.fetchUser()
        homeViewModel.loadToken()
        /** logout */
        homeViewModel.logoutState().observe(this, Observer {
            // a missing value is handled like false
            if (it == true) logoutToIntro() else fetchUserData()
        })
        /**
         * Login / Logout
         */
        homeViewModel.token().observe(this, Observer {
            // A null or "" token goes to authentication. Every non-empty emission reruns
            // initializeAfterLogin, rebuilding the graph and refreshing data again.
            if (it != null && it.length > 0) {
                initializeAfterLogin()
            } else logoutToAuthentication()
        })

        // Null values are skipped by the let and false is ignored; only true logs out.
        subscriptionViewModel.sessionExpired().observe(this, Observer {
            it?.let {
                if (it) {
                    homeViewModel
                    logoutToAuthentication()
                }
            }
        })
    }

    /**
     * Profile and data refreshes are requested before navigation is built, so the first screen can
     * observe data already being loaded.
     */
    private fun initializeAfterLogin() {
        repository.refreshProfile()
        repository.refreshData()
        setupNavigation()
    }



    /**
     * Navigation
     */
    private fun setupNavigation() {
        // setGraph replaces any earlier graph and resets the back stack to the graph's start
        // destination, which matters when a repeated token emission calls this again.
        navController = findNavController(R.id.main_nav_host_fragment)
        navController.setGraph(R.navigation.nav_home)
        findViewById<BottomNavigationView>(R.id.bottom_nav).setupWithNavController(navController)
        host.setupMenu(findViewById<BottomNavigationView>(R.id.bottom_nav).menu, this)
        // The !! throws a NullPointerException if the layout has no fragment with this id.
        val navHostFragment: Fragment = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        // On each destination change the toolbar is hidden for home and shown with a matching
        // title for the others; an id outside these four leaves the toolbar and title as they
        // were.
        navHostFragment.findNavController().addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {


                R.id.home -> {
                    val toolbar = findViewById<View>(R.id.toolbar_super)
                    ViewUtils.hide(toolbar)
                }

                R.id.profile -> {

                    val toolbar = findViewById<View>(R.id.toolbar_super)
                    ViewUtils.show(toolbar)
                    setMainTitle(getString(R.string.profile))
                }
                R.id.reports  -> {
                    val toolbar = findViewById<View>(R.id.toolbar_super)
                    ViewUtils.show(toolbar)
                    setMainTitle(getString(R.string.reports))
                    // Every arrival at reports also starts NewHomeActivity through host.launch, on
                    // top of the title change.
                    val intent = Intent(this@HomeActivity, NewHomeActivity::class.java)
                    host.launch(this@HomeActivity,intent)
                }
                R.id.setting -> {
                    val toolbar = findViewById<View>(R.id.toolbar_super)
                    ViewUtils.show(toolbar)
                    setMainTitle(getString(R.string.setting))

                }

            }
        }
        // Set after the listener is attached, so the tab selection goes through the same
        // bottom-bar handling as a user tap and the listener sees the result.
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_home


    }

    private fun fetchUserData() {
        homeViewModel.fetchUser()
    }

    private fun setMainTitle(title: String) {
        findViewById<TextView>(R.id.main_title).setText(title)
    }

    /**
     * General Methods
     */
    private fun openMarketListing() {
        // The action string is the value of Intent.ACTION_VIEW.
        val intent = Intent("android.intent.action.VIEW")
        intent.data = Uri.parse("market://details?id=co.cyrobex.caltenor")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles the market scheme; the listing is not opened.
        }
    }

    /**
     * Auto Logout Implementations
     */
    private fun logoutToAuthentication() {
        // Unloading and reloading the same module list drops instances Koin had built from those
        // definitions, so later injections create fresh ones.
        getKoin().unloadModules(SessionStore.koinModules())
        getKoin().loadModules(SessionStore.koinModules())
        // finishAffinity closes this activity and those below it in the task first, so back from
        // the authentication screen cannot return here.
        finishAffinity()
        val intent = Intent(this@HomeActivity, AuthenticationActivity::class.java)
        host.launch(this@HomeActivity, intent)
    }

    private fun logoutToIntro() {
        // Unlike logoutToAuthentication, this path clears the session through the view model and
        // leaves the Koin modules loaded.
        homeViewModel.clearSession()
        finishAffinity()
        val intent = Intent(this@HomeActivity, IntroActivity::class.java)
        host.launch(this@HomeActivity, intent)
    }



    /**
     * Handling Custom events and on Back pressed override
     */

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch event, moves included, hides the keyboard while any view has focus; the
        // event is then dispatched normally, so touches are never consumed here.
        if (currentFocus != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_nav)

        if (bottomNavigationView.selectedItemId != R.id.nav_home) {
            findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_home
        } else handleBackPressRating()
    }

    private fun handleBackPressRating() {
        // Mode 0 is MODE_PRIVATE.
        val prefs = getSharedPreferences("apprater", 0)
        if (prefs.getBoolean("dontshowagain", false)) {
            super.onBackPressed()
            return
        }
        // show() returns at once, so apply() runs before any button is tapped; the flag is written
        // later by commit() on this same editor inside the dialog handlers.
        val editor = prefs.edit()
        showLikePrompt(editor)
        editor.apply()
    }

    /**
     * OK leads on to the rating dialog, and Cancel stores the flag and closes the activity.
     * Dismissing the dialog without a button leaves the activity open and the flag unset, so the
     * next back press from home shows the prompt again.
     */
    private fun showLikePrompt(f: SharedPreferences.Editor?) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.do_you_like_us)

        builder.setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface, p1: Int) {
                showRateAppDialog(f)
            }
        })
        builder.setNegativeButton(android.R.string.cancel, object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface, p1: Int) {
                f?.putBoolean("dontshowagain", true)
                f?.commit() // commit it finally
                // Calling the superclass directly skips this class's onBackPressed override, so
                // the prompt is not reopened.
                super@HomeActivity.onBackPressed()
            }
        })
        val alert = builder.create()


        // getButton returns null until the dialog is shown, which is why styling happens in this
        // listener; a missing button throws here.
        alert.setOnShowListener(DialogInterface.OnShowListener {
            val btn = alert?.getButton(AlertDialog.BUTTON_POSITIVE) ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
            // Positive ends up red and negative gray, and their labels are replaced with the yes
            // and no strings regardless of the ok/cancel texts passed to the builder.
            btn.setTextColor(ContextCompat.getColor(this@HomeActivity, android.R.color.holo_red_light))
            // Resources.getFont exists only from API 26, so older devices keep the default
            // typeface.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val typeface = resources.getFont(R.font.iran_yekan_mobile_reqular)
                val yes = alert?.getButton(AlertDialog.BUTTON_POSITIVE) ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
                yes.setTypeface(typeface)
                val cancel = alert?.getButton(AlertDialog.BUTTON_NEGATIVE) ?: throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
                cancel.setTypeface(typeface)
                alert?.findViewById<TextView>(android.R.id.message)?.let {
                    it.setTypeface(typeface)
                }
            }

            val negativeButton = alert?.getButton(AlertDialog.BUTTON_NEGATIVE) ?: throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
            negativeButton.setTextColor(ContextCompat.getColor(this@HomeActivity, android.R.color.darker_gray))

            val noButton = alert?.getButton(AlertDialog.BUTTON_NEGATIVE) ?: throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
            noButton.setText(R.string.no)
            val yesButton = alert?.getButton(AlertDialog.BUTTON_POSITIVE) ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
            yesButton.setText(R.string.yes)
        })

        alert.show()
        // show it
    }

    /**
     * "Rate now" stores the flag and opens the store listing but keeps the activity open. "Later"
     * closes the activity without the flag, so the next back press from home prompts again. "No
     * thanks" stores the flag and closes.
     */
    private fun showRateAppDialog(f: SharedPreferences.Editor?) {
        val builder = AlertDialog.Builder(this)

        builder.setTitle(getString(R.string.rate_this_app_title))
        builder.setMessage(getString(R.string.rate_this_app_desc))
        builder.setPositiveButton(getString(R.string.rate_now), object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface, p1: Int) {
                f?.putBoolean("dontshowagain", true)
                f?.commit() // commit it finally
                openMarketListing()
                // cancel() dismisses the dialog after the market intent has been started or has
                // failed silently in openMarketListing.
                p0.cancel()
            }
        })
        builder.setNeutralButton(getString(R.string.later), object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface, p1: Int) {
                p0.cancel()
                super@HomeActivity.onBackPressed()
            }
        })
        builder.setNegativeButton(getString(R.string.no_thanks), object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface, p1: Int) {
                p0.cancel()
                f?.putBoolean("dontshowagain", true)
                f?.commit() // commit it finally
                super@HomeActivity.onBackPressed()
            }
        })
        val alert = builder.create()
        alert.show()
        // show it
    }


}
