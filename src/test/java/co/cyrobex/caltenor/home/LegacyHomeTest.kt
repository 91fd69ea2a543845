/*
 * Robolectric tests of HomeActivity, each following the same path: a new account is signed up and
 * signed in on the stub backend, backend data is seeded through direct CaltenorService calls,
 * HomeActivity is started, and the test then clicks tabs and views. Results are checked through
 * the intents the activity starts, its navigation destination or the text of its views. Answers
 * from background calls only arrive while the main looper runs, so each check that depends on them
 * goes through idle, waitUntil or a timed looper advance. AppConstants fields and the default
 * locale are shared process state, so they are captured per instance and put back after each test.
 */
package co.cyrobex.caltenor.home

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceStore
import app.prefs2.providePreferences
import app.util.AppConstants
import app.util.JsonUtils
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.caltenor.webview.SupportWebViewActivity
import co.cyrobex.caltenor.webview.WebViewActivity
import co.cyrobex.caltenorRemote.CaltenorService
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The older home: HomeActivity as the host starts it by intent, its app grid, reports and settings tabs. */
@RunWith(RobolectricTestRunner::class)
class LegacyHomeTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * These getters resolve from Koin on every access, so each test gets the instances of the
     * application Robolectric set up for it.
     */
    private val store get() = GlobalContext.get().get<PreferenceStore>(named("SharedRepositoryImpl"))
    private val caltenor get() = GlobalContext.get().get<CaltenorService>(named("caltenorService"))

    /**
     * JUnit builds a new instance for each test, so these three values are read before that test
     * can change them.
     */
    private val language = AppConstants.authTokenValue
    private val locale = java.util.Locale.getDefault()
    private val plan = AppConstants.refreshToken

    /**
     * Restores the captured values even when a test fails, so the language set by one test does
     * not carry into the next.
     */
    @After
    fun restore() {
        AppConstants.authTokenValue = language
        AppConstants.refreshToken = plan
        JsonUtils.setLanguage(app, locale.language)
        java.util.Locale.setDefault(locale)
    }

    private fun json(vararg values: Pair<String, Any?>) =
        JSONObject(values.toMap()).toString().toRequestBody("application/json".toMediaType())

    /** A new account signed in, past the intro; its auth token. */
    private fun signedIn(): String =
        TestAccounts.signIn("Sam", "legacy${System.nanoTime()}@example.com").also {
            // Written to the same preferences signIn used, after the token, so HomeActivity opens
            // on its home rather than the intro.
            providePreferences(app).edit().putBoolean("PREFERENCES_First_Run", false).commit()
        }

    private fun home(): HomeActivity = start(HomeActivity::class.java)

    /**
     * Setting selectedItemId runs the bottom navigation's listener; idle lets the resulting
     * fragment transaction finish before anything is read.
     */
    private fun HomeActivity.tab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = id
        idle()
    }

    private fun HomeActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so each call checks the next
     * activity started; fail throws, and the cast only satisfies the return type.
     */
    private fun HomeActivity.opened(): Intent = shadowOf(this).nextStartedActivity ?: fail("nothing was opened") as Nothing

    /**
     * Depth-first search in child order, returning the first TextView whose text matches exactly.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The grid (all six apps in Persian) opens the CRM, invoices, store, calculator and toolkits; its spotlight the forms; its first item the forms home. */
    @Test
    fun theAppGridOpensTheSixApps() {
        AppConstants.authTokenValue = "fa"
        signedIn()
        val home = home()
        waitUntil("the app grid") { home.destination() == R.id.nav_home }
        val grid = home.findViewById<RecyclerView>(R.id.main_page_rv)
        assertEquals(6, grid.adapter!!.itemCount)
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1600)

        // Runs main looper tasks posted up to 3600 ms ahead, so the delayed spotlight is showing
        // before its text is searched for.
        ShadowLooper.idleMainLooper(3600, TimeUnit.MILLISECONDS)
        // Searched from the decor view rather than the grid, because the spotlight view is not one
        // of the grid's items.
        home.window.decorView.withText(home.getString(R.string.spotlight_form_builder))!!.performClick()
        assertEquals("co.cyrobex.form.view.main.FormMainActivity", home.opened().component!!.className)

        // Adapter positions 1 to 5 open these classes in this order; position 0 is checked
        // separately because it navigates within the activity instead of starting one.
        listOf(
            "co.cyrobex.cdp.view.main.CdpMainActivity", "co.cyrobex.invoicehome.MainInvoiceActivity",
            "co.cyrobex.features.onlineStore.OnlineStoreActivity", "co.cyrobex.features.onlineStore.CalcInfoActivity",
            "co.cyrobex.form.view.toolkits.ToolkitsActivity"
        ).forEachIndexed { i, screen ->
            grid.findViewHolderForAdapterPosition(i + 1)!!.itemView.performClick()
            assertEquals(screen, home.opened().component!!.className)
        }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.home, home.destination())
    }

    /** The reports tab shows the business's totals as the backend counts them. */
    @Test
    fun theReportsTabShowsTheBusinessStats() {
        signedIn()
        val rows = JSONArray((1..3).map { JSONObject(mapOf("full_name" to "Customer $it", "phone_number" to "+9891230000$it")) })
        // Seeded before the activity starts, so the first stats request already counts three
        // customers.
        caltenor.importContacts("", json("customers_data" to rows)).execute()
        val home = home()
        home.tab(R.id.reports)
        assertEquals(R.id.reports, home.destination())
        val customers = home.findViewById<TextView>(R.id.customers_count_txv)
        // The count arrives from a background call, so the test polls rather than reading it once.
        waitUntil("the stats") { customers.text.toString() == "3" }
        assertEquals("0", home.findViewById<TextView>(R.id.orders_count_txv).text.toString())
    }

    /** About and support open the web pages, language the sheet; exit unregisters the device on the backend and clears the session. */
    @Test
    fun theSettingsOpenTheirPagesAndExitSignsOut() {
        val token = signedIn()
        // nanoTime keeps the key distinct across tests that share one stub backend.
        val device = "device-${System.nanoTime()}"
        caltenor.registerUser(json("key" to device)).execute()
        // Stored as the FCM token, so the key the app unregisters on exit is the one registered
        // above.
        store.setFcmToken(device)
        val home = home()
        home.tab(R.id.setting)

        home.findViewById<View>(R.id.about_btn).performClick()
        val about = home.opened()
        assertEquals(WebViewActivity::class.java.name, about.component!!.className)
        assertEquals(home.getString(R.string.ABOUT_US), about.getStringExtra("url"))
        val page = start(WebViewActivity::class.java, about)
        assertEquals(home.getString(R.string.ABOUT_US), shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        home.findViewById<View>(R.id.support).performClick()
        val support = home.opened()
        assertEquals(SupportWebViewActivity::class.java.name, support.component!!.className)
        assertEquals(home.getString(R.string.CONTACT_US), support.getStringExtra("url"))

        home.findViewById<View>(R.id.language_btn).performClick()
        idle()
        // The settings fragment is the nav host's primary child, and the language sheet is added
        // to that fragment's own child manager.
        val settings = home.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        assertTrue(settings.childFragmentManager.fragments.any { it is SelectLangSheet })

        home.findViewById<View>(R.id.exit_btn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Advances 1600 ms so the delayed work after the confirmation runs.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS)
        waitUntil("the session cleared") { store.getAuthToken().isNullOrEmpty() }
        // The exit cleared the token the interceptors read, so it is put back before the direct
        // call below can be authenticated.
        providePreferences(app).edit().putString("PREFERENCES_AUTH_TOKEN", token).commit()
        assertEquals(404, caltenor.unRegisterUser(json("key" to device)).execute().code()) // the app unregistered it
        assertTrue(home.isFinishing)
        // Exit finishes this activity and starts NewHomeActivity in its place.
        assertEquals(NewHomeActivity::class.java.name, home.opened().component!!.className)
    }
}
