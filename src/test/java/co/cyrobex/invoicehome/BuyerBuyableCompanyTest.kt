/*
 * Tests the invoice screens that create a product or a buyer and edit the merchant's company
 * profile. Each test signs in through InvoiceTests and starts the screen as an activity. It fills
 * in boxes and spinners, presses the screen's button, and then checks either the result the
 * activity hands back or the record read from the invoice repository. One test swaps the invoice
 * API service in Koin for one whose every call fails, to check how the screen behaves when
 * offline. Another answers the camera request with a picture written to the output address the
 * screen supplies.
 */
package co.cyrobex.invoicehome

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.invoicehome.InvoiceTests.repository
import co.cyrobex.invoicehome.InvoiceTests.signIn
import co.cyrobex.invoicehome.InvoiceTests.value
import co.cyrobex.invoicehome.buyable.create.CreateBuyableActivity
import co.cyrobex.invoicehome.buyer.create.CreateBuyerActivity
import co.cyrobex.invoicehome.company.InvoiceCompanyActivity
import co.cyrobex.invoicemodel.Product
import co.cyrobex.invoicemodel.address.City
import co.cyrobex.invoicemodel.address.State
import co.cyrobex.invoiceremote.InvoiceApiService
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each test signs in first, so the repository reads are made for that test's account.
 */
@RunWith(RobolectricTestRunner::class)
class BuyerBuyableCompanyTest {
    private fun Activity.edit(id: Int) = findViewById<EditText>(id)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Returns the names of all the spinner's items, whether it lists states or cities.
     */
    private fun Spinner.names() = (0 until adapter.count).map { adapter.getItem(it) }.map { (it as? State)?.name ?: (it as City).name }

    @Test
    fun aNewProductIsCreatedAndHandedBackAfterItsFieldErrorsAreShown() {
        signIn()
        val activity = start(CreateBuyableActivity::class.java)
        // Saving with every box empty must mark the title box with an error and leave the screen
        // open.
        activity.click(R.id.buyable_create_btn)
        waitUntil("the field error") { activity.edit(R.id.buyable_title_edt).error != null }
        assertFalse(activity.isFinishing)

        activity.edit(R.id.buyable_title_edt).setText("Shade")
        activity.edit(R.id.buyable_unit_price_edt).setText("1500")
        // The price box adds thousands separators as the number is typed.
        assertEquals("1,500", activity.edit(R.id.buyable_unit_price_edt).text.toString())
        activity.click(R.id.buyable_create_btn)
        waitUntil("the product") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The product comes back with the separators removed and the price as a number, 1500.0 for
        // what was shown as 1,500.
        val product = shadowOf(activity).resultIntent.getSerializableExtra("new_buyable") as Product
        assertEquals("Shade" to 1500.0, product.title to product.unit_price)
    }

    /** Offline the call fails before it reaches the server: the loading ends and the form stays. */
    @Test
    fun aProductNotSentForWantOfNetworkEndsTheLoading() {
        signIn()
        // Replaces the service with one built from the app's invoice Retrofit, with a client whose
        // interceptor throws on every call. No request ever leaves the device. It is loaded before
        // the screen starts.
        loadKoinModules(module { single<InvoiceApiService>(named("invoiceService")) {
            get<Retrofit>(named("invoiceRetrofit")).newBuilder().client(OkHttpClient.Builder().addInterceptor { throw UnknownHostException("offline") }.build())
                .build().create(InvoiceApiService::class.java)
        } })
        val activity = start(CreateBuyableActivity::class.java)
        activity.edit(R.id.buyable_title_edt).setText("Shade")
        activity.click(R.id.buyable_create_btn)
        // The failure must hide the loading indicator, and the screen must stay open for another
        // try.
        waitUntil("the loading's end") { !activity.findViewById<View>(R.id.buyable_loading).isShown }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aNewBuyersCityListFollowsTheChosenStateAndTheBuyerIsHandedBack() {
        signIn()
        val activity = start(CreateBuyerActivity::class.java)
        val states = activity.findViewById<Spinner>(R.id.state_spinner)
        val cities = activity.findViewById<Spinner>(R.id.city_spinner)
        // The states come from the repository, and citiesOf reads one state's cities from the same
        // source, so the spinners are compared with the server's lists.
        val all = repository.getStates().value().data!!.states!!
        fun citiesOf(state: State) = repository.getCities(state.slug!!).value().data!!.cities!!.map { it.name }
        // When the screen opens, the first state is selected and its cities are loaded, so both
        // spinners are waited for together.
        waitUntil("the first state's cities") { states.adapter.count == all.size && cities.names() == citiesOf(all[0]) }
        // false turns off the selection animation. Choosing the third state should reload the city
        // spinner with that state's cities.
        states.setSelection(2, false)
        waitUntil("the third state's cities") { cities.names() == citiesOf(all[2]) }
        idle() // no city picked: the one shown, the state's first, is the buyer's

        activity.edit(R.id.buyer_name_edt).setText("Reza")
        activity.edit(R.id.buyer_phone_edt).setText("09127654321")
        activity.click(R.id.buyer_save_btn)
        waitUntil("the buyer") { activity.isFinishing }
        // The screen returns only the new buyer's slug, so the buyer is looked up among all buyers
        // by that slug.
        val slug = shadowOf(activity).resultIntent.getStringExtra("new_buyer")!!
        val buyer = repository.getBuyers().value().data!!.buyers!!.single { it.slug == slug }
        assertEquals(all[2].slug, buyer.state!!.slug)
        // The buyer's city is the first one in the chosen state's list, because no city was
        // picked.
        assertEquals(citiesOf(all[2])[0], buyer.city!!.name)
    }

    @Test
    fun theCompanyProfileKeepsItsAddressPrefixesAndSavesItsFields() {
        signIn()
        val activity = start(InvoiceCompanyActivity::class.java)
        val website = activity.edit(R.id.company_website_edt)
        waitUntil("the company") { activity.edit(R.id.company_title_edt).text.isNotEmpty() }
        // The title is filled from the stored company, so both the title and the empty boxes'
        // prefixes are checked once it has loaded.
        assertEquals("Merchant's workspace", activity.edit(R.id.company_title_edt).text.toString())
        assertEquals("https://", website.text.toString())
        assertEquals("https://t.me/", activity.edit(R.id.company_telegram_edt).text.toString())
        website.setText("shop.example") // typing over the prefix puts it back
        assertEquals("https://", website.text.toString())
        website.append("shop.example")

        activity.edit(R.id.company_title_edt).setText("Lamp House")
        activity.edit(R.id.company_address_edt).setText("12 Light St")
        val states = activity.findViewById<Spinner>(R.id.state_spinner)
        waitUntil("the states") { states.adapter.count > 1 }
        // Choosing a state loads its cities, and a selected city must appear before the save.
        states.setSelection(1, false)
        waitUntil("a city shown") { activity.findViewById<Spinner>(R.id.city_spinner).selectedItem != null }
        idle() // the spinner tells the screen of the city it shows
        activity.click(R.id.company_edit_btn)
        // The save is confirmed by the title arriving in the repository. The other fields are then
        // read from the same record.
        waitUntil("the save") { repository.getCompany().value().data!!.company!!.title == "Lamp House" }
        val company = repository.getCompany().value().data!!.company!!
        assertEquals("https://shop.example", company.website)
        assertEquals("12 Light St", company.address)
        assertNotNull(company.city)
    }

    @Test
    fun theCameraButtonTakesTheLogoPhoto() {
        signIn()
        val activity = start(InvoiceCompanyActivity::class.java)
        // With the camera permission already granted, the button starts the capture request
        // straight away, without asking.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.click(R.id.camera_btn)
        val capture = shadowOf(activity).nextStartedActivityForResult
        // The request must be an image capture sent with request code 100.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE to 100, capture.intent.action to capture.requestCode)
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The capture app writes its picture to the output address the screen passed in, so the
        // test writes a small JPEG there itself.
        activity.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries no data, because the picture is already at the output address.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        // Once the picture is received, the logo area becomes visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.company_logo_main_lay).visibility)
    }
}
