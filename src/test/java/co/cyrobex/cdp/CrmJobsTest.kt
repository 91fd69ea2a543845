/*
 * Runs the CRM screens end to end under Robolectric against the backend. Before each test a new
 * user signs up, and its tokens and the CRM company flag are stored. Each test then seeds
 * customers, tags, fields, coupons or campaigns directly through the app's Koin-bound API
 * services. It drives activities and bottom-bar tabs by clicking, typing and ticking, and checks
 * the result on screen or by reading the backend back through the same services. Screens that one
 * screen starts are taken off Robolectric's queue and started again with their own intent. Rows
 * are reached by laying lists out at a fixed size and scrolling to them.
 */
package co.cyrobex.cdp

import co.cyrobex.caltenor.TestAccounts
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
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
import co.cyrobex.cdp.view.campaigns.add.AddCampaignActivity
import co.cyrobex.cdp.view.campaigns.detail.CampaignDetailActivity
import co.cyrobex.cdp.view.coupons.add.AddCouponActivity
import co.cyrobex.cdp.view.coupons.detail.CouponDetailActivity
import co.cyrobex.cdpModel.campaign.CampaignReq
import co.cyrobex.cdpModel.coupon.CouponReq
import co.cyrobex.cdpRemote.campaign.CampaignApiService
import co.cyrobex.cdpRemote.coupon.CouponApiService
import co.cyrobex.cdp.view.bussiness.BusinessActivity
import co.cyrobex.cdp.view.company.CompanyActivity
import co.cyrobex.cdp.view.company.SignCompanyActivity
import co.cyrobex.cdpRemote.company.CompanyApiService
import co.cyrobex.cdpModel.company.AddCompanyReq
import co.cyrobex.common.config.AdConfig
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import co.cyrobex.cdp.view.customers.field.fieldCreate.CreateFieldActivity
import co.cyrobex.cdp.view.customers.field.fieldSelect.SelectFieldActivity
import co.cyrobex.cdp.view.customers.field.fieldsManage.ManageFieldsActivity
import co.cyrobex.cdp.view.customers.tags.tagCreate.CreateTagActivity
import co.cyrobex.cdp.view.customers.tags.tagManage.ManageTagActivity
import co.cyrobex.cdpModel.field.Field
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
import java.time.Duration
import org.apache.poi.xssf.usermodel.XSSFWorkbook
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
 * The CRM through the app as the host starts it, on the stub backend: a new
 * user signs in, the data a job needs is put on the backend through the app's own services, and the
 * screens are driven as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class CrmJobsTest {
    /**
     * Resolved on every access. customers is the customer API bound as "customerService"; it both
     * seeds data and reads the backend's state back after a screen acts.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val koin get() = GlobalContext.get()
    private val customers get() = koin.get<CustomerApiService>(named("customerService"))

    /**
     * Builds a JSON request body from name/value pairs, as the account and import calls expect.
     */
    private fun json(vararg values: Pair<String, Any?>) =
        JSONObject(values.toMap()).toString().toRequestBody("application/json".toMediaType())

    /**
     * Runs before each test. It makes a fresh account (the address carries nanoTime) and stores
     * its session and auth tokens as a sign-in would. It also sets the company flag, so the CRM
     * shell opens on its tabs; pickingTheActiveBusiness removes the flag to see the other path.
     */
    @Before
    fun signIn() {
        TestAccounts.online()
        val users = koin.get<UserService>(named("authService"))
        val email = "crm${System.nanoTime()}@example.com"
        val session = users.signUp(json("first_name" to "Cara", "email" to email, "password" to "secret1")).execute()
            .body()!!.data!!.profile!!.session_token
        val token = users.loginSessionToken(json("username" to email, "password" to "secret1")).execute().body()!!.token
        // commit() writes synchronously, so the tokens and the flag are in place before any screen
        // starts.
        providePreferences(app).edit().putString("PREFERENCES_AUTH_TOKEN", token)
            .putString("PREFERENCES_Session_TOKEN", session).putBoolean("PREFERENCES_CRM_COMPANY_ACTIVE", true).commit()
    }

    //region helpers
    private fun <A : Activity> start(type: Class<A>, intent: Intent = Intent(app, type)): A =
        TestAccounts.start(type, intent).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    // The screen the activity opened last, started as the system would.
    private fun Activity.opened(): Activity {
        // Takes the started intent off the queue; fail throws when there is none, and the cast to
        // Nothing only types the elvis branch.
        val intent = shadowOf(this).nextStartedActivity ?: fail("nothing was opened") as Nothing
        // The class is loaded from the intent's component name and started with that same intent,
        // so its extras reach the new screen. The cast is unchecked because Class.forName returns
        // Class<*>.
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * Clicks, then idles, so work the handler posts has run before the caller's next check.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * setText with no idle after it; the following click's idle runs whatever the text change
     * posted.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * The same click scoped to a subtree. Several button bars reuse ok_btn, and findViewById
     * returns the first match, so tests pass the bar's own layout as the root.
     */
    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    // Whether some view of the screen (a message bar among them) shows the text.
    private fun Activity.shows(text: String): Boolean {
        // A depth-first search from the window's decor view that matches a TextView's whole text
        // exactly, so it also reaches views outside the content layout.
        fun find(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(window.decorView)
    }

    /**
     * Lays the list out at 1080 x 600, so the RecyclerView binds holders for the rows that fit.
     * Rows further down are reached through row(), which scrolls first.
     */
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 600) }

    private fun RecyclerView.row(position: Int): View {
        // scrollToPosition only asks for a new layout; idle lets it run, so the holder exists when
        // it is looked up. The !! fails the test if it still does not.
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The navigation host's child fragment manager marks the fragment on screen as its primary
     * navigation fragment, which is the tab now shown.
     */
    private fun CdpMainActivity.current() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun CdpMainActivity.tab(id: Int): Fragment {
        // Setting selectedItemId goes through the bar's selection listener as a tap would. idle
        // lets the navigation finish before current() reads the result.
        findViewById<BottomNavigationView>(R.id.btm_nav).selectedItemId = id
        idle()
        return current()
    }

    /**
     * Imports customers named "name 1" to "name count". Each phone is +98912 followed by 1000000 +
     * index + 100 × the name's length. So "Customer" (8 letters) gives +989121000801 for its first
     * row, and "Zed" (3 letters) gives +989121000301, which keeps the 25 Customer rows and the Zed
     * row of the paging test apart.
     */
    private fun seedCustomers(count: Int, name: String = "Customer") {
        val rows = JSONArray((1..count).map { JSONObject(mapOf("full_name" to "$name $it", "phone_number" to "+98912${1000000 + it + name.length * 100}")) })
        koin.get<CaltenorService>(named("caltenorService")).importContacts("", json("customers_data" to rows)).execute()
    }

    /**
     * Page 1 with 100 rows per page, filtered to one tag slug when one is given. Tests use its
     * count and customers as the backend's own view of what a screen did.
     */
    private fun serverCustomers(tag: String? = null) =
        customers.getCustomers("", 1, 100, arrayListOf<String>().apply { tag?.let { add(it) } }, "").execute().body()!!.data!!

    /**
     * Creates a tag with a fixed colour code and returns the backend's tag, slug included; !!
     * fails the test if none comes back.
     */
    private fun newTag(title: String) = customers.createTag("", TagReq(title = title, color_code = "3394CC")).execute().body()!!.data!!.tag!!
    //endregion

    /** The shell opens on the home tab with the company's name, and its tabs switch. */
    @Test
    fun theShellShowsTheCompanyAndSwitchesTabs() {
        // Nothing is seeded. The business has no customers, under 50, so the shell leaves the home
        // tab for the customers once the stats arrive.
        val main = start(CdpMainActivity::class.java)
        // The home tab comes first; a business with under 50 customers is taken to its customers once the home's stats come.
        waitUntil("the move to the customers") { main.current() is CustomerFragment }
        assertEquals("Cara's workspace", main.findViewById<TextView>(R.id.company_name).text.toString())
        assertTrue(main.tab(R.id.home) is CrmFragment)
        assertTrue(main.tab(R.id.customer) is CustomerFragment)
        // The coupons and campaigns tabs are matched by class name strings.
        assertEquals("co.cyrobex.cdp.view.coupons.CouponsFragment", main.tab(R.id.coupons).javaClass.name)
        assertEquals("co.cyrobex.cdp.view.campaigns.CampaignsFragment", main.tab(R.id.contacts).javaClass.name)
    }

    /** The list pages in 20 at a time, a search narrows it, checked customers are deleted. */
    @Test
    fun theCustomerListPagesSearchesAndDeletes() {
        // 25 Customer rows plus one Zed row, 26 in all: the first page holds 20, and the total
        // line starts with "26".
        seedCustomers(25)
        seedCustomers(1, "Zed")
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.customer)
        val rows = main.list(R.id.customers_recyclerview)
        waitUntil("the first page") { rows.adapter!!.itemCount == 20 }
        assertTrue(main.findViewById<TextView>(R.id.customers_desc_txt).text.startsWith("26"))

        // Scrolling far past the end reaches the last row, which asks for page 2 with the
        // remaining 6 rows: 20 + 6 = 26.
        rows.scrollBy(0, 100000) // the end of the list asks for the next page
        waitUntil("the second page") { rows.adapter!!.itemCount == 26 }

        // setQuery is called without submitting; the list narrows as the text changes, down to the
        // single Zed row.
        main.findViewById<SearchView>(R.id.appbar_search_view).setQuery("Zed", false)
        waitUntil("the search") { rows.adapter!!.itemCount == 1 }

        // Ticking a row's checkbox shows the action bar that holds the delete button.
        rows.row(0).findViewById<CheckBox>(R.id.crm_item_check).isChecked = true
        assertTrue(main.findViewById<View>(R.id.customers_action_lay).isShown)
        main.click(R.id.customers_delete_btn)
        // The confirmation is a layout inside the activity (dialog_lay), so its ok_btn is searched
        // within it.
        main.findViewById<View>(R.id.dialog_lay).click(R.id.ok_btn)
        // 26 less the deleted Zed row leaves 25 on the backend.
        waitUntil("the delete") { serverCustomers().count == 25 }
    }

    /** The customers of one tag, and (the extra the field manager puts) of one field. */
    @Test
    fun theCustomersOfATagOrAField() {
        // Three customers: the first gets the VIP tag and the second gets a value for the new City
        // field. Each filtered list below must therefore show exactly that one customer.
        seedCustomers(3)
        val all = serverCustomers().customers!!
        val tag = newTag("VIP")
        customers.addTagToCustomers(AddTagToCustomerReq(arrayListOf(all[0].code!!), arrayListOf(tag)), "").execute()
        val field = customers.createField("", FieldReq("City", "short_text")).execute().body()!!.data!!.field!!
        customers.editCustomerDetail(all[1].code!!, "", hashMapOf(field.slug!! to "Tabriz")).execute()

        // TAG_SLUG selects the tag's customers; TAG_NAME is passed as the tag manager's open
        // button would.
        val ofTag = start(CustomersActivity::class.java, Intent(app, CustomersActivity::class.java)
            .putExtra("TAG_SLUG", tag.slug).putExtra("TAG_NAME", "VIP"))
        val tagRows = ofTag.list(R.id.customers_recyclerview)
        waitUntil("the tag's customers") { tagRows.adapter!!.itemCount == 1 }
        assertEquals(all[0].full_name, tagRows.row(0).findViewById<TextView>(R.id.crm_item_title).text.toString())

        // field_SLUG is the extra the field manager's open button puts, as managingFields checks.
        val ofField = start(CustomersActivity::class.java, Intent(app, CustomersActivity::class.java).putExtra("field_SLUG", field.slug))
        val fieldRows = ofField.list(R.id.customers_recyclerview)
        waitUntil("the field's customers") { fieldRows.adapter!!.itemCount == 1 }
        assertEquals(all[1].full_name, fieldRows.row(0).findViewById<TextView>(R.id.crm_item_title).text.toString())
    }

    /** A customer opened from the list: the profile changes, a note, a tag taken off, the delete. */
    @Test
    fun theCustomerDetail() {
        seedCustomers(1)
        val code = serverCustomers().customers!![0].code!!
        val tag = newTag("Gold")
        customers.addTagToCustomers(AddTagToCustomerReq(arrayListOf(code), arrayListOf(tag)), "").execute()
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.customer)
        val rows = main.list(R.id.customers_recyclerview)
        waitUntil("the list") { rows.adapter!!.itemCount == 1 }
        rows.row(0).performClick()
        // The row click starts the detail screen; opened() starts it for real with the row's
        // intent.
        val detail = main.opened() as CustomerDetailActivity
        val chips = detail.list(R.id.customer_tags_rv)
        // One chip, for the Gold tag, means the customer's detail has loaded.
        waitUntil("the customer") { chips.adapter!!.itemCount == 1 }

        detail.type(R.id.invite_name_edt, "Renamed Customer")
        detail.findViewById<View>(R.id.customer_detail_btns).click(R.id.ok_btn)
        waitUntil("the saved name") { customers.getCustomerDetail(code, "").execute().body()!!.data!!.customer!!.full_name == "Renamed Customer" }

        detail.type(R.id.customer_note_edt, "Called about the order")
        // The inserted note adds one child to the notes layout.
        detail.click(R.id.customer_insert_note_btn)
        waitUntil("the note") { detail.findViewById<LinearLayout>(R.id.customer_notes_lay).childCount == 1 }
        // The note also appears among the activities as "note: " followed by its text, and shows()
        // finds it anywhere in the window.
        waitUntil("the note among the activities") { detail.shows("note: Called about the order") }

        // Clicking the tag's chip takes the tag off on the backend, so the tag's filtered count
        // drops to 0.
        chips.row(0).performClick()
        waitUntil("the tag taken off") { serverCustomers(tag.slug).count == 0 }

        detail.click(R.id.customer_delete_btn)
        detail.findViewById<View>(R.id.dialog_lay).click(R.id.ok_btn)
        // The screen finishes after the confirmed delete, and the backend then has no customers.
        waitUntil("the delete") { detail.isFinishing }
        assertEquals(0, serverCustomers().count)
    }

    /** The new-customer sheet leads to the form, which adds the customer and opens it. */
    @Test
    fun theSheetAndANewCustomer() {
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.customer)
        main.click(R.id.add_new_customer)
        // The add button opens a sheet. The newest DialogFragment is taken, and its option is
        // clicked through the sheet's dialog window.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        sheet.dialog!!.findViewById<View>(R.id.add_new_customer).performClick()
        idle()
        val form = main.opened() as NewCustomerActivity
        // An empty form is sent, and the name field shows the error the backend returns.
        form.findViewById<View>(R.id.new_customer_btns).click(R.id.ok_btn)
        waitUntil("the backend's error for an empty form") { form.findViewById<TextInputLayout>(R.id.invite_name_layout).error != null }

        form.type(R.id.invite_name_edt, "Nima")
        // A malformed address gets an error on the e-mail field.
        form.type(R.id.invite_email_edt, "not-an-address")
        form.findViewById<View>(R.id.new_customer_btns).click(R.id.ok_btn)
        waitUntil("the e-mail error") { form.findViewById<TextInputLayout>(R.id.invite_email_layout).error != null }

        form.type(R.id.invite_email_edt, "nima@example.com")
        form.type(R.id.invite_phone_number_edt, "+989121234567")
        form.findViewById<View>(R.id.new_customer_btns).click(R.id.ok_btn)
        // With valid fields the form finishes and starts the new customer's detail, which opened()
        // takes off the queue.
        waitUntil("the new customer") { form.isFinishing }
        assertTrue(form.opened() is CustomerDetailActivity)
        assertEquals("Nima", serverCustomers().customers!!.single().full_name)
    }

    /** A picked .xlsx spreadsheet (name, phone a row) is uploaded and its customers come in; the template is downloaded. */
    @Test
    fun customersFromASpreadsheet() {
        // Granted so the screen can read the picked file.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // A real .xlsx written with Apache POI into the cache: a header row (full_name,
        // phone_number) and two customers. Row i holds the name in cell 0 and the phone in cell 1.
        val sheet = File(app.cacheDir, "customers.xlsx").apply { XSSFWorkbook().use { wb -> wb.createSheet().run {
            listOf("full_name" to "phone_number", "Ali" to "+989121110000", "Sara" to "+989121110001").forEachIndexed { i, (n, p) ->
                createRow(i).run { createCell(0).setCellValue(n); createCell(1).setCellValue(p) } } }; outputStream().use(wb::write) } }
        val screen = start(CustomerExcelActivity::class.java)
        screen.click(R.id.upload_btn)
        // The upload button starts a picker for a result, and the file's Uri is handed back as
        // that result, as a picker app would.
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(sheet)))
        // Two customers, not three, reach the backend, so the header row is not taken as a
        // customer.
        waitUntil("the import") { serverCustomers().count == 2 }
        waitUntil("the check mark") { screen.findViewById<View>(R.id.upload_check_mark).visibility == View.VISIBLE }

        screen.click(R.id.download_template_btn) // the storage permission is asked first, then the template downloaded
        // Robolectric records the permission request but does not answer it. The test grants the
        // permissions and calls onRequestPermissionsResult itself with PERMISSION_GRANTED.
        val asked = shadowOf(screen).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        // The shadow DownloadManager records the enqueued request: one download, titled
        // CustomerExcelExample.
        val downloads = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals("CustomerExcelExample", shadowOf(downloads.getRequest(0)).title)
    }

    /** A tag checked in the filter drawer narrows the customer list to that tag. */
    @Test
    fun theTagFilter() {
        seedCustomers(3)
        val tag = newTag("Returning")
        customers.addTagToCustomers(AddTagToCustomerReq(arrayListOf(serverCustomers().customers!![0].code!!), arrayListOf(tag)), "").execute()
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.customer)
        val rows = main.list(R.id.customers_recyclerview)
        waitUntil("the list") { rows.adapter!!.itemCount == 3 }
        main.click(R.id.main_filter_btn)
        // The filter button opens the drawer, whose tag list is laid out like any other list.
        val tags = main.list(R.id.tag_list_recyclerview)
        waitUntil("the drawer's tags") { tags.adapter?.itemCount == 1 }
        (tags.row(0) as CheckBox).isChecked = true
        // Only the first customer carries the tag, so 3 rows narrow to 1.
        waitUntil("the narrowed list") { rows.adapter!!.itemCount == 1 }
    }

    /** Tags given to several customers at once, to one customer, and picked for a new one. */
    @Test
    fun selectingTags() {
        // Two customers and one tag are used three ways: for several customers at once, for one
        // customer, and for a customer not yet created.
        seedCustomers(2)
        val tag = newTag("Wholesale")
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.customer)
        val rows = main.list(R.id.customers_recyclerview)
        waitUntil("the list") { rows.adapter!!.itemCount == 2 }
        (0..1).forEach { rows.row(it).findViewById<CheckBox>(R.id.crm_item_check).isChecked = true }
        main.click(R.id.customers_add_tag_btn)
        // The customers screen started the tag picker for a result, and that same intent starts it
        // here.
        val several = start(SelectTagActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent)
        val tagRows = several.list(R.id.select_tag_recycler)
        waitUntil("the tags") { tagRows.adapter!!.itemCount == 1 }
        tagRows.row(0).findViewById<CheckBox>(R.id.select_tag_check_box).isChecked = true
        several.findViewById<View>(R.id.select_tag_btns).click(R.id.ok_btn)
        // Both ticked customers now carry the tag on the backend.
        waitUntil("both tagged") { serverCustomers(tag.slug).count == 2 }

        val one = serverCustomers().customers!![0]
        // Given one customer under CUSTOMER_EXTRA_DATA, unticking the tag and confirming takes it
        // off that customer alone, which leaves one tagged.
        val single = start(SelectTagActivity::class.java, Intent(app, SelectTagActivity::class.java).putExtra("CUSTOMER_EXTRA_DATA", one))
        val singleRows = single.list(R.id.select_tag_recycler)
        waitUntil("the tags") { singleRows.adapter!!.itemCount == 1 }
        singleRows.row(0).findViewById<CheckBox>(R.id.select_tag_check_box).isChecked = false
        single.findViewById<View>(R.id.select_tag_btns).click(R.id.ok_btn)
        waitUntil("the one untagged") { serverCustomers(tag.slug).count == 1 }

        // With From_New_Customer, the picked tags come back in the result under New_Customer_Tags,
        // where the test reads them.
        val forNew = start(SelectTagActivity::class.java, Intent(app, SelectTagActivity::class.java).putExtra("From_New_Customer", true))
        val newRows = forNew.list(R.id.select_tag_recycler)
        waitUntil("the tags") { newRows.adapter!!.itemCount == 1 }
        newRows.row(0).findViewById<CheckBox>(R.id.select_tag_check_box).isChecked = true
        forNew.findViewById<View>(R.id.select_tag_btns).click(R.id.ok_btn)
        val picked = shadowOf(forNew).resultIntent.getSerializableExtra("New_Customer_Tags") as ArrayList<*>
        assertEquals(tag.slug, (picked.single() as Tag).slug)
    }

    /** Select-all ticked and unticked again leaves no tag picked, and every tag still listed. */
    @Test
    fun selectAllTakenBack() {
        newTag("Wholesale")
        newTag("Retail")
        val screen = start(SelectTagActivity::class.java, Intent(app, SelectTagActivity::class.java).putExtra("From_New_Customer", true))
        val rows = screen.list(R.id.select_tag_recycler)
        waitUntil("the tags") { rows.adapter!!.itemCount == 2 }
        // Select-all ticks every row, which is checked on row 1. Ticking it again leaves both rows
        // listed, and the result then carries no tags.
        screen.click(R.id.tag_all_check_box)
        assertTrue(rows.row(1).findViewById<CheckBox>(R.id.select_tag_check_box).isChecked)
        screen.click(R.id.tag_all_check_box)
        assertEquals(2, rows.adapter!!.itemCount)
        screen.findViewById<View>(R.id.select_tag_btns).click(R.id.ok_btn)
        val picked = shadowOf(screen).resultIntent.getSerializableExtra("New_Customer_Tags") as ArrayList<*>
        assertTrue(picked.isEmpty())
    }

    /** With no company picked, the shell asks for one; a user with one business gets it at once. */
    @Test
    fun pickingTheActiveBusiness() {
        val prefs = providePreferences(app)
        // Without the company flag, the shell sends the user to the business picker.
        prefs.edit().remove("PREFERENCES_CRM_COMPANY_ACTIVE").commit()
        val main = start(CdpMainActivity::class.java)
        val business = main.opened() as BusinessActivity
        // A user with one business gets it picked with no click. The picker finishes, the flag is
        // set again, and AdConfig.crmSlug() becomes that business's slug.
        waitUntil("the business picked") { business.isFinishing }
        assertTrue(prefs.getBoolean("PREFERENCES_CRM_COMPANY_ACTIVE", false))
        val slug = koin.get<UserService>(named("authService")).getBusinesses(0).execute().body()!!.data!!.businesses!!.single().slug
        assertEquals(slug, AdConfig.crmSlug())
    }

    /** A new company is created on the backend and becomes the CRM's. */
    @Test
    fun creatingACompany() {
        val screen = start(SignCompanyActivity::class.java)
        // With an empty title, the title field shows an error.
        screen.click(R.id.sign_up_btn)
        waitUntil("the title error") { screen.findViewById<TextInputLayout>(R.id.sign_up_company_title_layout).error != null }
        screen.type(R.id.sign_up_company_title_edt, "Cara Trading")
        screen.click(R.id.sign_up_btn)
        waitUntil("the company") { screen.isFinishing }
        // single with this predicate fails if the company was not made, or was made twice.
        val created = koin.get<UserService>(named("authService")).getBusinesses(0).execute().body()!!.data!!.businesses!!
            .single { it.title == "Cara Trading" }
        assertEquals(created.slug, AdConfig.crmSlug())
    }

    /** The company's title, place on the map and logo are saved, and the phone's contacts imported. */
    @Test
    fun companySettings() {
        // Registers Contacts as the provider for the contacts authority, so the screen's contacts
        // query gets its two rows.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val screen = start(CompanyActivity::class.java)
        waitUntil("the company") { screen.findViewById<EditText>(R.id.company_title_edt).text.isNotEmpty() }
        screen.click(R.id.map_btn)
        val map = screen.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
        // The map gets 400 x 400 bounds and an ACTION_UP at (250, 150) inside them, the tap that
        // places the company. The test only checks that both saved coordinates are positive.
        map.layout(0, 0, 400, 400)
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250f, 150f, 0))
        // Typed just before the save: a detail refresh still on its way (the business list's
        // selection) would otherwise write the fetched title over the typed one.
        screen.type(R.id.company_title_edt, "Cara & Co")
        screen.type(R.id.company_web_edt, "cara.example.com")
        screen.findViewById<View>(R.id.map_btn_view).click(R.id.ok_btn)
        val companies = koin.get<CompanyApiService>(named("companyService"))
        waitUntil("the saved company") { companies.getCompanyDetail("").execute().body()!!.data!!.company!!.title == "Cara & Co" }
        val company = companies.getCompanyDetail("").execute().body()!!.data!!.company!!
        assertEquals("cara.example.com", company.website)
        assertTrue(company.coordinates!!.lat!! > 0 && company.coordinates!!.long!! > 0)

        // An 8 x 8 PNG written to the cache is handed back as the gallery's result.
        val logo = File(app.cacheDir, "logo.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        screen.click(R.id.company_logo_holder_btn)
        screen.click(R.id.gallery_btn)
        val gallery = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo)))
        screen.findViewById<View>(R.id.company_btn_view).click(R.id.ok_btn)
        // After the save, the backend's company has a logo.
        waitUntil("the logo") { companies.getCompanyDetail("").execute().body()!!.data!!.company!!.logo != null }

        // The sync reads the provider's two contacts and imports them, so the backend ends with
        // two customers.
        screen.click(R.id.sync_contacts_btn)
        waitUntil("the contacts") { serverCustomers().count == 2 }
    }

    /** Switching business: the business picked in the bar becomes the CRM's, and the screen shows its company. */
    @Test
    fun switchingTheBusiness() {
        // A second company on the backend, so the bar's business list holds two entries: the
        // user's workspace and this one.
        val second = koin.get<CompanyApiService>(named("companyService")).addCompany(AddCompanyReq("Second shop")).execute()
            .body()!!.data!!.company!!
        val screen = start(CompanyActivity::class.java)
        val title = screen.findViewById<EditText>(R.id.company_title_edt)
        waitUntil("the company") { title.text.toString() == "Cara's workspace" }
        // A depth-first search for the first AppCompatSpinner in the window, which finds the
        // business list by type rather than by id; it returns null if there is none.
        fun spinner(v: View): AppCompatSpinner? = v as? AppCompatSpinner
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { spinner(g.getChildAt(it)) } }
        val businesses = spinner(screen.window.decorView)!!
        waitUntil("the businesses") { businesses.adapter.count == 2 }
        // Picking entry 1 loads the second company into the form and makes its slug the CRM's.
        businesses.setSelection(1)
        waitUntil("the second company") { title.text.toString() == "Second shop" }
        assertEquals(second.slug, AdConfig.crmSlug())
    }

    /** The home shows the business's counts and charts; an onboarding card leads to the customers. */
    @Test
    fun theHomeDashboard() {
        // Three customers, under 50, so the shell first moves to the customers tab, and the test
        // goes back home.
        seedCustomers(3)
        val main = start(CdpMainActivity::class.java)
        // Under 50 customers, the CRM moves on to them once the home's stats come.
        waitUntil("the move to the customers") { main.current() is CustomerFragment }
        assertTrue(main.tab(R.id.home) is CrmFragment)
        val stats = main.list(R.id.cdp_stats_rv)
        waitUntil("the stats") { (stats.adapter?.itemCount ?: 0) > 0 }
        // The first stat's subtitle is the customer count, 3, and the charts list holds three
        // charts.
        assertEquals("3", stats.row(0).findViewById<TextView>(R.id.crm_item_subtitle).text.toString())
        assertEquals(3, main.findViewById<RecyclerView>(R.id.cdp_charts_rv).adapter!!.itemCount)

        // The card's button and then its import button lead to the customers tab and turn the
        // card's flag off. The read defaults to true, so a flag that was never written fails the
        // check.
        main.click(R.id.cdp_import_contacts)
        main.click(R.id.import_contacts_btn)
        assertTrue(main.current() is CustomerFragment)
        assertTrue(!providePreferences(app).getBoolean("PREFERENCES_CRM_IMPORT_CONTACTS_CARD", true))
    }

    /** The tag manager lists the tags, opens a tag's customers and deletes a tag, which leaves its customers. */
    @Test
    fun managingTags() {
        // Both customers are tagged "Old". After the tag is deleted, neither customer may keep any
        // tag.
        seedCustomers(2)
        val tag = newTag("Old")
        customers.addTagToCustomers(AddTagToCustomerReq(ArrayList(serverCustomers().customers!!.map { it.code!! }), arrayListOf(tag)), "").execute()
        val screen = start(ManageTagActivity::class.java)
        val rows = screen.list(R.id.manage_tags_recycler)
        waitUntil("the tags") { rows.adapter!!.itemCount == 1 }
        // A row's open button starts the tag's customers with TAG_SLUG. Its edit button starts the
        // tag editor for a result, with the Tag under "tag". Each intent is read off its queue
        // right after its click.
        rows.row(0).click(R.id.crm_item_open)
        assertEquals(tag.slug, shadowOf(screen).nextStartedActivity.getStringExtra("TAG_SLUG"))
        rows.row(0).click(R.id.crm_item_edit)
        assertEquals(tag.slug, (shadowOf(screen).nextStartedActivityForResult.intent.getSerializableExtra("tag") as Tag).slug)

        rows.row(0).click(R.id.crm_item_delete)
        screen.findViewById<View>(R.id.action_lay).click(R.id.ok_btn)
        // The tag list is read back from the backend's first page of 20; it must be empty.
        waitUntil("the delete") { customers.getTags("", "", 1, 20, 1).execute().body()!!.data!!.tags!!.isEmpty() }
        assertTrue(serverCustomers().customers!!.all { it.tags.isNullOrEmpty() })
    }

    /** A new tag with its colour and fields, then a tag edited. */
    @Test
    fun creatingAndEditingATag() {
        // A field is made first, so the field picker's result can name it.
        val field = customers.createField("", FieldReq("Birthday", "short_text")).execute().body()!!.data!!.field!!
        val create = start(CreateTagActivity::class.java)
        create.type(R.id.add_tag_edt, "Loyal")
        // Colour row 1 is picked, and the assertion below expects the tag made to carry 61BD4F for
        // that row.
        create.list(R.id.tag_color_recycler).row(1).performClick()
        create.click(R.id.select_field_btn)
        val picker = shadowOf(create).nextStartedActivityForResult
        // The field picker's answer is handed back as its result, with the field under
        // Select_Field_List, the same key SelectFieldActivity returns in selectingFields.
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("Select_Field_List", arrayListOf(field)))
        create.findViewById<View>(R.id.add_tag_btns).click(R.id.ok_btn)
        waitUntil("the new tag") { create.isFinishing }
        // The screen returns the tag it made under New_Tag_Created, with its colour and fields.
        val made = shadowOf(create).resultIntent.getSerializableExtra("New_Tag_Created") as Tag
        assertEquals("61BD4F", made.color_code)
        assertEquals(listOf(field.slug), made.fields!!.map { it.slug })

        // Started with the made tag under "tag", the same screen edits it: it loads the tag's one
        // field, and saving renames the tag on the backend.
        val edit = start(CreateTagActivity::class.java, Intent(app, CreateTagActivity::class.java).putExtra("tag", made))
        waitUntil("the tag's fields") { edit.findViewById<RecyclerView>(R.id.selected_field_recycler).adapter!!.itemCount == 1 }
        edit.type(R.id.add_tag_edt, "Very loyal")
        edit.findViewById<View>(R.id.add_tag_btns).click(R.id.ok_btn)
        waitUntil("the edit") { customers.getTagDetail(made.slug!!, "").execute().body()!!.data!!.tag!!.title == "Very loyal" }
    }

    /** The field manager lists the fields, opens a field's customers and deletes a field. */
    @Test
    fun managingFields() {
        val field = customers.createField("", FieldReq("Job", "short_text")).execute().body()!!.data!!.field!!
        val screen = start(ManageFieldsActivity::class.java)
        val rows = screen.list(R.id.manage_fields_recycler)
        waitUntil("the fields") { rows.adapter!!.itemCount == 1 }
        // The open button passes the field's slug as field_SLUG, the extra CustomersActivity reads
        // in theCustomersOfATagOrAField.
        rows.row(0).click(R.id.crm_item_open)
        assertEquals(field.slug, shadowOf(screen).nextStartedActivity.getStringExtra("field_SLUG"))
        rows.row(0).click(R.id.crm_item_delete)
        screen.findViewById<View>(R.id.action_lay).click(R.id.ok_btn)
        // After the confirmed delete, the backend lists no fields.
        waitUntil("the delete") { customers.getFields("", 1, "").execute().body()!!.data!!.fields!!.isEmpty() }
    }

    /** A new dropdown field with its choices, then a field's title edited. */
    @Test
    fun creatingAndEditingAField() {
        val create = start(CreateFieldActivity::class.java)
        create.type(R.id.add_field_edt, "Size")
        create.findViewById<AppCompatSpinner>(R.id.field_type_spinner).setSelection(1) // DROPDOWN
        idle()
        // The dropdown type shows the choices area.
        assertEquals(View.VISIBLE, create.findViewById<View>(R.id.choice_lay).visibility)
        // Each choice adds a new row whose first child is a TextInputLayout. Its edit text is
        // focused, filled and left, as a user typing into it would.
        listOf("Small", "Large").forEach { choice ->
            create.click(R.id.field_add_choice_btn)
            val rows = create.findViewById<LinearLayout>(R.id.choices_list_lay)
            val input = ((rows.getChildAt(rows.childCount - 1) as LinearLayout).getChildAt(0) as TextInputLayout).editText!!
            input.requestFocus()
            input.setText(choice)
            input.clearFocus()
        }
        create.findViewById<View>(R.id.add_field_btns).click(R.id.ok_btn)
        waitUntil("the new field") { create.isFinishing }
        // Exactly one field exists on the backend, and its type is "dropdown".
        val made = customers.getFields("", 1, "").execute().body()!!.data!!.fields!!.single()
        assertEquals("dropdown", made.type)

        // Started with the field under "field", the screen edits it instead of making a new one.
        val edit = start(CreateFieldActivity::class.java, Intent(app, CreateFieldActivity::class.java).putExtra("field", made))
        edit.type(R.id.add_field_edt, "Shirt size")
        edit.findViewById<View>(R.id.add_field_btns).click(R.id.ok_btn)
        waitUntil("the edit") { customers.getFields("", 1, "").execute().body()!!.data!!.fields!!.single().title == "Shirt size" }
    }

    /** A choice typed into an earlier row that still has the focus is sent with the rest. */
    @Test
    fun aChoiceStillFocusedIsSent() {
        val create = start(CreateFieldActivity::class.java)
        create.type(R.id.add_field_edt, "Size")
        create.findViewById<AppCompatSpinner>(R.id.field_type_spinner).setSelection(1) // DROPDOWN
        idle()
        create.click(R.id.field_add_choice_btn)
        create.click(R.id.field_add_choice_btn)
        val rows = create.findViewById<LinearLayout>(R.id.choices_list_lay)
        // (2 downTo 1) picks the second-last and the last row. With two rows childCount is 2, so
        // inputs[0] is child 0 and inputs[1] is child 1. The last row is filled first, then focus
        // moves back to the first row, which still has focus when ok is clicked.
        val inputs = (2 downTo 1).map { ((rows.getChildAt(rows.childCount - it) as LinearLayout).getChildAt(0) as TextInputLayout).editText!! }
        inputs[1].requestFocus()
        inputs[1].setText("Large")
        inputs[0].requestFocus()
        inputs[0].setText("Small")
        create.findViewById<View>(R.id.add_field_btns).click(R.id.ok_btn)
        waitUntil("the new field") { create.isFinishing }
        assertEquals("Size", customers.getFields("", 1, "").execute().body()!!.data!!.fields!!.single().title)
        AdConfig.setSelectedField(null) // as the fields picker that opens this screen does when it closes
    }

    /** Fields picked for a tag come back to it. */
    @Test
    fun selectingFields() {
        customers.createField("", FieldReq("Email", "email")).execute()
        // An empty "fields" list means no field starts ticked.
        val screen = start(SelectFieldActivity::class.java, Intent(app, SelectFieldActivity::class.java).putExtra("fields", arrayListOf<Field>()))
        val rows = screen.list(R.id.select_field_recycler)
        waitUntil("the fields") { rows.adapter!!.itemCount == 1 }
        (rows.row(0) as CheckBox).isChecked = true
        screen.findViewById<View>(R.id.select_field_btns).click(R.id.ok_btn)
        val picked = shadowOf(screen).resultIntent.getSerializableExtra("Select_Field_List") as ArrayList<*>
        // The one ticked field comes back in the result under Select_Field_List.
        assertEquals("Email", (picked.single() as Field).title)
    }

    private val coupons get() = koin.get<CouponApiService>(named("couponService"))

    /**
     * Page 1 with 20 per page, which holds every coupon these tests make.
     */
    private fun serverCoupons() = coupons.getCoupons("", 1, 20, "").execute().body()!!.data!!.coupons!!

    /**
     * A 10 percent coupon, active from the start, so switching it off can be checked.
     */
    private fun newCoupon(title: String, code: String) =
        coupons.createCoupon(CouponReq(title, code, "percentage", promo_percent = 10, is_active = true), "").execute().body()!!.data!!.coupon!!

    /** The coupons tab searches, switches a checked coupon off, deletes one and opens one. */
    @Test
    fun theCouponList() {
        newCoupon("Spring sale", "SPRING")
        newCoupon("Winter sale", "WINTER")
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.coupons)
        val rows = main.list(R.id.coupons_recyclerview)
        waitUntil("the coupons") { rows.adapter!!.itemCount == 2 }
        // The coupons tab has its own toolbar, so the search view is looked up inside it. "winter"
        // finds "Winter sale", so the search ignores case.
        main.findViewById<View>(R.id.coupons_toolbar).findViewById<SearchView>(R.id.appbar_search_view).setQuery("winter", false)
        waitUntil("the search") { rows.adapter!!.itemCount == 1 }

        rows.row(0).findViewById<CheckBox>(R.id.crm_item_check).isChecked = true
        // The activation button switches the ticked coupon off on the backend.
        main.click(R.id.coupons_activation_btn)
        waitUntil("the coupon switched off") { serverCoupons().single { it.coupon_code == "WINTER" }.is_active == false }

        // The row is still ticked, so delete acts on the same coupon.
        main.click(R.id.coupons_delete_btn)
        main.findViewById<View>(R.id.dialog_lay).click(R.id.ok_btn)
        waitUntil("the delete") { serverCoupons().size == 1 }

        // Clearing the query brings back the full list, which now holds the one coupon left.
        main.findViewById<View>(R.id.coupons_toolbar).findViewById<SearchView>(R.id.appbar_search_view).setQuery("", false)
        waitUntil("the rest") { rows.adapter!!.itemCount == 1 }
        rows.row(0).performClick()
        assertTrue(main.opened() is CouponDetailActivity)
    }

    /** The coupon's type decides whether it takes a percent (and a most-off) or an amount. */
    @Test
    fun addingAndEditingCoupons() {
        val add = start(AddCouponActivity::class.java)
        // Position 1 is the percent type and 2 the amount type; each shows its own inputs and
        // hides the others.
        val type = add.findViewById<AppCompatSpinner>(R.id.coupon_type_spinner)
        add.type(R.id.coupon_title_edt, "Ten off")
        add.type(R.id.coupon_code_edt, "TEN")
        type.setSelection(1) // percent
        idle()
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.coupon_promo_percent_layout).visibility)
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.coupon_max_amount_layout).visibility)
        assertEquals(View.GONE, add.findViewById<View>(R.id.coupon_fix_price_amount_layout).visibility)
        // 150 percent is refused with an error on the percent field; 10 percent with a cap of 5000
        // is then saved.
        add.type(R.id.coupon_promo_percent_edt, "150")
        add.findViewById<View>(R.id.coupon_btn_view).click(R.id.ok_btn)
        waitUntil("the percent error") { add.findViewById<TextInputLayout>(R.id.coupon_promo_percent_layout).error != null }
        add.type(R.id.coupon_promo_percent_edt, "10")
        add.type(R.id.coupon_max_amount_edt, "5000")
        add.findViewById<View>(R.id.coupon_btn_view).click(R.id.ok_btn)
        waitUntil("the percent coupon") { add.isFinishing }
        val percent = serverCoupons().single()
        assertEquals("percentage", percent.promo_type)
        assertEquals(10, percent.promo_percent)
        assertEquals(5000, percent.promo_max)

        val fixed = start(AddCouponActivity::class.java)
        fixed.type(R.id.coupon_title_edt, "Twenty thousand off")
        fixed.type(R.id.coupon_code_edt, "FIXED")
        fixed.findViewById<AppCompatSpinner>(R.id.coupon_type_spinner).setSelection(2) // amount
        idle()
        assertEquals(View.VISIBLE, fixed.findViewById<View>(R.id.coupon_fix_price_amount_layout).visibility)
        assertEquals(View.GONE, fixed.findViewById<View>(R.id.coupon_promo_percent_layout).visibility)
        fixed.type(R.id.coupon_fix_price_amount_edt, "20000")
        fixed.findViewById<View>(R.id.coupon_btn_view).click(R.id.ok_btn)
        waitUntil("the amount coupon") { fixed.isFinishing }
        val amount = serverCoupons().single { it.coupon_code == "FIXED" }
        // The amount coupon stores 20000 as promo_amount and 0 as promo_percent.
        assertEquals(listOf("fixed_price", 20000, 0), listOf(amount.promo_type, amount.promo_amount, amount.promo_percent))

        // Started with the saved coupon, the screen edits it: its title is already filled in, and
        // saving renames it on the backend.
        val edit = start(AddCouponActivity::class.java, Intent(app, AddCouponActivity::class.java).putExtra("COUPON_EXTRA_DATA", percent))
        assertEquals("Ten off", edit.findViewById<EditText>(R.id.coupon_title_edt).text.toString())
        edit.type(R.id.coupon_title_edt, "Ten percent off")
        edit.findViewById<View>(R.id.coupon_btn_view).click(R.id.ok_btn)
        waitUntil("the edit") { serverCoupons().single { it.coupon_code == "TEN" }.title == "Ten percent off" }
    }

    /** A coupon's detail switches it off and deletes it. */
    @Test
    fun theCouponDetail() {
        val coupon = newCoupon("Opening", "OPEN")
        // The detail takes its coupon as a map from position to coupon, here 0 to the one coupon
        // made.
        val detail = start(CouponDetailActivity::class.java, Intent(app, CouponDetailActivity::class.java).putExtra("COUPON_EXTRA_DATA", hashMapOf(0 to coupon)))
        assertEquals("OPEN", detail.findViewById<TextView>(R.id.coupon_code_txv).text.toString())
        detail.click(R.id.coupons_activation_btn)
        waitUntil("the coupon switched off") { serverCoupons().single().is_active == false }
        detail.click(R.id.coupons_delete_btn)
        detail.findViewById<View>(R.id.dialog_lay).click(R.id.ok_btn)
        waitUntil("the delete") { detail.isFinishing }
        assertTrue(serverCoupons().isEmpty())
    }

    private val campaigns get() = koin.get<CampaignApiService>(named("campaignService"))

    /**
     * Reads the first 20 campaigns with every filter left empty.
     */
    private fun serverCampaigns() = campaigns.getCampaigns("", 1, 20, "", "", "", null).execute().body()!!.data!!.campaigns!!

    /** The campaigns tab filters by type and deletes a checked campaign. */
    @Test
    fun theCampaignList() {
        // One SMS and one e-mail campaign, so the type filter has something to narrow.
        campaigns.createCampaign(CampaignReq("sms", "Sms news"), "").execute()
        campaigns.createCampaign(CampaignReq("email", "Mail news"), "").execute()
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.contacts)
        val rows = main.list(R.id.campaigns_recyclerview)
        waitUntil("the campaigns") { rows.adapter!!.itemCount == 2 }
        main.click(R.id.main_filter_btn)
        val filters = main.list(R.id.campaign_filter_recycler)
        // Filter row 1 is the SMS type, so only the SMS campaign stays.
        filters.row(1).performClick() // SMS
        waitUntil("the sms campaigns") { rows.adapter!!.itemCount == 1 }
        assertEquals("Sms news", rows.row(0).findViewById<TextView>(R.id.crm_item_title).text.toString())

        rows.row(0).findViewById<CheckBox>(R.id.crm_item_check).isChecked = true
        main.click(R.id.campaigns_delete_btn)
        main.findViewById<View>(R.id.dialog_lay).click(R.id.ok_btn)
        // Only the e-mail campaign is left on the backend.
        waitUntil("the delete") { serverCampaigns().map { it.title } == listOf("Mail news") }
    }

    /** Back on the campaigns tab from another tab, the list loads again. */
    @Test
    fun theCampaignListAfterATabSwitch() {
        // The list is read only after the tab has been left and opened again, so it must load on
        // the return.
        campaigns.createCampaign(CampaignReq("sms", "Sms news"), "").execute()
        val main = start(CdpMainActivity::class.java)
        main.tab(R.id.contacts)
        main.tab(R.id.home)
        main.tab(R.id.contacts)
        val rows = main.list(R.id.campaigns_recyclerview)
        waitUntil("the campaigns") { rows.adapter?.itemCount == 1 }
    }

    /** These customers, the first of them tagged with a new tag of this title. */
    private fun tagTheFirstOf(count: Int, title: String) {
        // Seeds the customers, makes the tag, and tags the first customer the backend lists.
        seedCustomers(count)
        val tag = newTag(title)
        customers.addTagToCustomers(AddTagToCustomerReq(arrayListOf(serverCustomers().customers!![0].code!!), arrayListOf(tag)), "").execute()
    }

    /** The campaign wizard, a campaign of this kind and name made, at its audience step. */
    private fun wizardAtTheAudience(kind: Int, name: String) = start(AddCampaignActivity::class.java).also { wizard ->
        wizard.click(kind)
        // kind is the id of the type button clicked first. The name is typed and confirmed, and
        // the wizard is returned once its audience step shows.
        wizard.type(R.id.campaign_name_edt, name)
        wizard.findViewById<View>(R.id.create_campaign_btn_lay).click(R.id.ok_btn)
        waitUntil("the audience step") { wizard.findViewById<View>(R.id.set_campaign_customers_lay).visibility == View.VISIBLE }
    }

    /** The wizard's one tag picked as the audience. */
    private fun pickTheTag(wizard: AddCampaignActivity) {
        // Expects exactly one tag on the backend, whose row is a CheckBox.
        val tags = wizard.list(R.id.campaign_tag_recycler)
        waitUntil("the tags") { tags.adapter!!.itemCount == 1 }
        (tags.row(0) as CheckBox).isChecked = true
        wizard.findViewById<View>(R.id.campaign_tag_btn_lay).click(R.id.ok_btn)
    }

    /** The wizard's campaign run from its run dialog, until it says it is sent. */
    private fun runTheCampaign(wizard: AddCampaignActivity) {
        // The run dialog and the congratulations view are layouts in the wizard; the second
        // showing means the send went through.
        waitUntil("the run dialog") { wizard.findViewById<View>(R.id.run_campaign_dialog).visibility == View.VISIBLE }
        wizard.findViewById<View>(R.id.run_campaign_btn_lay).click(R.id.ok_btn)
        waitUntil("the campaign sent") { wizard.findViewById<View>(R.id.campaign_cong_dialog).visibility == View.VISIBLE }
    }

    /** The wizard builds an SMS campaign for one tag's customers and runs it; without tags it does not run. */
    @Test
    fun theCampaignWizard() {
        tagTheFirstOf(2, "Subscribers")
        val wizard = wizardAtTheAudience(R.id.select_sms_btn, "Weekend offer")
        wizard.findViewById<AppCompatSpinner>(R.id.campaign_select_who_spinner).setSelection(1) // customers with some tags
        idle()
        wizard.findViewById<View>(R.id.campaign_tag_btn_lay).click(R.id.ok_btn) // no tag picked: nothing is sent
        // The message step stays hidden while no tag is picked.
        assertEquals(View.GONE, wizard.findViewById<View>(R.id.create_campaign_sms_setup_lay).visibility)
        pickTheTag(wizard)
        waitUntil("the message step") { wizard.findViewById<View>(R.id.create_campaign_sms_setup_lay).visibility == View.VISIBLE }
        // The audience count starts with "1 ", because only the first of the two customers carries
        // the tag.
        assertTrue(wizard.findViewById<TextView>(R.id.campaign_customer_count_txv).text.startsWith("1 "))

        wizard.type(R.id.sms_content_edt, "20% off this weekend")
        wizard.findViewById<View>(R.id.sms_content_btn_lay).click(R.id.ok_btn)
        runTheCampaign(wizard)
        // The run leaves the one campaign in the "scheduled" status.
        assertEquals("scheduled", serverCampaigns().single().status)
    }

    /** The e-mail branch: the subject and the rich-text editor's HTML go with the campaign, which runs. */
    @Test
    fun anEmailCampaign() {
        tagTheFirstOf(1, "Readers")
        val wizard = wizardAtTheAudience(R.id.select_email_btn, "Newsletter")
        wizard.findViewById<AppCompatSpinner>(R.id.campaign_select_who_spinner).setSelection(1)
        idle()
        pickTheTag(wizard)
        waitUntil("the message step") { wizard.findViewById<View>(R.id.create_campaign_email_setup_lay).visibility == View.VISIBLE }

        wizard.type(R.id.email_subject_edt, "News of May")
        // Clicking the content field opens the rich-text editor. The text typed there comes back
        // into the content field once tick_email_btn is clicked.
        wizard.click(R.id.email_content_edt)
        wizard.type(R.id.campaign_email_content_text, "Our new shop is open")
        wizard.click(R.id.tick_email_btn)
        assertTrue(wizard.findViewById<TextView>(R.id.email_content_edt).text.contains("Our new shop is open"))
        wizard.findViewById<View>(R.id.email_content_btn_lay).click(R.id.ok_btn)
        runTheCampaign(wizard)
        val sent = serverCampaigns().single()
        // The backend's campaign has the e-mail type, the scheduled status and the typed subject,
        // and its HTML holds the typed text.
        assertEquals(listOf("email", "scheduled", "News of May"), listOf(sent.message_type, sent.status, sent.email_subject))
        assertTrue(sent.email_text!!.contains("Our new shop is open"))
    }

    /** Opening a tagged campaign to edit it keeps its tags. */
    @Test
    fun editingACampaignKeepsItsTags() {
        seedCustomers(1)
        val tag = newTag("Subscribers")
        // A campaign made on the backend with one tag, then opened in the wizard to be edited.
        val made = campaigns.createCampaign(CampaignReq("sms", "Weekly", tags = arrayListOf(tag.slug!!)), "")
            .execute().body()!!.data!!.campaign!!
        val wizard = start(AddCampaignActivity::class.java, Intent(app, AddCampaignActivity::class.java).putExtra("CAMPAIGN_EXTRA_DATA", made))
        wizard.findViewById<View>(R.id.create_campaign_btn_lay).click(R.id.ok_btn)
        waitUntil("the audience step") { wizard.findViewById<View>(R.id.set_campaign_customers_lay).visibility == View.VISIBLE }
        // Every step is confirmed without changes.
        wizard.findViewById<View>(R.id.campaign_tag_btn_lay).click(R.id.ok_btn)
        waitUntil("the message step") { wizard.findViewById<View>(R.id.create_campaign_sms_setup_lay).visibility == View.VISIBLE }
        // The backend's campaign still names the same tag.
        assertEquals(listOf(tag.slug), serverCampaigns().single().tags!!.map { it.slug })
    }

    /** "All customers" names no tags; the count is all the business's customers and the campaign runs. */
    @Test
    fun aCampaignForAllCustomersRuns() {
        tagTheFirstOf(2, "Subscribers")
        val wizard = wizardAtTheAudience(R.id.select_sms_btn, "To everyone")
        wizard.findViewById<View>(R.id.campaign_tag_btn_lay).click(R.id.ok_btn) // all customers, no tag
        waitUntil("the message step") { wizard.findViewById<View>(R.id.create_campaign_sms_setup_lay).visibility == View.VISIBLE }
        // With no tag named, the count covers all the business's customers: "2 ".
        assertTrue(wizard.findViewById<TextView>(R.id.campaign_customer_count_txv).text.startsWith("2 "))
        wizard.type(R.id.sms_content_edt, "Hello")
        wizard.findViewById<View>(R.id.sms_content_btn_lay).click(R.id.ok_btn)
        runTheCampaign(wizard)
        assertEquals("scheduled", serverCampaigns().single().status)
    }

    /** A draft campaign's detail sends it now (one for all customers, with no tags). */
    @Test
    fun theCampaignDetailSendsNow() {
        seedCustomers(1)
        // Made with no tags, so it is for all customers, and with SMS text, so it can be sent as
        // it is.
        val made = campaigns.createCampaign(CampaignReq("sms", "Flash sale", sms_text = "Today only"), "")
            .execute().body()!!.data!!.campaign!!
        val detail = start(CampaignDetailActivity::class.java, Intent(app, CampaignDetailActivity::class.java).putExtra("CAMPAIGN_EXTRA_DATA", made))
        // The send button shows once the draft has loaded, and the content shows its SMS text.
        waitUntil("the campaign") { detail.findViewById<View>(R.id.campaign_detail_send_btn).visibility == View.VISIBLE }
        assertTrue(detail.findViewById<TextView>(R.id.campaign_detail_content).text.contains("Today only"))
        detail.click(R.id.campaign_detail_send_btn)
        detail.findViewById<View>(R.id.run_campaign_btn_lay).click(R.id.ok_btn)
        waitUntil("the campaign sent") { detail.findViewById<View>(R.id.campaign_cong_dialog).visibility == View.VISIBLE }
        assertEquals("scheduled", serverCampaigns().single().status)
    }

    /** The phone's contacts, as the contacts provider gives them. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets the same two rows, whatever the uri, selection or sort. MatrixCursor
         * takes the caller's projection as its columns, so the projection must name exactly two
         * columns, or addRow throws IllegalArgumentException.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(arrayOf("Mina", "+989127770001"))
                addRow(arrayOf("Omid", "+989127770002"))
            }
        /**
         * Type lookups and writes are not supported: they return null or 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
