package co.cyrobex.cdp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di6.providePreferences
import co.cyrobex.caltenor.R
import co.cyrobex.caltenorRemote.CaltenorService
import co.cyrobex.cdp.view.customers.CustomerFragment
import co.cyrobex.cdp.view.customers.detail.CustomerDetailActivity
import co.cyrobex.cdp.view.customers.newCustomer.CustomerExcelActivity
import co.cyrobex.cdp.view.customers.newCustomer.NewCustomerActivity
import co.cyrobex.cdp.view.customers.tags.tagSelect.SelectTagActivity
import co.cyrobex.cdp.view.home.CrmFragment
import co.cyrobex.cdp.view.main.CdpMainActivity
import co.cyrobex.cdpRemote.customer.CustomerApiService
import co.cyrobex.formModel.tag.TagReq
import co.cyrobex.remote.UserService
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The CRM's jobs (CDP-1 to CDP-24) through the app as the host starts it, on the stub backend: a new
 * user signs in, the data a job needs is put on the backend through the app's own services, and the
 * screens are driven as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class CrmJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val koin get() = GlobalContext.get()
    private val customers get() = koin.get<CustomerApiService>(named("customerService"))

    private fun json(vararg values: Pair<String, Any?>) =
        JSONObject(values.toMap()).toString().toRequestBody("application/json".toMediaType())

    @Before
    fun signIn() {
        val users = koin.get<UserService>(named("authService"))
        val email = "crm${System.nanoTime()}@example.com"
        val session = users.signUp(json("first_name" to "Cara", "email" to email, "password" to "secret1")).execute()
            .body()!!.data!!.profile!!.session_token
        val token = users.loginSessionToken(json("username" to email, "password" to "secret1")).execute().body()!!.token
        providePreferences(app).edit().putString("PREFERENCES_AUTH_TOKEN", token)
            .putString("PREFERENCES_Session_TOKEN", session).putBoolean("PREFERENCES_CRM_COMPANY_ACTIVE", true).commit()
    }

    //region helpers
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun <A : Activity> start(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent).setup().get()

    // The screen the activity opened last, started as the system would.
    private fun Activity.opened(): Activity {
        val intent = shadowOf(this).nextStartedActivity ?: fail("nothing was opened") as Nothing
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 600) }

    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun CdpMainActivity.current() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun CdpMainActivity.tab(id: Int): Fragment {
        findViewById<BottomNavigationView>(R.id.btm_nav).selectedItemId = id
        idle()
        return current()
    }

    private fun seedCustomers(count: Int, name: String = "Customer") {
        val rows = JSONArray((1..count).map { JSONObject(mapOf("full_name" to "$name $it", "phone_number" to "+98912${1000000 + it + name.length * 100}")) })
        koin.get<CaltenorService>(named("caltenorService")).importContacts("", json("customers_data" to rows)).execute()
    }

    private fun serverCustomers(tag: String? = null) =
        customers.getCustomers("", 1, 100, arrayListOf<String>().apply { tag?.let { add(it) } }, "").execute().body()!!.data!!

    private fun newTag(title: String) = customers.createTag("", TagReq(title = title, color_code = "3394CC")).execute().body()!!.data!!.tag!!
    //endregion

    /** CDP-1: the shell opens on the home tab with the company's name, and its tabs switch. */
    @Test
    fun cdp1TheShellShowsTheCompanyAndSwitchesTabs() {
        val main = start(CdpMainActivity::class.java)
        // The home tab comes first; a business with under 50 customers is taken to its customers once the home's stats come.
        waitUntil("the move to the customers") { main.current() is CustomerFragment }
        assertEquals("Cara's workspace", main.findViewById<TextView>(R.id.company_name).text.toString())
        assertTrue(main.tab(R.id.home) is CrmFragment)
        assertTrue(main.tab(R.id.customer) is CustomerFragment)
        assertEquals("co.cyrobex.cdp.view.coupons.CouponsFragment", main.tab(R.id.coupons).javaClass.name)
        assertEquals("co.cyrobex.cdp.view.campaigns.CampaignsFragment", main.tab(R.id.contacts).javaClass.name)
    }

    /** CDP-6: the list pages in 20 at a time, a search narrows it, checked customers are deleted. */
    @Test
    fun cdp6TheCustomerListPagesSearchesAndDeletes() {
        seedCustomers(25)
        seedCustomers(1, "Zed")
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.customer)
        val rows = main.list(R.id.customers_recyclerview)
        waitUntil("the first page") { rows.adapter!!.itemCount == 20 }
        assertTrue(main.findViewById<TextView>(R.id.customers_desc_txt).text.startsWith("26"))

        rows.scrollBy(0, 100000) // the end of the list asks for the next page
        waitUntil("the second page") { rows.adapter!!.itemCount == 26 }

        main.findViewById<SearchView>(R.id.appbar_search_view).setQuery("Zed", false)
        waitUntil("the search") { rows.adapter!!.itemCount == 1 }

        rows.row(0).findViewById<CheckBox>(R.id.crm_item_check).isChecked = true
        main.click(R.id.customers_delete_btn)
        main.findViewById<View>(R.id.dialog_lay).click(R.id.ok_btn)
        waitUntil("the delete") { serverCustomers().count == 25 }
    }
}
