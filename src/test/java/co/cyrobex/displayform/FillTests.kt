package co.cyrobex.displayform

import co.cyrobex.caltenor.TestAccounts
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import api.form.FormApi
import app.db.dao.SubmitDao
import app.form.viewholder.BaseFieldViewHolder
import co.cyrobex.caltenor.R
import co.cyrobex.form.view.form.SummeryActivity
import co.cyrobex.formModel.form.SubmitEntity
import co.cyrobex.formModel.submit.Row
import com.google.gson.Gson
import either.Either
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.util.UUID

/**
 * What the form-filling tests share: a signed-in owner on the stub backend, forms and fields made
 * through the app's form client, the form page started by intent as its callers start it (extra
 * "slug", and "row" when a response is edited), and the submit worker run by WorkManager's test
 * driver.
 */
object FillTests {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    private val koin get() = GlobalContext.get()

    fun online(on: Boolean) = TestAccounts.online(on)

    /**
     * A new owner signed in, on a device that is online and lets the app use the camera and
     * storage, with WorkManager under its test driver.
     */
    fun signIn() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        TestAccounts.signIn("Owner", "fill-${UUID.randomUUID()}@example.com")
    }

    /** One call of the form backend through the app's form client; the JSON "data" of the answer. */
    fun call(method: String, path: String, body: Map<String, Any?>? = null): JSONObject {
        val url = koin.get<Retrofit>(named("FormzRetrofit")).baseUrl().resolve(path)!!
        val request = Request.Builder().url(url).method(method, body?.let { Gson().toJson(it).toRequestBody("application/json".toMediaType()) }).build()
        return JSONObject(koin.get<OkHttpClient>(named("FormzClient")).newCall(request).execute().body!!.string()).getJSONObject("data")
    }

    fun field(type: String, title: String, vararg extra: Pair<String, Any?>) = mapOf("type" to type, "title" to title) + extra


    private val choices = listOf(mapOf("title" to "Red"), mapOf("title" to "Blue"))

    /** One field of every type the editor offers (titles name them); hidden and variable are not shown. */
    fun everyType() = listOf(
        field("short_text", "Name", "required" to true), field("short_text", "National id", "json_key" to "national_number"),
        field("long_text", "Notes"), field("email", "Mail"), field("website", "Site"), field("phone", "Phone"),
        field("number", "Age", "decimal_places" to "0"), field("hidden", "Source"), field("variable", "Score", "sub_type" to "int"),
        field("date", "Day"), field("time", "Hour"), field("choice", "Colour", "choice_items" to choices),
        field("dropdown", "Size", "choice_items" to choices), field("multiple_select", "Tastes", "choice_items" to choices),
        field("yes_no", "Agree"), field("rating", "Stars", "sub_type" to "star", "rating_type" to "star"),
        field("rating", "Recommend", "sub_type" to "nps", "range_Start" to 0, "range_end" to 10),
        field("rating", "Mood", "sub_type" to "embeded", "thumbnail_type" to "star"),
        field("rating", "Like", "sub_type" to "like_dislike"),
        field("matrix", "Grid", "choice_items" to choices, "choice_groups" to listOf(mapOf("title" to "Row 1"))),
        field("table", "Table", "choice_groups" to listOf(mapOf("title" to "Row 1")), "column_groups" to listOf(mapOf("title" to "Col 1"))),
        field("file", "Document", "max_size" to "100"), field("file", "Photo", "file_type" to "image"),
        field("signature", "Sign"), field("location", "Place"), field("barcode", "Code"),
        field("product", "Lamp", "unit_price" to "1000", "min_value" to "1", "max_value" to "5"),
        field("meta", "Clip", "sub_type" to "video", "video_link" to "https://video.example.com/clip"),
        field("meta", "Part two", "sub_type" to "section"), field("oembed", "Embed", "url" to "https://embed.example.com/x"),
        field("lookup", "Customer"), field("city", "City"),
        field("phone_verification", "Mobile"), field("email_verification", "Verified mail"),
    )

    /** A form with the given fields (in order); its slug. */
    fun newForm(vararg fields: Map<String, Any?>, settings: Map<String, Any?> = emptyMap()): String {
        val slug = call("POST", "v4/forms/", mapOf("title" to "Survey")).getJSONObject("form").getString("slug")
        if (settings.isNotEmpty()) call("PATCH", "v4/forms/$slug/", settings)
        fields.forEach { call("POST", "v4/fields/", it + ("form" to slug)) }
        return slug
    }

    fun fieldSlugs(form: String): Map<String, String> = call("GET", "v4/forms/$form/").getJSONObject("form").getJSONArray("fields_list")
        .let { a -> (0 until a.length()).associate { a.getJSONObject(it).getString("title") to a.getJSONObject(it).getString("slug") } }

    fun open(slug: String, row: Row? = null): FormUiActivity {
        val intent = Intent(app, FormUiActivity::class.java).putExtra("slug", slug)
        row?.let { intent.putExtra("row", it) }
        return start(intent)
    }

    /** The form page as the form's summary opens it with its "display form" action. */
    fun openFromSummary(slug: String): FormUiActivity {
        val summary = Robolectric.buildActivity(SummeryActivity::class.java, Intent(app, SummeryActivity::class.java).putExtra("slug", slug)).setup().get()
        waitUntil("the summary") { summary.supportActionBar?.title == "Survey" }
        summary.findViewById<View>(R.id.display_form).performClick()
        return start(shadowOf(app).nextStartedActivity)
    }

    private fun start(intent: Intent): FormUiActivity =
        start(FormUiActivity::class.java, intent).also { page ->
            waitUntil("the form's fields") { page.fields().adapter?.itemCount ?: 0 > 0 }
        }

    fun FormUiActivity.fields(): RecyclerView = findViewById(R.id.views_rec)

    /** The row view of the field with this title. */
    fun FormUiActivity.row(title: String): View {
        val list = fields()
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as BaseFieldViewHolder }
            .first { it.field.title == title }.itemView
    }


    /** The views of this type inside the view, in layout order. */
    inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    fun View.tree(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    fun FormUiActivity.submit() {
        findViewById<View>(R.id.from_submit_btn).performClick()
        idle()
    }

    /** The responses of a form as the responses list reads them: field slug to shown value, per row. */
    fun responses(form: String): List<Map<String, Any?>> = rows(form).map { row -> row.rendered_data!!.mapValues { it.value.value } }

    /** The submissions stored on the device and not yet sent. */
    fun stored(): List<SubmitEntity> = java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<SubmitEntity>> { koin.get<SubmitDao>().getAllSubmits() }.get()


    /** The responses of a form as the app reads them (Row, with its rendered_data). */
    fun rows(form: String): List<Row> = runBlocking {
        (koin.get<FormApi>(named("FormzRepo")).getFilteredSubmissions(form, HashMap()) as Either.Right).b.data!!.rows!!
    }

    /** The text of the snackbar shown on the page. */
    fun snackbarText(page: FormUiActivity): String? =
        page.window.decorView.all<android.widget.TextView>().firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString()

    /** Lets the submit worker run as on a connected device, once the submission is stored. */
    fun runSubmitWorker() {
        waitUntil("the stored submission") { stored().isNotEmpty() }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Submit").get().last()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        waitUntil("the submit worker") { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished }
    }
}
