package co.cyrobex.formresponses

import co.cyrobex.caltenor.TestAccounts
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.core.session.AppSession
import co.cyrobex.caltenor.TestBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.UUID
import kotlin.coroutines.ContinuationInterceptor

/**
 * What the responses tests share: a signed-in user of their own with one form (a name and a colour
 * choice) and its responses on the stub backend, and the screens started by intent as their
 * callers start them.
 */
object ResponsesTests {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    private val http = OkHttpClient()
    private var token = ""

    /** A new user signed in, online, with WorkManager (the form screens schedule the sending) under its test driver. */
    fun signIn() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        token = TestAccounts.signIn("Maryam", "resp-${UUID.randomUUID()}@example.com")
        // A deletion in an earlier test leaves this flag up; it makes the list load a second time at once.
        AppSession.isActivityReturn = false
    }

    /** A call to the form backend as this user; the reply's data. */
    fun call(method: String, path: String, body: Map<String, Any?>? = null): JSONObject {
        val request = Request.Builder().url("${TestBackend.url}fa/form/$path")
            .header("x-api-key", "stub-form-fa").header("Authorization", "JWT $token")
            .method(method, body?.let { JSONObject(it).toString().toRequestBody("application/json".toMediaType()) })
            .build()
        http.newCall(request).execute().use { return JSONObject(it.body!!.string()).getJSONObject("data") }
    }

    /** The seeded form: its slug, its field slugs and the slugs of its colour choices. */
    class Seed(val form: String, val name: String, val colour: String, val red: String, val blue: String)

    /** A form with a name and a colour field; answers are (name, colour slug) in the order sent. */
    fun seedForm(): Seed {
        val form = call("POST", "v4/forms/", mapOf("title" to "Survey")).getJSONObject("form").getString("slug")
        val name = call("POST", "v4/fields/", mapOf("form" to form, "type" to "text", "title" to "Name")).getJSONObject("field")
        val colour = call("POST", "v4/fields/", mapOf("form" to form, "type" to "choice", "title" to "Colour",
            "choice_items" to JSONArray(listOf(JSONObject(mapOf("title" to "Red")), JSONObject(mapOf("title" to "Blue"))))))
            .getJSONObject("field")
        val choices = colour.getJSONArray("choice_items")
        return Seed(form, name.getString("slug"), colour.getString("slug"),
            choices.getJSONObject(0).getString("slug"), choices.getJSONObject(1).getString("slug"))
    }

    /** A response to the seeded form; its slug. */
    fun submit(seed: Seed, name: String, colour: String): String =
        call("POST", "v3.2/form-displays/slug/${seed.form}/submit/", mapOf(seed.name to name, seed.colour to colour))
            .getJSONObject("row").getString("slug")

    fun tag(seed: Seed, title: String): String =
        call("POST", "v3/forms/${seed.form}/row-tags/", mapOf("title" to title, "color" to "61BD4F")).getJSONObject("tag").getString("slug")

    fun tagRow(row: String, vararg tags: String) {
        call("PATCH", "v3/rows/$row/", mapOf("row_tags" to JSONArray(tags.toList())))
    }

    /** The responses list as its caller (the form actions) opens it. */
    fun openResponses(form: String): ActivityController<SubmitActivity> =
        Robolectric.buildActivity(SubmitActivity::class.java, Intent(app, SubmitActivity::class.java).putExtra("slug", form)
            .putExtra("FORM_NAME", "Survey")).setup().also { idle() }

    /** The screen the last one started, started in its turn. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivityForResult?.intent ?: shadowOf(from).nextStartedActivity
        return start(type, intent!!)
    }

    /**
     * Robolectric empties the main looper after each test. A dispatch of Compose's main dispatcher
     * posted just before a test ended is lost with it, and that dispatcher posts again only once the
     * lost one has run: the Compose rule of every later test would never get idle (AppNotIdle). This
     * rule, outside the Compose rule, posts the dispatcher's callback again before each test.
     */
    val composeDispatch = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
                val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
                Handler(Looper.getMainLooper()).post(callback.get(dispatcher) as Runnable)
                idle()
                base.evaluate()
            }
        }
    }

    /** The device tells the screens listening for the network that it is up. */
    fun networkUp() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        idle()
    }
}
