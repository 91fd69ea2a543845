package co.cyrobex.cdp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.provider.ContactsContract
import android.view.MotionEvent
import co.cyrobex.cdp.view.bussiness.BusinessActivity
import co.cyrobex.cdp.view.company.CompanyActivity
import co.cyrobex.cdp.view.company.SignCompanyActivity
import co.cyrobex.cdpRemote.company.CompanyApiService
import co.cyrobex.common.config.AdConfig
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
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
import co.cyrobex.cdp.view.customers.CustomersActivity
import co.cyrobex.cdp.view.customers.detail.CustomerDetailActivity
import co.cyrobex.cdp.view.customers.newCustomer.CustomerExcelActivity
import co.cyrobex.cdp.view.customers.newCustomer.NewCustomerActivity
import co.cyrobex.cdp.view.customers.tags.tagSelect.SelectTagActivity
import co.cyrobex.cdp.view.home.CrmFragment
import co.cyrobex.cdp.view.main.CdpMainActivity
import co.cyrobex.cdpModel.customer.AddTagToCustomerReq
import co.cyrobex.cdpModel.field.FieldReq
import co.cyrobex.cdpRemote.customer.CustomerApiService
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.tag.TagReq
import co.cyrobex.remote.UserService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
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
import org.robolectric.shadows.ShadowNetworkCapabilities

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
        // a device whose network reaches the internet
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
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
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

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

    /** CDP-7: the customers of one tag, and (the extra the field manager puts) of one field. */
    @Test
    fun cdp7TheCustomersOfATagOrAField() {
        seedCustomers(3)
        val all = serverCustomers().customers!!
        val tag = newTag("VIP")
        customers.addTagToCustomers(AddTagToCustomerReq(arrayListOf(all[0].code!!), arrayListOf(tag)), "").execute()
        val field = customers.createField("", FieldReq("City", "short_text")).execute().body()!!.data!!.field!!
        customers.editCustomerDetail(all[1].code!!, "", hashMapOf(field.slug!! to "Tabriz")).execute()

        val ofTag = start(CustomersActivity::class.java, Intent(app, CustomersActivity::class.java)
            .putExtra("TAG_SLUG", tag.slug).putExtra("TAG_NAME", "VIP"))
        val tagRows = ofTag.list(R.id.customers_recyclerview)
        waitUntil("the tag's customers") { tagRows.adapter!!.itemCount == 1 }
        assertEquals(all[0].full_name, tagRows.row(0).findViewById<TextView>(R.id.crm_item_title).text.toString())

        val ofField = start(CustomersActivity::class.java, Intent(app, CustomersActivity::class.java).putExtra("field_SLUG", field.slug))
        val fieldRows = ofField.list(R.id.customers_recyclerview)
        waitUntil("the field's customers") { fieldRows.adapter!!.itemCount == 1 }
        assertEquals(all[1].full_name, fieldRows.row(0).findViewById<TextView>(R.id.crm_item_title).text.toString())
    }

    /** CDP-8: a customer opened from the list: the profile changes, a note, a tag taken off, the delete. */
    @Test
    fun cdp8TheCustomerDetail() {
        seedCustomers(1)
        val code = serverCustomers().customers!![0].code!!
        val tag = newTag("Gold")
        customers.addTagToCustomers(AddTagToCustomerReq(arrayListOf(code), arrayListOf(tag)), "").execute()
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.customer)
        val rows = main.list(R.id.customers_recyclerview)
        waitUntil("the list") { rows.adapter!!.itemCount == 1 }
        rows.row(0).performClick()
        val detail = main.opened() as CustomerDetailActivity
        val chips = detail.list(R.id.customer_tags_rv)
        waitUntil("the customer") { chips.adapter!!.itemCount == 1 }

        detail.type(R.id.invite_name_edt, "Renamed Customer")
        detail.findViewById<View>(R.id.customer_detail_btns).click(R.id.ok_btn)
        waitUntil("the saved name") { customers.getCustomerDetail(code, "").execute().body()!!.data!!.customer!!.full_name == "Renamed Customer" }

        detail.type(R.id.customer_note_edt, "Called about the order")
        detail.click(R.id.customer_insert_note_btn)
        waitUntil("the note") { detail.findViewById<LinearLayout>(R.id.customer_notes_lay).childCount == 1 }

        chips.row(0).performClick()
        waitUntil("the tag taken off") { serverCustomers(tag.slug).count == 0 }

        detail.click(R.id.customer_delete_btn)
        detail.findViewById<View>(R.id.dialog_lay).click(R.id.ok_btn)
        waitUntil("the delete") { detail.isFinishing }
        assertEquals(0, serverCustomers().count)
    }

    /** CDP-9 and CDP-10: the new-customer sheet leads to the form, which adds the customer and opens it. */
    @Test
    fun cdp9And10TheSheetAndANewCustomer() {
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.customer)
        main.click(R.id.add_new_customer)
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        sheet.dialog!!.findViewById<View>(R.id.add_new_customer).performClick()
        idle()
        val form = main.opened() as NewCustomerActivity

        form.type(R.id.invite_name_edt, "Nima")
        form.type(R.id.invite_email_edt, "not-an-address")
        form.findViewById<View>(R.id.new_customer_btns).click(R.id.ok_btn)
        waitUntil("the e-mail error") { form.findViewById<TextInputLayout>(R.id.invite_email_layout).error != null }

        form.type(R.id.invite_email_edt, "nima@example.com")
        form.type(R.id.invite_phone_number_edt, "+989121234567")
        form.findViewById<View>(R.id.new_customer_btns).click(R.id.ok_btn)
        waitUntil("the new customer") { form.isFinishing }
        assertTrue(form.opened() is CustomerDetailActivity)
        assertEquals("Nima", serverCustomers().customers!!.single().full_name)
    }

    /** CDP-11: a picked spreadsheet (name, phone a row) is uploaded and its customers come in. */
    @Test
    fun cdp11CustomersFromASpreadsheet() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val sheet = File(app.cacheDir, "customers.csv").apply { writeText("full_name,phone_number\nAli,+989121110000\nSara,+989121110001\n") }
        val screen = start(CustomerExcelActivity::class.java)
        screen.click(R.id.upload_btn)
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(sheet)))
        waitUntil("the import") { serverCustomers().count == 2 }
        waitUntil("the check mark") { screen.findViewById<View>(R.id.upload_check_mark).visibility == View.VISIBLE }
    }

    /** CDP-12: a tag checked in the filter drawer narrows the customer list to that tag. */
    @Test
    fun cdp12TheTagFilter() {
        seedCustomers(3)
        val tag = newTag("Returning")
        customers.addTagToCustomers(AddTagToCustomerReq(arrayListOf(serverCustomers().customers!![0].code!!), arrayListOf(tag)), "").execute()
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.customer)
        val rows = main.list(R.id.customers_recyclerview)
        waitUntil("the list") { rows.adapter!!.itemCount == 3 }
        main.click(R.id.main_filter_btn)
        val tags = main.list(R.id.tag_list_recyclerview)
        waitUntil("the drawer's tags") { tags.adapter?.itemCount == 1 }
        (tags.row(0) as CheckBox).isChecked = true
        waitUntil("the narrowed list") { rows.adapter!!.itemCount == 1 }
    }

    /** CDP-15: tags given to several customers at once, to one customer, and picked for a new one. */
    @Test
    fun cdp15SelectingTags() {
        seedCustomers(2)
        val tag = newTag("Wholesale")
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.customer)
        val rows = main.list(R.id.customers_recyclerview)
        waitUntil("the list") { rows.adapter!!.itemCount == 2 }
        (0..1).forEach { rows.row(it).findViewById<CheckBox>(R.id.crm_item_check).isChecked = true }
        main.click(R.id.customers_add_tag_btn)
        val several = start(SelectTagActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent)
        val tagRows = several.list(R.id.select_tag_recycler)
        waitUntil("the tags") { tagRows.adapter!!.itemCount == 1 }
        tagRows.row(0).findViewById<CheckBox>(R.id.select_tag_check_box).isChecked = true
        several.findViewById<View>(R.id.select_tag_btns).click(R.id.ok_btn)
        waitUntil("both tagged") { serverCustomers(tag.slug).count == 2 }

        val one = serverCustomers().customers!![0]
        val single = start(SelectTagActivity::class.java, Intent(app, SelectTagActivity::class.java).putExtra("CUSTOMER_EXTRA_DATA", one))
        val singleRows = single.list(R.id.select_tag_recycler)
        waitUntil("the tags") { singleRows.adapter!!.itemCount == 1 }
        singleRows.row(0).findViewById<CheckBox>(R.id.select_tag_check_box).isChecked = false
        single.findViewById<View>(R.id.select_tag_btns).click(R.id.ok_btn)
        waitUntil("the one untagged") { serverCustomers(tag.slug).count == 1 }

        val forNew = start(SelectTagActivity::class.java, Intent(app, SelectTagActivity::class.java).putExtra("From_New_Customer", true))
        val newRows = forNew.list(R.id.select_tag_recycler)
        waitUntil("the tags") { newRows.adapter!!.itemCount == 1 }
        newRows.row(0).findViewById<CheckBox>(R.id.select_tag_check_box).isChecked = true
        forNew.findViewById<View>(R.id.select_tag_btns).click(R.id.ok_btn)
        val picked = shadowOf(forNew).resultIntent.getSerializableExtra("New_Customer_Tags") as ArrayList<*>
        assertEquals(tag.slug, (picked.single() as Tag).slug)
    }

    /** CDP-2: with no company picked, the shell asks for one; a user with one business gets it at once. */
    @Test
    fun cdp2PickingTheActiveBusiness() {
        val prefs = providePreferences(app)
        prefs.edit().remove("PREFERENCES_CRM_COMPANY_ACTIVE").commit()
        val main = start(CdpMainActivity::class.java)
        val business = main.opened() as BusinessActivity
        waitUntil("the business picked") { business.isFinishing }
        assertTrue(prefs.getBoolean("PREFERENCES_CRM_COMPANY_ACTIVE", false))
        val slug = koin.get<UserService>(named("authService")).getBusinesses(0).execute().body()!!.data!!.businesses!!.single().slug
        assertEquals(slug, AdConfig.crmSlug())
    }

    /** CDP-3: a new company is created on the backend and becomes the CRM's. */
    @Test
    fun cdp3CreatingACompany() {
        val screen = start(SignCompanyActivity::class.java)
        screen.click(R.id.sign_up_btn)
        waitUntil("the title error") { screen.findViewById<TextInputLayout>(R.id.sign_up_company_title_layout).error != null }
        screen.type(R.id.sign_up_company_title_edt, "Cara Trading")
        screen.click(R.id.sign_up_btn)
        waitUntil("the company") { screen.isFinishing }
        val created = koin.get<UserService>(named("authService")).getBusinesses(0).execute().body()!!.data!!.businesses!!
            .single { it.title == "Cara Trading" }
        assertEquals(created.slug, AdConfig.crmSlug())
    }

    /** CDP-4: the company's title, place on the map and logo are saved, and the phone's contacts imported. */
    @Test
    fun cdp4CompanySettings() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val screen = start(CompanyActivity::class.java)
        waitUntil("the company") { screen.findViewById<EditText>(R.id.company_title_edt).text.isNotEmpty() }
        screen.type(R.id.company_title_edt, "Cara & Co")
        screen.type(R.id.company_web_edt, "cara.example.com")
        screen.click(R.id.map_btn)
        val map = screen.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
        map.layout(0, 0, 400, 400)
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250f, 150f, 0))
        screen.findViewById<View>(R.id.map_btn_view).click(R.id.ok_btn)
        val companies = koin.get<CompanyApiService>(named("companyService"))
        waitUntil("the saved company") { companies.getCompanyDetail("").execute().body()!!.data!!.company!!.title == "Cara & Co" }
        val company = companies.getCompanyDetail("").execute().body()!!.data!!.company!!
        assertEquals("cara.example.com", company.website)
        assertTrue(company.coordinates!!.lat!! > 0 && company.coordinates!!.long!! > 0)

        val logo = File(app.cacheDir, "logo.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        screen.click(R.id.company_logo_holder_btn)
        screen.click(R.id.gallery_btn)
        val gallery = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo)))
        screen.findViewById<View>(R.id.company_btn_view).click(R.id.ok_btn)
        waitUntil("the logo") { companies.getCompanyDetail("").execute().body()!!.data!!.company!!.logo != null }

        screen.click(R.id.sync_contacts_btn)
        waitUntil("the contacts") { serverCustomers().count == 2 }
    }

    /** CDP-5: the home shows the business's counts and charts; an onboarding card leads to the customers. */
    @Test
    fun cdp5TheHomeDashboard() {
        seedCustomers(3)
        val main = start(CdpMainActivity::class.java)
        // Under 50 customers, the CRM moves on to them once the home's stats come.
        waitUntil("the move to the customers") { main.current() is CustomerFragment }
        assertTrue(main.tab(R.id.home) is CrmFragment)
        val stats = main.list(R.id.cdp_stats_rv)
        waitUntil("the stats") { (stats.adapter?.itemCount ?: 0) > 0 }
        assertEquals("3", stats.row(0).findViewById<TextView>(R.id.crm_item_subtitle).text.toString())
        assertEquals(3, main.findViewById<RecyclerView>(R.id.cdp_charts_rv).adapter!!.itemCount)

        main.click(R.id.cdp_import_contacts)
        main.click(R.id.import_contacts_btn)
        assertTrue(main.current() is CustomerFragment)
        assertTrue(!providePreferences(app).getBoolean("PREFERENCES_CRM_IMPORT_CONTACTS_CARD", true))
    }

    /** The phone's contacts, as the contacts provider gives them. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(arrayOf("Mina", "+989127770001"))
                addRow(arrayOf("Omid", "+989127770002"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
