/*
 * Drives the home shell, NewHomeActivity, end to end under Robolectric. Each test puts account
 * state on the backend through the app's own Koin-bound services, writes the tokens into the
 * preferences the shell reads, builds the activity, and checks fragments, dialogs and started
 * intents. Helper extensions click views, take started intents off Robolectric's queue, and lay
 * out lists so their rows can be clicked. App-wide statics (language, workspace and the forms'
 * session flags) are captured per test instance and written back after every test. Much of the
 * shell's work only finishes later, so tests wait with waitUntil or run the main looper's clock
 * forward by fixed amounts.
 */
package co.cyrobex.caltenor.home

import co.cyrobex.caltenor.TestAccounts
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.session.AppSession
import app.prefs.PreferenceStore
import app.util.AppConstants
import app.util.JsonUtils
import co.cyrobex.account.authentication.MobileLoginFragment
import co.cyrobex.account.authentication.forgotPass.ForgotPassFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import androidx.test.core.app.ApplicationProvider
import app.di6.providePreferences
import co.cyrobex.account.authentication.SignFragment
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.intro.IntroActivity
import co.cyrobex.form.FormsTests
import co.cyrobex.form.view.home.FormFoldersFragment
import co.cyrobex.remote.UserService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shell through NewHomeActivity as the host starts it, on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    /**
     * Resolved on every access rather than kept, so each read goes to the application of the
     * running test. prefs is the preference file whose first-run flag and tokens decide whether
     * the shell opens the intro, the sign-in or the home.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = providePreferences(app)

    /**
     * The preference store bound in the global Koin context under the qualifier
     * "SharedRepositoryImpl". Tests read the push token, the notification setting and the auth
     * token back through it after the shell has written them.
     */
    private val store get() = GlobalContext.get().get<PreferenceStore>(named("SharedRepositoryImpl"))

    /**
     * JUnit builds a new instance before each test, so the fields below are initialised before
     * this method runs. Their snapshots therefore hold the values from before
     * TestAccounts.online().
     */
    @Before
    fun online() = TestAccounts.online()

    /**
     * authTokenValue holds the language code (the intro test reads "fa" and "en" from it), and
     * deviceId holds the active workspace; restore() writes each snapshot back.
     */
    private val language = AppConstants.authTokenValue
    private val workspace = AppConstants.deviceId
    /**
     * The default locale is captured so restore() can reset both java.util.Locale and the app's
     * JSON language from it.
     */
    private val locale = java.util.Locale.getDefault()
    private val plan = AppConstants.refreshToken
    private val appsItem = AppConstants.userId
    private val formsReload = AppSession.onRefreshListener
    private val listReturn = AppSession.isActivityReturn
    private val folder = AppSession.category
    /**
     * shouldRefresh is read through its getter here and written back through setShouldRefresh in
     * restore().
     */
    private val refresh = AppSession.shouldRefresh()

    /** The language, the active workspace and the forms' session flags are app-wide state: each test leaves them as it found them. */
    @After
    fun restore() {
        // extraParams has no snapshot: it is always cleared to null, whatever it held before the
        // test.
        AppConstants.authTokenValue = language
        AppConstants.deviceId = workspace
        // The JSON language is set from the captured locale's language code, and the default
        // locale right after, so the two agree again for the next test.
        JsonUtils.setLanguage(app, locale.language)
        java.util.Locale.setDefault(locale)
        AppConstants.refreshToken = plan
        AppConstants.userId = appsItem
        AppConstants.extraParams = null
        AppSession.onRefreshListener = formsReload
        AppSession.isActivityReturn = listReturn
        AppSession.category = folder
        AppSession.setShouldRefresh(refresh)
    }

    /**
     * Runs the main looper's clock forward, so work posted with a delay comes due. For example,
     * later(1600) runs anything posted up to 1.6 s ahead, such as the restart after logout.
     */
    private fun later(ms: Long) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    /**
     * Any work the click handler posts is settled by idle() before the caller's next assertion. An
     * id missing from the layout makes findViewById return null and the call throw a
     * NullPointerException.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * nextStartedActivity removes the intent it returns, so a later call never sees the same start
     * twice. With none queued, fail throws its AssertionError; the cast to Nothing only gives the
     * elvis branch a type.
     */
    private fun Activity.opened(): Intent = shadowOf(this).nextStartedActivity ?: fail("nothing was opened") as Nothing

    /**
     * A cast error fails the calling test if the latest dialog is not an AlertDialog, or if no
     * dialog was shown at all.
     */
    private fun lastDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The home counts as shown once the fragment tagged "fragmentHome" is a FormFoldersFragment;
     * both a token at start and a hosted sign-in end here.
     */
    private fun NewHomeActivity.homeShown() =
        waitUntil("the forms home") { supportFragmentManager.findFragmentByTag("fragmentHome") is FormFoldersFragment }

    /**
     * Opens the workspace list from the drawer header, waits for the backend's workspaces, and
     * clicks the first row. It then runs the clock 1.6 s ahead, so work the switch posts with a
     * delay is done before the caller checks it.
     */
    private fun NewHomeActivity.pickWorkspace() {
        click(R.id.drawer_header)
        val list = findViewById<RecyclerView>(R.id.business_rv)
        assertEquals(View.VISIBLE, list.visibility)
        waitUntil("the workspaces") { (list.adapter?.itemCount ?: 0) > 0 }
        // The !! fails the test if row 0 still has no view holder after the layout pass.
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        later(1600)
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs and layout gives fixed 1080 x 1200 bounds. Without a
     * layout pass the RecyclerView binds no rows, and findViewHolderForAdapterPosition returns
     * null.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 1200) }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible. The
     * default intent is a bare launch; tests pass their own intent to hand over push extras or to
     * replay a restart.
     */
    private fun home(intent: Intent = Intent(app, NewHomeActivity::class.java)): NewHomeActivity =
        Robolectric.buildActivity(NewHomeActivity::class.java, intent).setup().get().also { idle() }

    /**
     * Builds a JSON request body from name/value pairs; toMap keeps the last value when a name
     * repeats.
     */
    private fun json(vararg values: Pair<String, Any?>) =
        JSONObject(values.toMap()).toString().toRequestBody("application/json".toMediaType())

    /** Signs a new user up on the backend and stores the tokens as a sign-in does. */
    private fun signedIn(): String {
        // The nanoTime in the address makes each call a new account, so no two tests share a user.
        // The sign-up response carries the session token, and a login with the same password gives
        // the auth token.
        val users = GlobalContext.get().get<UserService>(named("authService"))
        val email = "shell${System.nanoTime()}@example.com"
        val session = users.signUp(json("first_name" to "Sam", "email" to email, "password" to "secret1")).execute()
            .body()!!.data!!.profile!!.session_token
        val token = users.loginSessionToken(json("username" to email, "password" to "secret1")).execute().body()!!.token
        // First_Run false keeps the shell off the intro. commit() writes synchronously, so the
        // values are in place before home() builds the activity.
        prefs.edit().putBoolean("PREFERENCES_First_Run", false).putString("PREFERENCES_AUTH_TOKEN", token)
            .putString("PREFERENCES_Session_TOKEN", session).commit()
        // The address is returned for tests that must sign in again by hand, as the language test
        // does after its restart.
        return email
    }

    /**
     * Creates an account but stores no tokens, so the shell still opens on its sign-in screen; the
     * response is not read.
     */
    private fun newAccount(email: String) {
        GlobalContext.get().get<UserService>(named("authService"))
            .signUp(json("first_name" to "Sam", "email" to email, "password" to "secret1")).execute()
    }

    /** A new install goes to the intro. */
    @Test
    fun aNewInstallOpensTheIntro() {
        // Nothing is written to the preferences first, so the first-run flag is unset. The shell
        // starts the intro and finishes itself during setup().
        val home = home()
        assertEquals(IntroActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    /** With no token the sign-in screens open inside the shell. */
    @Test
    fun withoutATokenTheSignInScreenShows() {
        // The intro is marked done but no token is stored, which is the case where sign-in is
        // hosted in main_container.
        prefs.edit().putBoolean("PREFERENCES_First_Run", false).commit()
        val home = home()
        waitUntil("the sign-in screen") { home.supportFragmentManager.findFragmentById(R.id.main_container) is SignFragment }
    }

    /** With a token the home pages open on the forms tab. */
    @Test
    fun withATokenTheHomePagesShow() {
        signedIn()
        val home = home()
        waitUntil("the forms home") { home.supportFragmentManager.findFragmentByTag("fragmentHome") is FormFoldersFragment }
    }

    /** A configuration change (rotation) keeps a signed-in user on the home pages. */
    @Test
    fun aConfigurationChangeKeepsTheHomePages() {
        signedIn()
        val home = home()
        home.homeShown()
        // The shell's own onConfigurationChanged is called with a copy of its current
        // configuration. The activity is not recreated, so this checks only what that handler does
        // to the fragments.
        home.onConfigurationChanged(android.content.res.Configuration(home.resources.configuration))
        later(300)
        // No sign-up fragment may have been put in place of the home afterwards.
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("fragmentSignUp"))
        assertTrue(home.supportFragmentManager.findFragmentByTag("fragmentHome") is FormFoldersFragment)
    }

    /** The intro takes the language, walks its four pages and ends in the shell. */
    @Test
    fun theIntroTakesTheLanguageAndEndsInTheShell() {
        // Built with no extras. Each language button writes its code into
        // AppConstants.authTokenValue at once, as the asserts right after the clicks show.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.click(R.id.fa_btn)
        assertEquals("fa", AppConstants.authTokenValue)
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.fa_check).visibility)
        intro.click(R.id.french_btn) // only Persian is kept; the others are English
        assertEquals("en", AppConstants.authTokenValue)
        // Confirming the language puts the pager on item 3, and each next click steps it down by
        // one: 3, 2, 1, 0, so four pages in all.
        intro.click(R.id.select_lang_btn)
        val pager = intro.findViewById<ViewPager>(R.id.album_pager)
        assertEquals(3, pager.currentItem)
        repeat(3) { intro.click(R.id.next_btn) }
        assertEquals(0, pager.currentItem)
        // On the last page the button shows the finished string, and the following click starts
        // the shell.
        assertEquals(intro.getString(R.string.finished), intro.findViewById<TextView>(R.id.next_btn).text.toString())
        intro.click(R.id.next_btn)
        assertEquals(NewHomeActivity::class.java.name, intro.opened().component!!.className)
    }

    /** The drawer shows the profile and the workspaces; picking one makes it the active one. */
    @Test
    fun theDrawerShowsTheProfileAndSwitchesTheWorkspace() {
        signedIn()
        val home = home()
        home.homeShown()
        // "Sam" is the first_name given at sign-up in signedIn(), so the drawer is showing the
        // backend's profile.
        waitUntil("the profile") { home.findViewById<TextView>(R.id.drawer_name).text.toString() == "Sam" }
        home.pickWorkspace()
        // After the pick, the workspace held in AppConstants.deviceId is set, and the header shows
        // the name of the first workspace the backend made for the user.
        assertFalse(AppConstants.deviceId.isEmpty())
        assertEquals("Sam's workspace", home.findViewById<TextView>(R.id.business_name).text.toString())
        // the first workspace counts as the guest one: no apps tab for it
        assertFalse(home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(R.id.apps).isEnabled)
    }

    /** The device's push token is registered and kept; the switch turns notifications off. */
    @Test
    fun thePushTokenIsRegisteredAndTheSwitchTurnsNotificationsOff() {
        signedIn()
        val home = home()
        home.homeShown()
        // The token reaches the store some time after the shell starts, so the test waits for it
        // before touching the switch.
        waitUntil("the push token") { !store.getFcmToken().isNullOrEmpty() }
        val switch = home.findViewById<SwitchCompat>(R.id.show_noti_switch)
        // The switch starts on. One click turns the local setting off at once; the backend profile
        // is then polled, because that change goes out as a network call.
        assertTrue(switch.isChecked)
        switch.performClick()
        idle()
        assertFalse(store.isShowNoti())
        val profiles = GlobalContext.get().get<co.cyrobex.formRemote.profile.ProfileService>(named("ProfileService"))
        waitUntil("the profile's push setting") { profiles.getProfile(null).execute().body()?.data?.profile?.submit_push_notif == false }
    }

    /** The user dialog shows the user and the members of the active workspace. */
    @Test
    fun theUserDialogShowsTheMembers() {
        signedIn()
        val home = home()
        home.homeShown()
        home.pickWorkspace()
        home.click(R.id.user_imv)
        // single() fails the test if the click opened no UserDialog, or more than one.
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<UserDialog>().single()
        val members = dialog.requireView().findViewById<RecyclerView>(R.id.members_rv)
        // A new account's workspace has one member, the user.
        waitUntil("the members") { members.adapter?.itemCount == 1 }
        dialog.requireView().findViewById<View>(R.id.setting_btn).performClick()
        idle()
        // The profile screen is matched by its class name as a string.
        assertEquals("co.cyrobex.account.authentication.profile.ProfileActivity", home.opened().component!!.className)
    }

    /**
     * The language sheet asks, stores the language and starts the shell again, signed out; signed in
     * again, its auth and form calls go to that language's backend (the stub backend takes no other key there).
     */
    @Test
    fun theLanguageSheetChangesTheLanguageAndRestarts() {
        // The address is kept so the user can sign in again after the restart, when the stored
        // tokens are gone.
        val email = signedIn()
        val home = home()
        home.homeShown()
        // A folder made before the language change. The last wait expects it to show again after
        // signing back in.
        FormsTests.newFolder("Projects")
        home.click(R.id.nav_change_lang)
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<SelectLangSheet>().single()
        // The sheet's buttons are in its dialog window, not in the activity's views, so they are
        // looked up through sheet.dialog.
        sheet.dialog!!.findViewById<View>(R.id.en_btn).performClick()
        idle()
        // The confirmation dialog's positive button applies the change.
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The language is set within 1.1 s of the confirmation, and the restart comes later; each
        // later() call runs the clock only as far as the next check needs.
        later(1100)
        assertEquals("en", AppConstants.authTokenValue)
        later(1600)
        assertTrue(home.isFinishing)
        // The restart intent is replayed below into a new activity, as the system would start it.
        val restart = home.opened()
        assertEquals(NewHomeActivity::class.java.name, restart.component!!.className)
        waitUntil("the session cleared") { store.getAuthToken().isNullOrEmpty() }
        val again = home(restart)
        lateinit var sign: SignFragment
        // The condition saves the fragment it finds into sign, so the fields can be filled in once
        // the wait ends.
        waitUntil("the sign-in screen") { (again.supportFragmentManager.findFragmentById(R.id.main_container) as? SignFragment)?.also { sign = it } != null }
        sign.signInBinding.signInNameEdt.setText(email)
        sign.signInBinding.signInPasswordEdt.setText("secret1")
        sign.signInBinding.signInBtn.performClick()
        again.homeShown()
        val folders = again.supportFragmentManager.findFragmentByTag("fragmentHome")!!.requireView().findViewById<RecyclerView>(R.id.folder_rv)
        // One item: the folder made before the restart, read back from the backend under the new
        // session.
        waitUntil("the folder") { folders.adapter?.itemCount == 1 }
    }

    /** Logging out clears the session and starts the shell again. */
    @Test
    fun loggingOutClearsTheSession() {
        signedIn()
        val home = home()
        home.homeShown()
        home.click(R.id.nav_logout)
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The restart comes after a delay, so the clock runs 1.6 s before the test checks that the
        // session is gone and the shell has restarted.
        later(1600)
        waitUntil("the session cleared") { store.getAuthToken().isNullOrEmpty() }
        assertTrue(home.isFinishing)
        assertEquals(NewHomeActivity::class.java.name, home.opened().component!!.className)
    }

    /** Back on the home page asks for a rating once; "cancel" leaves and never asks again. */
    @Test
    fun backOnTheHomePageAsksForARatingOnce() {
        signedIn()
        val home = home()
        home.homeShown()
        // Back goes through the dispatcher, as a back press would. On the home page it shows the
        // rating dialog instead of finishing, hence the isFinishing check.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(home.isFinishing)
        val dialog = lastDialog()
        assertEquals(home.getString(R.string.do_you_like_us), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Cancel finishes the activity and records dontshowagain in the "apprater" preference
        // file; mode 0 is MODE_PRIVATE.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(home.isFinishing)
        assertTrue(app.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false))
    }

    /** The drawer opens the plans, the invitations, the support mail and the about page. */
    @Test
    fun theDrawerLinksOpenTheirPages() {
        signedIn()
        val home = home()
        home.homeShown()
        // opened() takes each click's intent off the queue before the next click, so each
        // assertion sees only the start its own click caused.
        AppConstants.authTokenValue = "fa" // Persian: the web plans
        home.click(R.id.nav_upgarde_account)
        assertEquals("co.cyrobex.features.plan.PlanActivity", home.opened().component!!.className)
        AppConstants.authTokenValue = "en" // other languages: the store's billing
        home.click(R.id.nav_upgarde_account)
        assertEquals("co.cyrobex.features.plan.biling.BillingActivity", home.opened().component!!.className)
        home.click(R.id.nav_invite_friends)
        assertEquals(AppConstants.inviteFriendsActivity, home.opened().component!!.className)
        home.click(R.id.nav_support)
        // The support link is an intent whose data is the support_address string.
        assertEquals(home.getString(R.string.support_address), home.opened().data.toString())
        home.click(R.id.nav_about)
        // The about entry opens a plain ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, home.opened().action)
    }

    /** A push's extras open the response row of its form. */
    @Test
    fun aPushOpensTheResponseRow() {
        signedIn()
        // Action type "P" with page "row" opens a response. The extras map over: form becomes the
        // summary screen's slug extra, and row becomes its open_row extra.
        val intent = Intent(app, NewHomeActivity::class.java)
            .putExtra("action_type", "P").putExtra("page", "row").putExtra("row", "r1").putExtra("form", "f1")
        val home = home(intent)
        // The push extras are handled during setup(), so the summary screen's intent is already
        // queued when home() returns.
        val opened = home.opened()
        assertEquals(AppConstants.summaryActivity, opened.component!!.className)
        assertEquals("f1", opened.getStringExtra("slug"))
        assertEquals("r1", opened.getStringExtra("open_row"))
    }

    /** The shell asks for its interstitial ad once it has started; the stand-in shows none and says so. */
    @Test
    fun theShellAsksForTheInterstitialAd() {
        prefs.edit().putBoolean("PREFERENCES_First_Run", false).commit()
        // The log is cleared first, so only this start's lines are searched; a matching line must
        // name both the ad and NewHomeActivity.
        ShadowLog.clear()
        home()
        assertTrue(ShadowLog.getLogsForTag("ApiService").any { it.msg.contains("interstitial ad") && it.msg.contains("NewHomeActivity") })
    }

    /** The sign-in screen in the shell signs in and opens the home pages; it leads to the mobile and password screens. */
    @Test
    fun theHostedSignInOpensTheHomePages() {
        prefs.edit().putBoolean("PREFERENCES_First_Run", false).commit()
        // A fresh address with an account but no stored tokens, so the shell must host its
        // sign-in.
        val email = "host${System.nanoTime()}@example.com"
        newAccount(email)
        val home = home()
        lateinit var sign: SignFragment
        waitUntil("the sign-in screen") { (home.supportFragmentManager.findFragmentById(R.id.main_container) as? SignFragment)?.also { sign = it } != null }
        // Both links are clicked on the same SignFragment instance, and the screens they add are
        // found by their tags, "fragmentPass" and "fragmentMobile".
        sign.signInBinding.forgotPassBtn.performClick()
        idle()
        assertNotNull(home.supportFragmentManager.findFragmentByTag("fragmentPass") as? ForgotPassFragment)
        sign.binding.loginByMobileBtn.performClick()
        idle()
        assertNotNull(home.supportFragmentManager.findFragmentByTag("fragmentMobile") as? MobileLoginFragment)
        // The sign-in fields are still reached through the saved fragment after both other screens
        // were added.
        sign.signInBinding.signInNameEdt.setText(email)
        sign.signInBinding.signInPasswordEdt.setText("secret1")
        sign.signInBinding.signInBtn.performClick()
        home.homeShown()
        // Besides opening the home, the sign-in stored an auth token.
        assertFalse(store.getAuthToken().isNullOrEmpty())
    }

    /** The older templates screen, started by intent: a template picked is copied into the workspace and opened in the editor. */
    @Test
    fun theOlderTemplatesScreenCopiesTheTemplatePicked() {
        signedIn()
        // The older templates screen is built on its own; only the signed-in user's tokens are
        // needed.
        val screen = Robolectric.buildActivity(co.cyrobex.form.view.form.templates.TemplatesActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.template_recycler_view)
        waitUntil("the templates") { (list.adapter?.itemCount ?: 0) > 0 }
        // Row 0's item view is the title TextView itself; the cast fails if the row is not a
        // TextView.
        val title = list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.let { it as TextView }.text.toString()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        lateinit var opened: Intent
        // The copy is made on the backend before the editor starts, so started intents are polled.
        // also saves the first intent found into opened.
        waitUntil("the copy") { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        assertEquals(co.cyrobex.formuisetting.edit.EditViewFormActivity::class.java.name, opened.component!!.className)
        val copy = opened.getSerializableExtra("form") as co.cyrobex.formModel.form.Form
        // The copy's title contains the template's title, and the slug extra equals the copied
        // form's slug.
        assertTrue(copy.title!!.contains(title))
        assertEquals(copy.slug, opened.getStringExtra("slug"))
    }
}
